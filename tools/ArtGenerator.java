// Placeholder art and sound for the game (a build tool, not part of the game): every atlas, texture,
// font, sound, particle effect and the level map that the code loads, written plain into <outDir>.
// Each picture is one solid shape in a colour of its own; buttons carry a word and their second state
// (pressed, off) is a darker shade. Fonts are libGDX's own arial-15 under the game's names. Sounds
// are near-silent; OGG and MP3 are made from a WAV by sox. Run by tools/generate-assets.sh.
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;

import javax.imageio.ImageIO;
import java.awt.*;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every asset comes from the static spec text in this class. main drives each writer in turn, and
 * all of them resolve their paths against the shared out folder through file(), so out must be set
 * before any write.
 */
public class ArtGenerator {

	/**
	 * Regions per atlas, one entry a line: {@code name WxH[/RxC] kind[#rrggbb[aa]] [word]}.
	 * {@code name*N} is name0..name(N-1), {@code name*A-B} nameA..nameB; WxH is one frame; /RxC makes the region R rows by C columns
	 * of frames, as R.splitA cuts it. Kinds: b button (frames after the first are darker: pressed,
	 * off), g skill button (frame 1 darker, frame 2 a see-through glow), p dark panel (white text
	 * stays readable on it), t title, r bar (last frame the bright fill, the others dark), k block,
	 * s sprite (an oval), n icons that differ from frame to frame. A boss atlas lists only its
	 * sequences (idle, die, skill1..3), all 180x180 sprites.
	 */
	static final String[][] ATLASES = {
		{ "data/common.atlas", """
			black 16x16 k#000000
			white 16x16 k#ffffff
			diamond 40x40 s#33d6ff
			egg 44x56 s#fff2b3
			button 180x60/2x1 b#3d6fb8
			hand 56x72 s#ffc896
			mpc 128x128/1x1 s#66cc66
			""" },
		{ "data/reward_mission.atlas", """
			buttonClaim*2 160x60 b Claim
			board_claim 480x300 p
			""" },
		{ "data/button.atlas", """
			cash_click 120x120 k#ffffff50
			saveme_title 320x70 t Save me?
			saveme_by 200x40 t or
			saveme_x 28x28 s#ffffff
			diamond 40x40 s#33d6ff
			lock 48x56 k#707070
			no_avatar 96x96 s#b0b0b0
			frame_name 420x64 p
			rank 120x120 s#e0b000
			equipted 64x64 k#30b030 OK
			arrow 48x32 k#f0f0f0
			title_pause 300x70 t Pause
			bar_in_dialog 220x48 p
			board game over 560x360 p
			game over 360x80 t Game over
			titlecomplete 360x80 t Complete
			resume_button 100x60/1x2 b Resume
			home_button 100x60/1x2 b Home
			next_stage_button 100x60/1x2 b Next
			replay_button 100x60/1x2 b Replay
			share_button 100x60/1x2 b Share
			upgrade_button 100x60/1x2 b Upgrade
			buttonsaveme*2 200x100 b Save me
			saveme_video*3 200x100 b Video
			expBar 240x28/2x1 r#40d040
			board_shop 800x480 p
			boardbottom 700x60 p
			bar_egg_cashshop 180x40 p
			bar_diamon_cashshop 180x40 p
			cash*9 120x120 n
			button_buy 120x48/2x1 b Buy
			button_exit*2 64x64 b#d03030 X
			button_diamond*2 160x56 b Diamonds
			button_egg*2 160x56 b Eggs
			buttonskill 150x48/2x1 b Skill
			buttoncharacter 150x48/2x1 b Dragon
			buttonmagic 150x48/2x1 b Magic
			buttonpets 150x48/2x1 b Pets
			button_tab_mission*2 150x48 b Mission
			skill*8 96x96 n
			skill_specle*11 96x96 n
			lockspecialskill 96x96 k#000000a0
			lockskill 96x96 k#000000a0
			border*3 96x96 k#ffff0060
			buttonuseupgrade 130x48/2x1 b Upgrade
			button_unlock 130x48/2x1 b Unlock
			buttonequip 130x48/2x1 b Equip
			buttonstart 160x64/2x1 b#30a030 Start
			buttonback 120x56/2x1 b Back
			buttonaddcashshop 56x56/2x1 b +
			button_music*2 80x60 b Music
			button_sound*2 80x60 b Sound
			boardupgrade 960x470 p
			info_bar_upgrade 400x50 p
			bard_info_diamond 36x36 s#33d6ff
			bard_info_egg 36x36 s#fff2b3
			next 64x80 b >
			preview 64x80 b <
			watch_saveme 100x100/2x2 s
			button_check_no*2 140x56 b#c04040 No
			button_check_yes*2 140x56 b#40a040 Yes
			button_rate*2 100x100 b Rate
			""" },
		{ "data/atlas.atlas", """
			touchbackground 160x160 s#ffffff40
			touchknob 64x64 s#ffffffa0
			diamond 32x32 s#33d6ff
			egg 44x56 s#fff2b3
			distanceArchor 32x32 s#ffd000
			watch_x2x3 96x64 b Video x2
			watch_x2x3_diable 96x64 b#606060 Video x2
			manaButton 80x80/2x1 b#3050ff Mana
			buttonPause 64x64/2x1 b II
			larva*3 80x80 g#e05000 Lava
			kame*3 80x80 g#00a0e0 Kame
			lightning*3 80x80 g#d0c000 Thunder
			alert*2 160x64 t#ff3030 Boss!
			bloodbar 200x20/3x1 r#e02020
			blood_point 12x20 s#ff9090
			manabar 200x20/3x1 r#2060ff
			mana_point 12x20 s#90b0ff
			distanceBar0 24x24 s#ffffff
			distanceBar1 240x16 r#ffd000
			health_boss0 260x36 k#402020
			health_boss1 230x20 k#e03030
			health_boss2 40x32 s#ff6060
			icon_health_boss_bar 36x36 s#c02020
			crater0 64x32/1x4 s
			fire0 48x32/1x3 s#ff6020
			bullet_ice0 48x32/1x3 s#a0e0ff
			bullet_missle 48x24/1x3 s
			weapon_pet2 32x32/1x5 s
			bullet_pet0 32x32/3x1 s
			bullet_pet1 32x32/3x1 s
			bullet_pet2 32x32/1x1 s
			bullet_firework 32x32/3x1 s
			bullet_normal_ball 32x32/1x1 s
			bullet_tentacle 48x24/1x3 s
			bullet_sincos 32x32/3x1 s
			bullet_firedestroy 48x48/1x3 s
			kame_normal 64x32/3x1 s#00c0ff
			kame_medium 96x40/3x1 s#40d0ff
			kame_supper 128x48/3x1 s#80e0ff
			bullet_lava_normal 48x48/3x1 s#ff4000
			bullet_thunder_normal 48x128/1x3 s#ffff60
			destroy_firework 64x64/1x4 s
			bullet_normal 40x24/3x1 s
			effect_w_electric 48x48/1x4 s
			effect_w_fire 48x48/1x4 s
			effect_w_bristle 48x48/1x4 s
			effect_w_ice 48x48/1x4 s
			effect_w_firework 48x48/1x4 s
			effect_w_misle 48x48/1x4 s
			effect_w_sincos 48x48/1x4 s
			effect_w_swet 48x48/1x4 s
			electric*3 40x40 s
			item*25 40x40 n
			affectitem 48x48/2x2 s
			shiled_protected 112x112/1x2 s#60c0ff70
			one_eye_a 80x80/1x5 s
			one_eye_b 80x80/1x5 s
			one_eye_c 80x80/1x5 s
			bite0 80x80/2x5 s
			bite1 80x80/2x5 s
			bite2 80x80/2x5 s
			bullet_bite_normal 32x32/1x1 s
			bullet_misle_ghost 40x24/1x3 s
			ghosts0 80x80/1x5 s
			ghosts1 80x80/1x5 s
			ghosts2 80x80/1x5 s
			eye_darts 80x80/1x5 s
			bodydart 48x24 s
			eff_weapon_eye 48x48/1x4 s
			bullet_enemy1 32x32/1x3 s
			enemytransformitem 64x64/2x2 s
			bullet_enemy2 32x32/1x2 s
			bullet_enemy3 32x32/1x2 s
			enemy_fog 80x80/1x5 s
			bullet_enemy5 32x32/1x2 s
			griffin_idle 96x96/1x5 s
			bullet_griffin 32x32/1x3 s
			thuongluong0 96x96/1x5 s
			thuongluong1 96x96/1x5 s
			bullet_thuongluong0 32x32/1x3 s
			bullet_thuongluong1 32x32/1x5 s
			thieuthan 80x80/2x2 s
			elephenfly 80x80/2x4 s
			eff_ice 64x64 s#c0f0ff80
			bullet_boss_tree*6 40x40 s
			bullet_tree_fruit 32x32/1x1 s
			bullet_plan_boss_tree 48x256 s
			lavar_destroy 64x64/1x7 s
			lava_destroy2*5 64x64 s
			destroy_enemy*5 64x64 s
			eff_destroy_enemy_bb 64x64/4x1 s
			bullet_elephenfy 32x32 s
			eff_thunder*5 64x64 s
			b_skill1bossvillage 48x48 s
			b_skill3*5 48x48 s
			w_skill2*3 64x64 s
			b_lava_skill1*5 48x48 s
			b_lava_skill2*5 48x48 s
			b_lava_skill3*9 48x48 s
			b_griffin_skill1*3 48x48 s
			e_boss_griffin_skill2*3 64x64 s
			e_boss_skill3*4 64x64 s
			b_ice_skil0*8 48x48 s
			b_ice_skill1*4 48x48 s
			b_ice_skil12*3 48x48 s
			e_ice_skill2*4 64x64 s
			b_ice_skill2*3 48x48 s
			""" },
		{ "data/packmenu.atlas", """
			boarmenu 420x500 p
			point_mision*2 32x32 s#ff4040
			button_infor 100x100/2x1 b Info
			button_music 100x100/2x1 b Music
			button_sound 100x100/2x1 b Sound
			button_endless 260x64/2x1 b Endless
			button_highscore 260x64/2x1 b High score
			button_moregame 260x64/2x1 b More games
			button_story 260x64/2x1 b Story
			button_setting 100x100/2x1 b Settings
			button_event 100x100/2x1 b Event
			button_help*2 100x100 b Help
			button_mission 100x100/2x1 b Mission
			button_shop 100x100/2x1 b Shop
			button_about 100x100/2x1 b About
			button_facebook 100x100/2x1 b Share
			""" },
		{ "data/m_pack.atlas", """
			tree*6 160x160 s
			village*8 160x160 s
			lava*8 160x160 s
			griffin*5 160x160 s
			ice*8 160x160 s
			wing*6 160x80 s#ffffffc0
			b*5 128x128 k#606060
			point0 96x96 s#707070
			point1 96x96 s#ffb000
			point*2-5 96x96 s
			star00 100x100 s#ffd700
			star01 100x100 s#505050
			light0*2 200x200 s#fff8c050
			star_black 100x100 s#303030
			start_win*8 120x120 s#ffd700
			water_map*5 64x128 k#4090ff
			fan_map 96x96 k#d0d0d0
			shadow_ball 80x24 s#00000060
			""" },
		{ "data/miss_pack.atlas", """
			board 400x300 p
			board_detail 400x50 p
			title_mission 300x70 t Mission
			button_claim 120x48/2x1 b Claim
			bar_mission 200x24/2x1 r#40d040
			""" },
		{ "data/atlasplayer.atlas", """
			p00 128x96/1x5 s#e05030
			p01 128x96/2x3 s#e05030
			p10 128x96/1x5 s#30b050
			p11 128x96/2x3 s#30b050
			p20 128x96/1x5 s#9050e0
			p21 128x96/2x3 s#9050e0
			pet0 64x64/1x5 s
			pet1 64x64/1x5 s
			pet2 64x64/1x7 s
			""" },
		{ "data/boss/boss1.boss", "idle*6 die*6 skill1*6 skill2*9 skill3*7" },
		{ "data/boss/boss2.boss", "idle*8 die*9 skill1*7 skill2*8 skill3*8" },
		{ "data/boss/boss3.boss", "idle*8 die*9 skill1*9 skill2*7 skill3*8" },
		{ "data/boss/boss4.boss", "idle*5 die*6 skill1*5 skill2*5 skill3*5" },
		{ "data/boss/boss5.boss", "idle*9 die*9 skill1*10 skill2*8 skill3*8" },
	};

