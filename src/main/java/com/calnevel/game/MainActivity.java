/*
 * Demo screen that exercises the score client. It shows a title-less layout and registers a
 * listener that logs every callback, then uploads a test score and requests the ranking for game
 * id "1". The two requests run on separate background threads at the same time. The ranking
 * request does not wait for the upload, so it may read the stored user name before the upload
 * saves one.
 */
package com.calnevel.game;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import com.alvavio.vbdsdk.R;
import com.calnevel.bean.Rank;
import com.calnevel.bean.ScoreDataRespone;
import com.calnevel.getdata.ScoreData;

public class MainActivity extends Activity {
	
	private static final String GAME_ID = "1";
	private static final String TAG = MainActivity.class.getSimpleName();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// requestWindowFeature must come before setContentView, because Android rejects feature
		// requests once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.vbdsdk_activity_main);
		
		ScoreData.HighScoreListener listener = new ScoreData.HighScoreListener() {
			@Override
			public void onUploadScoreSuccess(String currentRank) {
				Log.e("onUploadScoreSuccess","onUploadScoreSuccess currentRank ="+currentRank);
			}
			@Override
			public void onUploadScoreError(ScoreDataRespone respone) {
				Log.e("onUploadScoreError","onUploadScoreError");
				printResponeToConsole(respone);
			}
			@Override
			public void onHighScoreReceived(Rank rank) {
				Log.e("onHighScoreReceived","onHighScoreReceived");
				ScoreData.printRankToConsole(rank);
			}
			@Override
			public void onHighScoreFailedToReceive(ScoreDataRespone respone) {
				Log.e("onHighScoreFailedToReceive","onHighScoreFailedToReceive");
				printResponeToConsole(respone);
			}
			@Override
			public void onGetHighScoreError(ScoreDataRespone respone) {
				Log.e("onGetHighScoreError","onGetHighScoreError");
				printResponeToConsole(respone);
			}
		};
		ScoreData scoreData = new ScoreData(listener,GAME_ID);
		// The final false argument sends rp=0 instead of rp=1.
		scoreData.uploadScoreToServer(getApplicationContext(), "Test Player", "1020", "Không có đối thủ", false);
		scoreData.getRankFromServer(getApplicationContext());
	}
	

    /**
     * respone is null when an upload fails before a reply is parsed, because that error path posts
     * an empty message.
     */
    public void printResponeToConsole(ScoreDataRespone respone){
    	if(respone == null)
    		Log.e("","respone = null");
    	else
    		Log.e("Upload respone","Upload respone = \n+ "+respone.getResponeCode()+"\n+ "+respone.getResponeDesc());
    }
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
