/*
 * Shows the large ads in a title-less, full-screen list with a close button laid over its top
 * right corner. onCreate sets up the image loader with disk caching and copies the array from
 * vbdsdk.getLargeAds() into a list for CustomListAdapter. It then adds the close button above the
 * layout's content. The list view, adapter and close button live in static fields while the
 * activity exists, and onDestroy clears them.
 */
package com.alvavio.vbdsdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alvavio.vbdsdk.listads.adater.CustomListAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

public class ListAdsActivity extends Activity{
	
	private static final String TAG = "ListAdsActivity";
	public static ListView listView;
	public static CustomListAdapter adapter;
	static ImageView CloseButtonImage;
	private List<BannerInfo> bannerList = new ArrayList<BannerInfo>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must come before setContentView, because the platform rejects window feature requests
		// after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.vbdsdk_activity_main);
		// All setup shares one try. A failure midway leaves a partly built screen, and the
		// exception is only printed.
		try{
			DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
			.cacheOnDisk(true).build();
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
					getApplicationContext()).defaultDisplayImageOptions(defaultOptions).build();
			ImageLoader.getInstance().init(config);
			
			BannerInfo[] mListAds = vbdsdk.getLargeAds();
			// With a null or empty array, a toast is shown, but the list and close button are
			// still created, so the user sees an empty list.
			if(mListAds != null && mListAds.length > 0){
				for(int i = 0; i < mListAds.length; i ++){
					bannerList.add(mListAds[i]);
				}
			}
			else{
				Toast.makeText(getApplicationContext(), "Sorry, we have no game in this time, please try again later", Toast.LENGTH_LONG).show();
			}
			
			listView = (ListView) findViewById(R.id.sdklist);
	
			adapter = new CustomListAdapter(this, bannerList);
			listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			
			CloseButtonImage = new ImageView(getApplicationContext());
			
			CloseButtonImage.setImageResource(R.drawable.vbdsdk_close_icon);
	
			
			CloseButtonImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
			
			RelativeLayout.LayoutParams paramsButton = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			paramsButton.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
			paramsButton.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			paramsButton.setMargins(0,0,0,0);
			
			RelativeLayout rlButton = new RelativeLayout(this);
			rlButton.addView(CloseButtonImage, paramsButton);
			// Set after addView, because the button has layout params only once it is attached. 40
			// is in raw pixels, not dp, so the button's physical size changes with screen density.
			CloseButtonImage.getLayoutParams().height = 40;
			CloseButtonImage.getLayoutParams().width = 40;
							
			// The overlay goes into android.R.id.content after setContentView, so it sits on top
			// of the list. The wrapper matches the parent so that the top and right alignment
			// rules put the button in the corner.
			View contentView = getWindow().getDecorView().findViewById(android.R.id.content);
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			((ViewGroup) contentView).addView(rlButton, lp);			
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clearing the statics keeps them from holding the destroyed activity and its views.
		listView = null;
		adapter = null;
		CloseButtonImage = null;
	}
}
