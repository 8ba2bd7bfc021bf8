/*
 * A list adapter over the given BannerInfo list. Each row is the vbdsdk_list_row layout with the
 * banner's ImageLink loaded into its thumbnail by the shared ImageLoader, and tapping the row
 * opens GameURL through Utils.openLink with the activity as context. An item's id is its position.
 */
package com.alvavio.vbdsdk.listads.adater;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alvavio.vbdsdk.BannerInfo;
import com.alvavio.vbdsdk.R;
import com.calnevel.config.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * One row per promoted game: its image, and a tap opens its link.
 */
public class CustomListAdapter extends BaseAdapter {
	private Activity activity;
	private List<BannerInfo> bannerList;

	public CustomListAdapter(Activity activity, List<BannerInfo> bannerList) {
		this.activity = activity;
		this.bannerList = bannerList;
	}

	@Override
	public int getCount() {
		return bannerList.size();
	}

	@Override
	public Object getItem(int position) {
		return bannerList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused; the click listener is set again on every call so that a reused
		// row opens its current banner, not the one it last showed.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.vbdsdk_list_row, parent, false);
		}
		final BannerInfo banner = bannerList.get(position);
		ImageView thumbnail = (ImageView) convertView.findViewById(R.id.thumbnail);
		ImageLoader.getInstance().displayImage(banner.ImageLink, thumbnail);
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utils.openLink(banner.GameURL, activity);
			}
		});
		return convertView;
	}
}