	/** Pictures loaded on their own: path, size, kind and colour as above, word. */
	static final String TEXTURES = """
		data/common/bg_loading.jpg 1024x1024 k#203050
		data/common/ray_light_b.png 512x512 s#fff4b040
		data/common/logo.png 256x128 p#c05010
		data/common/note_internet.png 512x256 p No internet
		data/common/purchasefailt.png 512x256 p#702020 Purchase failed
		data/common/purchasesuccess.png 512x256 p#206020 Purchase successful
		data/intro/s*4.png 1024x1024 k
		data/common/bgmenu0.jpg 1024x1024 k#3a6890
		data/common/bgmenu1.png 1024x1024 k#4a8a3a50
		data/common/congratulationstext.png 512x64 t Congratulations
		data/common/boardcongratulations.png 512x256 p
		data/common/title_about.png 256x64 t About
		data/common/title_help.png 256x64 t Help
		data/common/help0*7.png 512x512 k
		data/common/title_highscore.png 256x64 t High score
		data/common/board_info_highscore.png 256x256 p
		data/common_bg/bg33.png 1024x32 k#705030
		""";

	/**
	 * Root folder that file() resolves every relative asset path against; main sets it from the
	 * first argument, and every writer here depends on it.
	 */
	static File out;

	/**
	 * The only argument is the output folder; without it the run fails at args[0] before anything
	 * is written. Atlases run first, while atlasName is set for their colour picks. Sounds need a
	 * sox command on the path, and a failing sox stops the run with an IOException.
	 */
	public static void main(String[] args) throws Exception {
		out = new File(args[0]);
		for (String[] atlas : ATLASES) {
			// colorOf mixes atlasName into its hash, so it must be set before entries() parses
			// this atlas. The same region name in two atlases, such as button_music in
			// button.atlas and packmenu.atlas, then gets two different hues.
			atlasName = atlas[0];
			// A boss spec is space-separated names only, so each name gets the fixed size and kind
			// appended: "idle*6 die*6" becomes "idle*6 180x180 s" and "die*6 180x180 s" on two
			// lines, which then parse like any other atlas.
			String spec = atlas[0].endsWith(".boss") ? atlas[1].replace(' ', '\n').replace("\n", " 180x180 s\n") + " 180x180 s" : atlas[1];
			atlas(atlas[0], entries(spec));
		}
		// Textures belong to no atlas, so their hues depend on their own path alone.
		atlasName = "";
		// A texture is one frame, tile 0. For a name*N entry, picture takes the state from the
		// index instead, which only b, g and r kinds react to; the k sequences here differ by hue
		// instead.
		for (Entry e : entries(TEXTURES))
			write(picture(e, 0), e.name);
		for (int map = 0; map < 5; map++) {
			// Map 4 gives hue 1.35, which getHSBColor reads by its fractional part as 0.35, so the
			// five maps wrap round the colour wheel 0.2 apart.
			float hue = map * 0.2f + 0.55f;
			// Three plain layers per map, each one shorter and darker than the last: bgN0 is
			// 1024x1024, bgN1 1024x128, and bgN2 1024x64 with its hue pushed 0.1 further.
			write(fill(1024, 1024, Color.getHSBColor(hue, 0.45f, 0.5f)), "data/common_bg/bg" + map + "0.png");
			write(fill(1024, 128, Color.getHSBColor(hue, 0.45f, 0.35f)), "data/common_bg/bg" + map + "1.png");
			write(fill(1024, 64, Color.getHSBColor(hue + 0.1f, 0.5f, 0.22f)), "data/common_bg/bg" + map + "2.png");
		}
		fonts();
		sounds();
		particles();
		map();
	}

