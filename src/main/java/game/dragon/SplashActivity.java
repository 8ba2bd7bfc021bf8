/*
 * Shows a fullscreen splash for two seconds, then opens MenuActivity. Meanwhile it loads vbdsdk
 * and, when the ad switch is "4", starts StartApp. A worker thread sleeps and then sends message 1
 * to a Handler, which calls gotoMenu.
 */
package game.dragon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;

import com.alvavio.vbdsdk.Config;
import com.alvavio.vbdsdk.vbdsdk;
import com.startapp.android.publish.StartAppSDK;

public class SplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The Handler is created on the main thread, so handleMessage, and with it gotoMenu, run
		// there and not on the worker thread.
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 1) {
					gotoMenu();
				}
				super.handleMessage(msg);
			}
		};
		
		try {
			vbdsdk.Load("MSMyMQ==", "0", "0",this);
		} catch (Exception e) {
			// Load errors are printed only when Config.isDebug is set, and the splash carries on
			// either way.
			if(Config.isDebug){
				e.printStackTrace();
			}
			
		}

		// Show the splash for two seconds, then open the menu
		new Thread(new Runnable() {
			public void run() {

				try {
					Thread.sleep(2000);
				} catch (Exception e) {
				}
				// Because an interrupted sleep is ignored, the message is still sent and the menu
				// still opens.
				handler.sendEmptyMessage(1);
			}
		}).start();

		try {
			if ("4".equalsIgnoreCase(vbdsdk.getSwitchAds())) {
				StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID",
					true);
			}
		} catch (Exception ex) {
		}

	}

	public void gotoMenu() {
		Intent intent = new Intent(this, MenuActivity.class);
		startActivity(intent);
		// finish takes the splash off the back stack, so pressing back in the menu doesn't return
		// here.
		finish();
	}

	/**
	 * The empty body keeps back from closing the splash during the wait.
	 */
	@Override
	public void onBackPressed() {

	};

	public void CreateShortcut() {
	}
	
}
