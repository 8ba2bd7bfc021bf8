package game.dragon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.alvavio.vbdsdk.ListAdsActivity;
import com.alvavio.vbdsdk.ListAdsActivityTest;
import com.alvavio.vbdsdk.vbdsdk;
import com.altero.group.common.G;
import com.badlogic.gdx.utils.GdxNativesLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

	@Before
	public void noNatives() {
		// The game's GL thread draws no frames under Robolectric: libGDX's natives (none for Arm in 0.9.9)
		// are not loaded when the menu's libGDX activity class loads.
		GdxNativesLoader.disableNativesLoading = true;
	}

	@Test
	public void removeAdsDialogIgnoresBackAndEachButtonClosesIt() {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		for (int button : new int[] { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE }) {
			menu.clickRemoveAds(null);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Remove Ads", shadowOf(dialog).getTitle().toString());
			dialog.onBackPressed();
			assertTrue(dialog.isShowing());

			dialog.getButton(button).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(dialog.isShowing());
		}
	}

	@Test
	public void backOpensTheGamesListOnlyOnlineWithPullStatusOneAndLargeAds() {
		Application app = RuntimeEnvironment.getApplication();
		vbdsdk.setContext(app);
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
		NetworkInfo online = connectivity.getActiveNetworkInfo();

		assertBackOpensList(true, online, "1", 2);
		assertBackOpensList(false, null, "1", 2);
		assertBackOpensList(false, online, "0", 2);
		assertBackOpensList(false, online, "1", 0);
	}

	@Test
	public void theGamesExitLeavesThroughTheMenusBackHandling() throws InterruptedException {
		Application app = RuntimeEnvironment.getApplication();
		vbdsdk.setContext(app);
		ListAdsActivityTest.saveAdConfig(app, "1", 2);
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();

		// The exit dialog calls onExit from the game's render thread.
		Thread render = new Thread(G.flatformNative::onExit);
		render.start();
		render.join();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(ListAdsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertTrue(menu.isFinishing());
	}

	private void assertBackOpensList(boolean opens, NetworkInfo network, String pullStatus, int largeAds) {
		Application app = RuntimeEnvironment.getApplication();
		ListAdsActivityTest.saveAdConfig(app, pullStatus, largeAds);
		shadowOf((ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();

		menu.onBackPressed();

		assertTrue(menu.isFinishing());
		Intent started = shadowOf(app).getNextStartedActivity();
		if (opens) {
			assertEquals(ListAdsActivity.class.getName(), started.getComponent().getClassName());
		} else {
			assertNull(started);
		}
	}
}