	// ---------------------------------------------------------------- atlases and pictures

	/** One region or picture; index is its number in a name*N sequence, else -1. */
	record Entry(String name, int index, int w, int h, int rows, int cols, char kind, Color color, String word) {}

	/**
	 * Parses a spec one line at a time, expanding name*N and name*A-B into one entry each. A line
	 * needs a size token after at least one name word, or the scan runs off the end of t. Lines
	 * are split on single spaces, so fields must be separated by exactly one space.
	 */
	static List<Entry> entries(String spec) {
		List<Entry> list = new ArrayList<>();
		for (String line : spec.strip().split("\n")) {
			String[] t = line.strip().split(" ");
			// k starts at 1 because the first token always belongs to the name; the size token is
			// the first one that matches WxH or WxH/RxC.
			int k = 1;
			while (!t[k].matches("\\d+x\\d+(/\\d+x\\d+)?")) k++; // names may hold spaces
			String name = String.join(" ", Arrays.copyOf(t, k));
			// "100x60/1x2" splits on x and / into 100, 60, 1, 2. A plain "40x40" gives only two
			// numbers, and rows and cols then default to 1.
			int[] size = Arrays.stream(t[k].split("[x/]")).mapToInt(Integer::parseInt).toArray();
			int rows = size.length > 2 ? size[2] : 1, cols = size.length > 2 ? size[3] : 1;
			char kind = t[k + 1].charAt(0);
			// substring(2) skips the kind letter and the '#', so "b#3d6fb8" yields "3d6fb8". A
			// bare kind letter has no colour, and colorOf picks one.
			String hex = t[k + 1].length() > 1 ? t[k + 1].substring(2) : null; // rrggbb or rrggbbaa
			// Six digits get "ff" appended, so the colour is opaque; eight digits carry their own
			// alpha, as k#ffffff50 is white at alpha 0x50. Parsing as long is needed because eight
			// hex digits can exceed the range of int.
			long v = hex == null ? 0 : Long.parseLong(hex.length() == 6 ? hex + "ff" : hex, 16);
			Color given = hex == null ? null : new Color((int) (v >> 24) & 255, (int) (v >> 16) & 255, (int) (v >> 8) & 255, (int) v & 255);
			// Everything after the kind is the word, possibly several tokens. With none it is the
			// empty string, which picture skips.
			String word = String.join(" ", Arrays.copyOfRange(t, k + 2, t.length));
			if (!name.contains("*")) {
				list.add(new Entry(name, -1, size[0], size[1], rows, cols, kind, colorOf(kind, given, name, -1), word));
				continue;
			}
			// Examples: "cash*9" gives cash0..cash8 (from 0, to 8); "point*2-5" gives
			// point2..point5; "data/intro/s*4.png" strips ".png" as ext and yields s0.png..s3.png.
			String[] p = name.split("\\*"); // name*N is name0..name(N-1), name*A-B is nameA..nameB; a file keeps its extension
			// ext is whatever follows the leading digits and dashes of the count; it is empty for
			// atlas regions.
			String ext = p[1].replaceAll("^[\\d-]+", "");
			String[] range = p[1].substring(0, p[1].length() - ext.length()).split("-");
			int from = range.length > 1 ? Integer.parseInt(range[0]) : 0;
			int to = range.length > 1 ? Integer.parseInt(range[1]) : Integer.parseInt(range[0]) - 1;
			// colorOf gets the base name p[0], not the expanded one, so the frames of a sequence
			// share a hue. Icons and blocks are the exception, since colorOf shifts them by index.
			for (int i = from; i <= to; i++)
				list.add(new Entry(p[0] + i + ext, i, size[0], size[1], rows, cols, kind, colorOf(kind, given, p[0], i), word));
		}
		return list;
	}

