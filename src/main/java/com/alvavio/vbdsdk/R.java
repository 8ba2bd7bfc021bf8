package com.alvavio.vbdsdk;

public final class R {
	public static final class color {
		public static final int genre = 0x7f06001b;
		public static final int list_divider = 0x7f06001d;
		public static final int list_row_end_color = 0x7f06001f;
		public static final int list_row_hover_end_color = 0x7f060021;
		public static final int list_row_hover_start_color = 0x7f060020;
		public static final int list_row_start_color = 0x7f06001e;
		public static final int transparent = 0x7f060022;
		public static final int year = 0x7f06001c;
	}
	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f0a0000;
		public static final int activity_vertical_margin = 0x7f0a0001;
		public static final int genre = 0x7f0a0004;
		public static final int rating = 0x7f0a0003;
		public static final int title = 0x7f0a0002;
		public static final int year = 0x7f0a0005;
	}
	public static final class drawable {
		public static final int vbdsdk_close_icon = 0x7f02001f;
		public static final int vbdsdk_ic_launcher = 0x7f020020;
		public static final int vbdsdk_list_row_bg = 0x7f020021;
		public static final int vbdsdk_list_row_bg_hover = 0x7f020022;
		public static final int vbdsdk_list_row_selector = 0x7f020023;
	}
	public static final class id {
		public static final int checkBox1 = 0x7f080016;
		public static final int code = 0x7f080017;
		public static final int container = 0x7f080014;
		public static final int sdklist = 0x7f080018;
		public static final int thumbnail = 0x7f080019;
	}
	public static final class layout {
		public static final int black = 0x7f030002;
		public static final int userinfo = 0x7f030003;
		public static final int vbdsdk_activity_clicked_notify = 0x7f030004;
		public static final int vbdsdk_activity_main = 0x7f030005;
		public static final int vbdsdk_activity_main_bk = 0x7f030006;
		public static final int vbdsdk_list_row = 0x7f030007;
	}
	public static final class menu {
		public static final int vbdsdk_clicked_notify = 0x7f0b0000;
	}
	public static final class string {
		public static final int action_settings = 0x7f070025;
		public static final int app_name = 0x7f070023;
		public static final int hello_world = 0x7f070024;
		public static final int title_activity_clicked_notify = 0x7f070026;
	}
	public static final class style {
		public static final int Theme_Transparent = 0x7f050005;
	}
}
