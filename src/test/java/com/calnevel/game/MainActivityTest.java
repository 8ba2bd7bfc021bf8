/*
 * Robolectric tests of score upload and rank fetch against the stub game server, which starts
 * before and stops after each test. Uploads from MainActivity are counted by onUploadScoreSuccess
 * log entries. A second upload must keep the same user id. Ranks come back through a
 * ScoreData.HighScoreListener: a known game id gives the player's rank and its high-score row, and
 * an unknown one gives failure code "-7".
 */
package com.calnevel.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import com.calnevel.bean.HighScoreRow;
import com.calnevel.bean.Rank;
import com.calnevel.bean.ScoreDataRespone;
import com.calnevel.getdata.ScoreData;

import gameserver.Await;
import gameserver.GameServers;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private GameServers server;
	private Application app;

	/**
	 * Keeps only the rank and the failure; the test polls these with Await, and the other
	 * callbacks do nothing.
	 */
	static class Results implements ScoreData.HighScoreListener {
		Rank rank;
		ScoreDataRespone failure;

		public void onUploadScoreSuccess(String currentRank) {
		}

		public void onUploadScoreError(ScoreDataRespone respone) {
		}

		public void onHighScoreReceived(Rank rank) {
			this.rank = rank;
		}

		public void onHighScoreFailedToReceive(ScoreDataRespone respone) {
			failure = respone;
		}

		public void onGetHighScoreError(ScoreDataRespone respone) {
		}
	}

	@Before
	public void startServer() throws Exception {
		app = RuntimeEnvironment.getApplication();
		server = new GameServers(new File("stubs/gameserver")).start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void uploadAnswersTheRankAndASecondUploadOfTheSamePlayerUpdatesIt() throws Exception {
		Robolectric.buildActivity(MainActivity.class).setup();
		// Each MainActivity setup uploads once, so the count of log entries tells how many uploads
		// have succeeded.
		Await.until(() -> successes() == 1);
		assertEquals("onUploadScoreSuccess currentRank =1", ShadowLog.getLogsForTag("onUploadScoreSuccess").get(0).msg);
		String userId = ScoreData.getUserID(app);
		// The first upload assigns a real user id in place of "0".
		assertNotEquals("0", userId);

		Robolectric.buildActivity(MainActivity.class).setup();
		Await.until(() -> successes() == 2);
		assertEquals(userId, ScoreData.getUserID(app));

		Results results = new Results();
		// Game id "1" is the one the stub server knows; the unknown-game test uses "999".
		new ScoreData(results, "1").getRankFromServer(app);
		Await.until(() -> results.rank != null);
		assertEquals("1", results.rank.rankInfoOfUser.getRank());
		assertEquals(1, results.rank.listHighScore.size());
		HighScoreRow row = results.rank.listHighScore.get(0);
		assertEquals("Test Player", row.getUserName());
		assertEquals("1020", row.getScore());
		assertEquals("Không có đối thủ", row.getUserStatus());
	}

	@Test
	public void rankOfAnUnknownGameGoesToTheFailureCallback() throws Exception {
		Results results = new Results();
		new ScoreData(results, "999").getRankFromServer(app);
		Await.until(() -> results.failure != null);
		assertEquals("-7", results.failure.getResponeCode());
	}

	private static int successes() {
		return ShadowLog.getLogsForTag("onUploadScoreSuccess").size();
	}
}