	/** The given colour, else one taken from the atlas and name (icons and blocks also by their number). */
	static Color colorOf(char kind, Color given, String name, int index) {
		// An explicit #colour wins over every rule below, including the index shift.
		if (given != null) return given;
		// The upper 16 bits of the scrambled 32-bit hash, divided by 65536, give a hue in [0, 1).
		// Multiplying by the odd constant spreads names that differ by one character across the
		// wheel.
		float hue = (((atlasName + name).hashCode() * 0x9E3779B1) >>> 16) / 65536f; // near names, far hues
		// Each step of 0.137 moves the frames of an icon or block sequence apart in hue; index 0
		// and unnumbered entries keep the base hue.
		if ((kind == 'n' || kind == 'k') && index > 0) hue += index * 0.137f;
		// Saturation and brightness depend only on the kind: panels are dark enough for white
		// text, titles are bright, and sprites and icons (the default) are the most saturated.
		return switch (kind) {
			case 'p' -> Color.getHSBColor(hue, 0.35f, 0.3f);
			case 't' -> Color.getHSBColor(hue, 0.45f, 0.95f);
			case 'k' -> Color.getHSBColor(hue, 0.4f, 0.6f);
			case 'b', 'g' -> Color.getHSBColor(hue, 0.6f, 0.7f);
			default -> Color.getHSBColor(hue, 0.65f, 0.9f);
		};
	}

