package ads;

import android.app.Activity;

import com.alvavio.vbdsdk.vbdsdk;
import com.startapp.android.publish.StartAppAd;

/**
 * Puts the ads on a screen: the StartApp ad object that the screen forwards its lifecycle to
 * while the ad switch reads "4", and the house-ads banner of vbdsdk.
 */
public class CreateAds {
	public static StartAppAd startAppAd;

	public void addAds(Activity activity, boolean bottom) {
		startAppAd = new StartAppAd(activity);
		vbdsdk.addBannerAds(bottom ? vbdsdk.AdsPosition.Bottom : vbdsdk.AdsPosition.Top, activity);
	}
}
