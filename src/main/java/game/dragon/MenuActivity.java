/*
 * Wraps the menu screen inherited from MainActivity with ad handling. When vbdsdk.getSwitchAds()
 * returns "4" (compared ignoring case), each lifecycle callback forwards to StartApp: a splash in
 * onCreate, then the shared static CreateAds.startAppAd afterwards. Each of these calls sits in
 * its own catch block that drops any exception, so an ad failure never stops the activity's
 * lifecycle. A back press can also open vbdsdk's ad list before the activity closes.
 */
package game.dragon;

import ads.CreateAds;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.calnevel.config.Utils;
import com.alvavio.vbdsdk.vbdsdk;
import com.game.dragon.MainActivity;
import com.startapp.android.publish.StartAppAd;

public class MenuActivity extends MainActivity {
	private boolean isShowListAds = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		try {
			if ("4".equalsIgnoreCase(vbdsdk.getSwitchAds())) {
				StartAppAd.showSplash(this, savedInstanceState);
			}
		} catch (Exception ex) {
		}
		// requestWindowFeature only works before any content is added, so the window is set up
		// before super.onCreate runs.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Set fullscreen
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);

		// The other callbacks reach this ad through the static CreateAds.startAppAd field, not
		// through this local variable.
		CreateAds ads = new CreateAds();
		ads.addAds(MenuActivity.this, true);
		
		
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {

		// Activity state is saved first, and the StartApp ad then writes its own state into the
		// same bundle.
		super.onSaveInstanceState(outState);
		try {
			if ("4".equalsIgnoreCase(vbdsdk.getSwitchAds())) {
				CreateAds.startAppAd.onSaveInstanceState(outState);
			}
		} catch (Exception ex) {
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		try {
			// This is the reverse of the save order: the StartApp ad reads its state before super
			// restores the activity.
			if ("4".equalsIgnoreCase(vbdsdk.getSwitchAds())) {
				CreateAds.startAppAd.onRestoreInstanceState(savedInstanceState);
			}
		} catch (Exception ex) {
		}
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public void onBackPressed() {
		try {
			if ("4".equalsIgnoreCase(vbdsdk.getSwitchAds())) {
				CreateAds.startAppAd.onBackPressed();

			}
		} catch (Exception ex) {
		}
		try {
			// The && chain stops early, so getLargeAds is never read without a connection or when
			// pull status isn't "1". For example, with status "0" the ad list is skipped and the
			// back press goes straight to super.
			if (Utils.hasConnection(getApplicationContext())
					&& ("1".equals(vbdsdk.getPullStatus()))
					&& vbdsdk.getLargeAds() != null && vbdsdk.getLargeAds().length > 0) {
				vbdsdk.addListAds(getApplicationContext());
			}
		} catch (Exception e) {

			e.printStackTrace();
		}

		// This runs on every path, even after ad errors, so back always closes the screen.
		super.onBackPressed();
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			if ("4".equalsIgnoreCase(vbdsdk.getSwitchAds())) {
				CreateAds.startAppAd.onResume();
			}
		} catch (Exception ex) {
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		try {
			if ("4".equalsIgnoreCase(vbdsdk.getSwitchAds())) {
				CreateAds.startAppAd.onPause();
			}
		} catch (Exception ex) {
		}
	}
	

	
	public void clickPlay(View v){
		Log.e("","Click Play");
	}
	public void clickMoreGames(View v){
		Log.e("","Click More game");
		// Unlike the back-press path, this opens the ad list without checking the connection or
		// pull status.
		vbdsdk.addListAds(getApplicationContext());
	}
	public void clickRemoveAds(View v){
		Log.e("","Click RemoveAds");
		// A new dialog is built on every click.
		AlertDialog myAlertDialog = taoMotAlertDialog();
        //Hien thi hop thoai
        myAlertDialog.show();
	}
	
	private AlertDialog taoMotAlertDialog(){
		AlertDialog.Builder ab = new AlertDialog.Builder(this);
		ab.setTitle("Remove Ads");
		ab.setMessage("Without perchase, to remove banner ads forever please share this app over facebook, Many thanks :)");
		// Because the dialog isn't cancelable, the back key and touches outside it don't close it,
		// and the user has to tap a button.
		ab.setCancelable(false);
		ab.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		ab.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		AlertDialog dialog = ab.create();
		return dialog;
	}

	public void clickFacebook(View v){
		Log.e("","Click facebook");
	}
	
	
}