	/**
	 * Scales each channel to 55 % and keeps alpha, so a red of 0x3d (61) becomes 33. Button states
	 * after the first use this.
	 */
	static Color darker(Color c) {
		return new Color(c.getRed() * 11 / 20, c.getGreen() * 11 / 20, c.getBlue() * 11 / 20, c.getAlpha());
	}

	static String atlasName;

	/** Packs the regions in rows on 2048-wide pages of power-of-two height, and writes the atlas text. */
	static void atlas(String path, List<Entry> entries) throws IOException {
		// "data/boss/boss1.boss" gives base "boss1", so its pages are written next to the atlas
		// text as boss1.png, boss1_1.png and so on.
		String base = path.substring(path.lastIndexOf('/') + 1, path.lastIndexOf('.'));
		StringBuilder text = new StringBuilder();
		List<BufferedImage> pages = new ArrayList<>();
		List<StringBuilder> regions = new ArrayList<>();
		List<Integer> heights = new ArrayList<>();
		int x = 0, y = 0, rowHeight = 0;
		BufferedImage page = null;
		StringBuilder pageText = null;
		// Sorting by total height (frame height times rows) reorders the list passed in, which
		// entries() built fresh for this call.
		entries.sort((a, b) -> b.h * b.rows - a.h * a.rows); // tallest first: rows of the page fill better
		for (Entry e : entries) {
			// w and h are the whole region: a 100x60/1x2 button takes 200x60 on the page.
			int w = e.w * e.cols, h = e.h * e.rows;
			// When the region is too wide for what is left of this row, a new row starts below the
			// tallest region so far, with a 2-pixel gap.
			if (x + w > 2048) { x = 0; y += rowHeight + 2; rowHeight = 0; }
			// A new page is opened at the first entry and whenever the next row would pass the
			// 2048 bottom edge. Its text and used height are tracked at the same index in the
			// parallel lists.
			if (page == null || y + h > 2048) {
				page = new BufferedImage(2048, 2048, BufferedImage.TYPE_INT_ARGB);
				pages.add(page);
				regions.add(pageText = new StringBuilder());
				heights.add(0);
				x = 0; y = 0; rowHeight = 0;
			}
			Graphics2D g = page.createGraphics();
			// Frames are drawn row-major, so tile r * cols + c is the frame's state in picture. A
			// 2x1 bar has its dark frame on top and its fill below.
			for (int r = 0; r < e.rows; r++)
				for (int c = 0; c < e.cols; c++)
					g.drawImage(picture(e, r * e.cols + c), x + c * e.w, y + r * e.h, null);
			g.dispose();
			// Regions are written in libGDX atlas text form with orig equal to size and no offset,
			// since nothing is trimmed. The index is -1 because any frame number is already part
			// of the name.
			pageText.append(e.name).append("\n  rotate: false\n  xy: ").append(x).append(", ").append(y)
					.append("\n  size: ").append(w).append(", ").append(h).append("\n  orig: ").append(w).append(", ").append(h)
					.append("\n  offset: 0, 0\n  index: -1\n");
			x += w + 2;
			rowHeight = Math.max(rowHeight, h);
			// Used height of the current page, from the top to the bottom of the current row, kept
			// so the page image can be cropped.
			heights.set(pages.size() - 1, y + rowHeight);
		}
		String dir = path.substring(0, path.lastIndexOf('/') + 1);
		for (int i = 0; i < pages.size(); i++) {
			String name = base + (i == 0 ? "" : "_" + i) + ".png";
			// Rounds the used height up to a power of two: a page filled to 700 pixels is written
			// as 2048x1024.
			int height = 1;
			while (height < heights.get(i)) height *= 2;
			write(pages.get(i).getSubimage(0, 0, 2048, height), dir + name);
			// The newline before each page name leaves the blank line that separates pages in the
			// atlas text; the page's regions follow its header.
			text.append("\n").append(name).append("\nformat: RGBA8888\nfilter: Linear,Linear\nrepeat: none\n").append(regions.get(i));
		}
		writeText(path, text.toString());
	}

	/**
	 * One frame (a tile of a split region, else the entry itself): a single solid shape filling it,
	 * with the entry's word on it. A button's state 1 and on (pressed, off) is a darker shade; a skill
	 * button's state 2 is a see-through glow; a bar's last tile is its fill and the others are dark.
	 */
	static BufferedImage picture(Entry e, int tile) {
		// For a split region the tile number is the state; otherwise the sequence index is, with
		// -1 mapped to 0. So buttonClaim0 is plain and buttonClaim1 is darker.
		int w = e.w, h = e.h, state = e.rows * e.cols > 1 ? tile : Math.max(e.index, 0);
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		Color color = e.color;
		boolean glow = e.kind == 'g' && state == 2;
		// Darkening comes before the glow and bar overrides, which replace the colour outright.
		if (e.kind == 'b' && state > 0 || e.kind == 'g' && state == 1) color = darker(color);
		if (glow) color = new Color(255, 255, 200, 110);
		// Every tile of a bar except the last is dark grey. A bar of one tile, such as
		// distanceBar1, has state 0, which equals its last tile, so it is drawn in its fill
		// colour.
		if (e.kind == 'r' && state < e.rows * e.cols - 1) color = new Color(48, 48, 48);
		g.setColor(color);
		// A 1-pixel inset keeps the antialiased edge inside the image; images under 8 pixels on a
		// side are filled edge to edge.
		int inset = Math.min(w, h) >= 8 ? 1 : 0;
		switch (e.kind) {
			case 's', 'n' -> g.fillOval(inset, inset, w - 2 * inset, h - 2 * inset);
			case 'k' -> g.fillRect(0, 0, w, h);
			default -> g.fill(new RoundRectangle2D.Float(inset, inset, w - 2 * inset, h - 2 * inset, 12, 12));
		}
		if (!e.word.isEmpty() && !glow) {
			// Weighted brightness using the 299/587/114 luma weights: above 140 out of 255 the
			// word is drawn black, else white. For #3d6fb8, (61*299 + 111*587 + 184*114)/1000 =
			// 104, so the word is white.
			boolean light = (color.getRed() * 299 + color.getGreen() * 587 + color.getBlue() * 114) / 1000 > 140;
			g.setColor(light ? Color.BLACK : Color.WHITE);
			// The font starts at 55 % of the height, 33 points for a 60-pixel button, and shrinks
			// one point at a time.
			int size = h * 11 / 20;
			FontMetrics m;
			// size-- decrements after the font is made, so the loop ends with a font of at least 7
			// points, even if the word still overflows 88 % of the width.
			do g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, size--));
			while ((m = g.getFontMetrics()).stringWidth(e.word) > w * 0.88 && size > 6);
			// The word is centred horizontally from its measured width; the baseline sits one
			// ascent below the top of a line box centred in h.
			g.drawString(e.word, (w - m.stringWidth(e.word)) / 2, (h - m.getHeight()) / 2 + m.getAscent());
		}
		g.dispose();
		return img;
	}

	/**
	 * One solid block of a single opaque colour, used for the map backgrounds.
	 */
	static BufferedImage fill(int w, int h, Color c) {
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		g.setColor(c);
		g.fillRect(0, 0, w, h);
		g.dispose();
		return img;
	}

	/** Writes PNG, or JPEG (no alpha) for a .jpg name. */
	static void write(BufferedImage img, String path) throws IOException {
		File f = file(path);
		if (path.endsWith(".jpg")) {
			// JPEG holds no alpha, so the image is drawn onto an opaque RGB image first;
			// transparent pixels come out black.
			BufferedImage rgb = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_RGB);
			rgb.createGraphics().drawImage(img, 0, 0, null);
			img = rgb;
		}
		ImageIO.write(img, path.endsWith(".jpg") ? "jpg" : "png", f);
	}

	static File file(String path) {
		File f = new File(out, path);
		// Creates any missing folders on the way, so no writer has to; this relies on out having
		// been set.
		f.getParentFile().mkdirs();
		return f;
	}

	static void writeText(String path, String text) throws IOException {
		Files.writeString(file(path).toPath(), text);
	}

	// ---------------------------------------------------------------- fonts

	/** libGDX's own arial-15 under each name the game loads, sharing one page image. */
	static void fonts() throws IOException {
		// Both files are read from the libGDX jar on the class path.
		try (InputStream fnt = BitmapFont.class.getResourceAsStream("/com/badlogic/gdx/utils/arial-15.fnt");
				InputStream png = BitmapFont.class.getResourceAsStream("/com/badlogic/gdx/utils/arial-15.png")) {
			byte[] text = fnt.readAllBytes();
			// Four identical copies of the font text; each names its page image, which is written
			// once below as arial-15.png in the same fn folder.
			for (String name : new String[] { "font_big_number", "font_16", "font_22", "font_button" })
				Files.write(file("fn/" + name + ".fnt").toPath(), text);
			Files.write(file("fn/arial-15.png").toPath(), png.readAllBytes());
		}
	}

	// ---------------------------------------------------------------- sounds

	static final String SOUNDS = "button_all.wav show_mission_complete_dialog.wav electric_ball.wav sweeping_fire.wav"
			+ " firework_trung_enemy.wav comet.wav iceball_trung_enemy.wav twisted.wav add_exp_bonus.ogg Levelup.ogg"
			+ " mission_complete.ogg not_the_upgrade.ogg upgrade_success.ogg gameover.ogg wingame.ogg fireball.ogg"
			+ " fireball_fireworks.ogg iceball.ogg kame.ogg lava_chamquai_noduoidat.ogg lava_roi.ogg misle.ogg thunder.ogg"
			+ " enemydie.ogg unlock.ogg claim.ogg buy_successful.ogg choose_level.ogg";
	/**
	 * Music names get longer clips in sounds(), chosen by a substring test against this string.
	 */
	static final String MUSIC = "m_menu.mp3 m_b_music.mp3 gameplay0.ogg gameplay1.ogg gameplay2.ogg gameplay3.ogg gameplay4.ogg";

	/** Near-silent mono 16-bit PCM (a faint 440 Hz tone); OGG and MP3 are encoded from it by sox. */
	static void sounds() throws Exception {
		for (String name : (SOUNDS + " " + MUSIC).split(" ")) {
			File f = file("sfx/" + name);
			// Music gets 1.5 s and every sound effect 0.3 s.
			byte[] wav = wav(MUSIC.contains(name) ? 1.5f : 0.3f);
			// WAV names are written as they are; every other name is encoded from a temporary WAV.
			if (name.endsWith(".wav")) {
				Files.write(f.toPath(), wav);
				continue;
			}
			File tmp = File.createTempFile("sfx", ".wav");
			Files.write(tmp.toPath(), wav);
			// sox reads the -C value as the MP3 bitrate in kbps (32) or as the Ogg Vorbis quality
			// (3), and picks the output format from the file extension.
			Process p = new ProcessBuilder("sox", tmp.getPath(), "-C", name.endsWith(".mp3") ? "32" : "3", f.getPath())
					.inheritIO().start();
			// A nonzero exit from sox stops the whole run.
			if (p.waitFor() != 0) throw new IOException("sox failed on " + name);
			tmp.delete();
		}
	}

	/**
	 * Builds a 44-byte RIFF header, then the samples. DataOutputStream writes big-endian, so each
	 * multi-byte field is byte-reversed into the little-endian order WAV uses. For 0.3 s, n = 6615
	 * samples, giving 13230 data bytes and a RIFF size of 13266.
	 */
	static byte[] wav(float seconds) throws IOException {
		int rate = 22050, n = (int) (rate * seconds);
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream d = new DataOutputStream(b);
		d.writeBytes("RIFF"); d.writeInt(Integer.reverseBytes(36 + n * 2)); d.writeBytes("WAVEfmt ");
		// The fmt chunk is 16 bytes: format 1 (PCM), then 1 channel.
		d.writeInt(Integer.reverseBytes(16)); d.writeShort(Short.reverseBytes((short) 1)); d.writeShort(Short.reverseBytes((short) 1));
		// The byte rate is rate * 2, since each mono 16-bit sample takes 2 bytes; block align 2
		// and 16 bits per sample follow.
		d.writeInt(Integer.reverseBytes(rate)); d.writeInt(Integer.reverseBytes(rate * 2));
		d.writeShort(Short.reverseBytes((short) 2)); d.writeShort(Short.reverseBytes((short) 16));
		d.writeBytes("data"); d.writeInt(Integer.reverseBytes(n * 2));
		// An amplitude of 30 out of 32767 keeps the tone near silent.
		for (int i = 0; i < n; i++)
			d.writeShort(Short.reverseBytes((short) (30 * Math.sin(2 * Math.PI * 440 * i / rate))));
		return b.toByteArray();
	}

	// ---------------------------------------------------------------- particle effects

	/** Name, tint (r g b), spread of the angle in degrees, speed, particle size. */
	static final String EFFECTS = """
		eff_menu 1 0.6 0.2 360 60 16
		e_destroy 1 0.4 0.1 360 120 20
		cloudleft 1 1 1 30 20 48
		eff_menu_ligh 1 1 0.7 360 30 24
		eff_boilt 1 0.3 0 360 80 16
		tentacle 0.6 0.2 0.8 360 60 16
		snow 1 1 1 40 40 8
		start_win 1 0.85 0.1 360 150 24
		destroy_point 1 1 0.4 360 100 12
		e_circle 0.4 0.9 1 360 120 16
		e_leaves 0.3 0.8 0.2 360 70 14
		""";

	/** Each effect a single short, non-continuous burst of round particles from libGDX's own writer. */
	static void particles() throws IOException {
		// One 16x16 white dot shared by every effect; the tint gives each effect its colour.
		write(picture(new Entry("particle", -1, 16, 16, 1, 1, 's', Color.WHITE, ""), 0), "data/eff/particle.png");
		for (String line : EFFECTS.strip().split("\n")) {
			// Tokens: t[0] is the name, t[1..3] the tint, t[4] the spread, t[5] the speed and t[6]
			// the size, in the order EFFECTS lists them.
			String[] t = line.strip().split(" ");
			ParticleEmitter e = new ParticleEmitter();
			e.setName(t[0]);
			e.setMaxParticleCount(30);
			// Emits for 500 ms at up to 40 particles a second, each living 700 ms, with at most 30
			// alive at once.
			e.getDuration().setLow(500);
			e.getEmission().setHigh(40);
			e.getLife().setHigh(700);
			e.getScale().setHigh(Float.parseFloat(t[6]));
			e.getVelocity().setActive(true);
			e.getVelocity().setHigh(Float.parseFloat(t[5]));
			float spread = Float.parseFloat(t[4]);
			e.getAngle().setActive(true);
			// Angles are centred on 90 degrees: a spread of 360 covers -90..270, the full circle,
			// while cloudleft's 30 covers 75..105.
			e.getAngle().setHigh(90 - spread / 2, 90 + spread / 2);
			e.getTint().setColors(new float[] { Float.parseFloat(t[1]), Float.parseFloat(t[2]), Float.parseFloat(t[3]) });
			e.getTransparency().setHigh(1);
			// Alpha runs from 1 at birth to 0 at the end of each particle's life.
			e.getTransparency().setTimeline(new float[] { 0, 1 });
			e.getTransparency().setScaling(new float[] { 1, 0 });
			e.setContinuous(false);
			// A bare file name, resolved against the folder the effect is loaded from;
			// particle.png is written to the same data/eff folder.
			e.setImagePath("particle.png");
			ParticleEffect effect = new ParticleEffect();
			effect.getEmitters().add(e);
			// The effect file takes the effect's name, with no extension.
			effect.save(file("data/eff/" + t[0]));
		}
	}

	// ---------------------------------------------------------------- the level map

	/**
	 * A 96x40 map of 32-pixel tiles (grass, and a path through the 25 level markers), the "level"
	 * objects 0..24 winding from left to right, and a few fans, waterfalls and fires in "effect".
	 */
	static void map() throws IOException {
		// 96x40 tiles of 32 pixels make a 3072x1280-pixel map.
		int cols = 96, rows = 40, tile = 32;
		// A two-tile set: gid 1 is grass (left half) and gid 2 is path (right half), matching
		// firstgid 1 in the tileset written below.
		BufferedImage tiles = new BufferedImage(64, 32, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = tiles.createGraphics();
		g.setColor(new Color(0x5a9a4a));
		g.fillRect(0, 0, 32, 32);
		g.setColor(new Color(0xc8b078));
		g.fillRect(32, 0, 32, 32);
		g.dispose();
		write(tiles, "data/common/map_tiles.png");
		int[][] grid = new int[rows][cols];
		// Every cell starts as grass; path cells are then set to 2.
		for (int[] row : grid) Arrays.fill(row, 1);
		StringBuilder levels = new StringBuilder();
		// -1 marks that there is no previous marker yet, so level 0 draws no path.
		int px = -1, py = -1;
		for (int level = 0; level < 25; level++) {
			// x runs from 160 to 2896 and y stays within 640 ± 380, so every centre lies inside
			// the map and the path indexes never leave the grid. For level 1, x = 274 and y = 640
			// + (int) 297.7 = 937.
			int x = 160 + level * 114, y = 640 + (int) (380 * Math.sin(level * 0.9)); // centre, y down
			// Objects are placed by their top-left corner, 32 pixels up and left of the centre,
			// for a 64x64 marker.
			levels.append(String.format("  <object name=\"level\" x=\"%d\" y=\"%d\" width=\"64\" height=\"64\">"
					+ "<properties><property name=\"level\" value=\"%d\"/></properties></object>\n", x - 32, y - 32, level));
			// 41 evenly spaced points run from the previous centre to this one, each mapped to the
			// tile it falls in. From (160, 640) to (274, 937), s = 20 gives (217, 788): tile row
			// 24, column 6.
			for (int s = 0; px >= 0 && s <= 40; s++) // the path from the previous marker
				grid[(py + (y - py) * s / 40) / tile][(px + (x - px) * s / 40) / tile] = 2;
			px = x;
			py = y;
		}
		StringBuilder csv = new StringBuilder();
		// Row after row, comma-separated, with a newline only after the very last cell.
		for (int r = 0; r < rows; r++)
			for (int c = 0; c < cols; c++)
				csv.append(grid[r][c]).append(r == rows - 1 && c == cols - 1 ? "\n" : ",");
		// Fixed positions in map pixels, inside the 3072x1280 area.
		String effects = """
				  <object name="xoay gio" x="400" y="150" width="96" height="96"/>
				  <object name="xoay gio" x="1500" y="1100" width="96" height="96"/>
				  <object name="xoay gio" x="2600" y="200" width="96" height="96"/>
				  <object name="waterfall" x="900" y="1000" width="64" height="128"/>
				  <object name="waterfall" x="2200" y="300" width="64" height="128"/>
				  <object name="fire" x="1200" y="200" width="32" height="32"/>
				  <object name="fire" x="2900" y="1100" width="32" height="32"/>
				""";
		// The TMX names map_tiles.png by a path relative to itself; both files sit in data/common.
		writeText("data/common/map.tmx", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<map version=\"1.0\" orientation=\"orthogonal\" width=\"" + cols + "\" height=\"" + rows
				+ "\" tilewidth=\"32\" tileheight=\"32\">\n"
				+ " <tileset firstgid=\"1\" name=\"tiles\" tilewidth=\"32\" tileheight=\"32\">\n"
				+ "  <image source=\"map_tiles.png\" width=\"64\" height=\"32\"/>\n </tileset>\n"
				+ " <layer name=\"ground\" width=\"" + cols + "\" height=\"" + rows + "\">\n  <data encoding=\"csv\">\n" + csv
				+ "  </data>\n </layer>\n <objectgroup name=\"level\">\n" + levels + " </objectgroup>\n"
				+ " <objectgroup name=\"effect\">\n" + effects + " </objectgroup>\n</map>\n");
	}
}
