/*
 * Shows a leaderboard overlay on a 960x640 stage: a dimmed backdrop, then a board group holding a
 * scrollable ranking table on the left, the current player's info panel on the right and a close
 * button. create() builds the layout and makes two platform requests. Leaderboard entries arrive
 * through result() into lsHighscoreInfo, and complete() turns them into rows on the UI thread. The
 * player request stores name and rank in G.config and rebuilds the info panel, once more after a
 * background avatar download. The static isup flag is set by the constructor and cleared by
 * back(), and the callbacks check it before changing anything.
 */
package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.altero.group.common.G;
import com.altero.group.common.R;
import com.altero.group.common.ui.LabelScroll;
import com.s.m.future.core.JAsyncTask;
import com.s.m.future.core.JCodeExecutor;
import com.s.m.future.file.JFileHandle;
import com.s.m.future.log.JLogger;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JScene;
import com.s.m.future.ui.action.JActions;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class JGUIHighScoreScene extends JScene {
	private Group group;
	private Stage stage;
	 /**
	  * Static, so it is shared by every instance; callbacks that arrive after back() see false and
	  * drop their data.
	  */
	 public static boolean isup = false;
	 
	/**
	 * Written by result() under its own lock, then read by the UI-thread runnable posted from
	 * complete().
	 */
	ArrayList<HighScoreInfo> lsHighscoreInfo = new ArrayList<HighScoreInfo>();

	private R.ButtonAtlas buttonAtlas = null;
	private R.CommonAtlas commonAtlas = null;
	/**
	 * Loaded from the local avatar file the first time groupUser() finds it, reused on every later
	 * rebuild, and disposed in dispose().
	 */
	Texture tAvataUser = null;
	Image iconDefault;
	private Table tbLeaderBoard;
	Group groupUserInfo;
	public JGUIHighScoreScene() {
		isup = true;
	}

	/**
	 * The three-argument result is used per leaderboard entry, the four-argument one for the
	 * current player whose last value is treated as an image URL, failt carries an error message
	 * and complete ends the list.
	 */
	public interface HighScoreCallBack {
		public void result(String rank, String name, String score);
		public void result(String rank, String name, String score, String g3main);
		public void failt(String error);
		public void complete();
	}

	public class HighScoreInfo {
		String strName = "";
		String strRank = "";
		String strScore = "";

		public HighScoreInfo(String _strRank, String _strName, String _Score) {
			strName = _strName;
			strRank = _strRank;
			strScore = _Score;
			// Pads short scores to a clock shape: "" gives "00:00", "5" gives "00:05", "42" gives
			// "00:42"; strings of three or more characters are kept as they are.
			if (strScore.length() <= 0) {
				strScore = "00:00";
			} else if (strScore.length() >= 1 && strScore.length() < 2) {
				strScore = "00:0" + strScore;
			} else if (strScore.length() >= 2 && strScore.length() < 3) {
				strScore = "00:" + strScore;
			}
		}
	}

	// create button
	private void createButton() {
		Button btnBack = G.uiFactory.createButton(buttonAtlas.buttonX[0], buttonAtlas.buttonX[1], new Runnable() {

			@Override
			public void run() {
				back();
			}
		});
		// Offset by 90% of the button size, so about a tenth of the button overhangs the board's
		// top-right corner.
		btnBack.setPosition(group.getWidth() - btnBack.getWidth() * 0.9f , group.getHeight() - btnBack.getHeight() * 0.9f);
		group.addActor(btnBack);
	}

	// create content
	private void createContent() {

		tbLeaderBoard = new Table();
		ScrollPane scrollPane = new ScrollPane(tbLeaderBoard);
		// The ranking area is 55% of the board wide and 90% high, vertically centred and shifted
		// 10 px left.
		scrollPane.setSize(group.getWidth() * 0.55f , group.getHeight() * 0.9f);
		// Passing false for both axes leaves horizontal and vertical scrolling enabled.
		scrollPane.setScrollingDisabled(false, false);
		scrollPane.setPosition(-10f, group.getHeight() * 0.5f - scrollPane.getHeight() * 0.5f);
		group.addActor(scrollPane);
	}

	/**
	 * Builds one row: a 470x60 board image behind three cells sized 20%, 60% and 10% of the row
	 * width (0.9 * 470 = 423 px), then appends it to the scroll table.
	 */
	public void addHighScore(HighScoreInfo _highScoreInfo) {
		synchronized (this) {
			Label lbIndex = new Label(_highScoreInfo.strRank, G.uiFactory.labelstyleFontButton);
			Label lbNamePlayer = new Label(_highScoreInfo.strName, G.uiFactory.labelstyleFontButton);
			Label lbScore = new Label(_highScoreInfo.strScore, G.uiFactory.labelstyleFontButton);
			Image boardImage = new Image(buttonAtlas.boardCashShop);
			boardImage.setSize(470, 60);

			// This local table shadows the field; the finished row goes into this.tbLeaderBoard,
			// the table inside the scroll pane.
			Table tbLeaderBoard = new Table();
			tbLeaderBoard.setSize(boardImage.getWidth() * 0.90f, boardImage.getHeight());
			// 423/2 - 470/2 = -23.5, so the image extends 23.5 px past each side of the narrower
			// row.
			boardImage.setPosition(tbLeaderBoard.getWidth() / 2 - boardImage.getWidth() / 2, 0);
			tbLeaderBoard.addActor(boardImage);

			tbLeaderBoard.add(lbIndex).size(tbLeaderBoard.getWidth() * 0.20f, 60).center();
			tbLeaderBoard.add(lbNamePlayer).size(tbLeaderBoard.getWidth() * 0.6f, 60).center();
			tbLeaderBoard.add(lbScore).size(tbLeaderBoard.getWidth() * 0.1f, 60).center();
			this.tbLeaderBoard.add(tbLeaderBoard);
			this.tbLeaderBoard.row();
		}

	}

	@Override
	public boolean back() {
		// Back press
		closeScene();
		// Cleared after closing so late platform callbacks stop adding entries or rebuilding the
		// panel.
		isup = false;
		return true;
	}

	@Override
	public void create() {
		// Both atlases come from the bag's user data, which is filled from the pointers listed in
		// requireResources().
		buttonAtlas = (R.ButtonAtlas) bag.getUserData(G.r.buttonAtlas);
		commonAtlas = (R.CommonAtlas) bag.getUserData(G.r.commonAtlas);
		stage = new Stage(960, 640);
		stage.getCamera().position.set(480, 320, 1);
		// Added first, so this stage gets input ahead of processors that were registered earlier.
		addInputProcessorFirst(stage);
		Image background = new Image(commonAtlas.black);
		// Black at 80% alpha dims whatever is drawn behind the overlay.
		background.setColor(1f, 1f, 1f, 0.8f);
		background.setSize(960, 640);
		stage.addActor(background);
		
			Image bg = new Image(buttonAtlas.boardCashShop);
			bg.setSize(912, 512);
			group = new Group();
			group.setSize(bg.getWidth(), bg.getHeight());
			// Centres the 912 px board on the 960 px stage: x = 480 - 456 = 24, with 10 px under
			// it.
			group.setPosition(480 - bg.getWidth() / 2, 10);
			stage.addActor(group);
			group.addActor(bg);
			
			Image imageTitle = new Image(bag.get(G.r.tTitleHighscore ,Texture.class));
			// The bottom of the title sits at the board's top edge, so the title appears above the
			// board.
			imageTitle.setPosition(group.getWidth() / 2 - imageTitle.getWidth() / 2, group.getHeight() );
			group.addActor(imageTitle);
			
			createContent();
			
			groupUserInfo = groupUser();
			// Centres the panel on the point 75% across the board and halfway up.
			groupUserInfo.setPosition(group.getWidth() * 0.75f - groupUserInfo.getWidth() / 2,group.getHeight() / 2 - groupUserInfo.getHeight() / 2);
			group.addActor(groupUserInfo);
			
			// create button back
			createButton();

			// get list user
			G.flatformNative.getScoreS(new HighScoreCallBack() {
				
				@Override
				public void result(String strRank, String strName, String score,
						String g3main) {
					// not used for the leaderboard list
				}
				
				// Entries are only collected here; nothing is drawn until complete() runs.
				@Override
				public void result(String strRank, String strName, String score) {
					if (isup) {
						synchronized (lsHighscoreInfo) {
							HighScoreInfo highScoreInfo = new HighScoreInfo(strRank,strName, score);
							lsHighscoreInfo.add(highScoreInfo);
						}
					}
				}
				
				@Override
				public void failt(String Error) {
					// Here this is the callback object, so this lock is separate from the scene
					// lock used in addHighScore and createGroupUserInfo.
					synchronized (this) {
						// Any rows are removed and the message is shown alone, wrapped to 30% of
						// the board width and centred.
						tbLeaderBoard.clear();
						Label lbMessage = new Label(Error, G.uiFactory.labelstyleFontButton);
						lbMessage.setWidth(group.getWidth() * 0.3f);
						lbMessage.setWrap(true);
						lbMessage.setAlignment(Align.center);
						tbLeaderBoard.add(lbMessage).width(lbMessage.getWidth());
						
					}
				}
				
				@Override
				public void complete() {
					if (isup) {
						// Actors are built inside runUIThread rather than on the thread that
						// delivered complete().
						G.flatformNative.runUIThread(new Runnable() {
							@Override
							public void run() {
								Table table = new Table();
								// The displayed rank is the list position plus one; strRank from
								// the entry is not used for these rows.
								for (int i = 0; i < lsHighscoreInfo.size(); i++) {
									HighScoreInfo h = lsHighscoreInfo.get(i);
									int paddingBottom = 0;
									// Only the last row of a list with at least two entries gets
									// 10 px of bottom padding; a single entry gets none.
									if (i != 0
											&& i == lsHighscoreInfo.size() - 1) {
										paddingBottom = 10;
									}
									// A name with no letter, digit or listed symbol becomes
									// "[Unknown]", and the stored entry is changed as well.
									if (!h.strName
											.matches(".*[A-Za-z0-9@#%&\\*$-].*")) {
										h.strName = "[Unknown]";
									}
									String sName = h.strName;
									// A name over 7 characters is cut to its first space-separated
									// word: "Alexander Smith" gives "Alexand..." because that word
									// is longer than 7, and "Ann Marie Lee" gives "Ann...".
									if (sName.length() > 7) {
										
										String[] lsNameUser = sName.split(" ");
										if (lsNameUser.length > 0
												&& lsNameUser[0].length() > 7) {
											sName = "" + lsNameUser[0].substring(0, 7)
													+ "...";
										} else if (lsNameUser.length > 0) {
											sName = "" + lsNameUser[0] + "...";
										}
									}
									Table tbUser = new Table();
									
									Label lbRank = new Label(""+ (1 + i),G.uiFactory.labelstyleFontButton);
									lbRank.setAlignment(Align.left);
									LabelScroll lbName = new LabelScroll(13, sName, G.uiFactory.labelstyleFontButton);
									lbName.setAlignment(Align.left);
									Label lbScore = new Label(h.strScore,G.uiFactory.labelstyleFontButton);
									lbScore.setAlignment(Align.right);
									Image boardImage = new Image(buttonAtlas.boardUser);
									tbUser.setSize(boardImage.getWidth() * 0.9f,
											boardImage.getHeight());
									// Centres the board image across the row, which is 90% of the
									// image width, and lowers it by 10 px.
									boardImage.setPosition(tbUser.getWidth() / 2
											- boardImage.getWidth() / 2,
											tbUser.getHeight() / 2
													- boardImage.getHeight()
													/ 2 - 10);
									tbUser.addActor(boardImage);
									// The rank, name and score cells take 9%, 60% and 28% of the
									// row width, 97% in all.
									tbUser.add(lbRank).size(
											tbUser.getWidth() * 0.09f,
											tbUser.getHeight());
									tbUser.add(lbName)
											.size(tbUser.getWidth() * 0.6f,
													tbUser.getHeight())
											.center().spaceLeft(10);
									tbUser.add(lbScore)
											.size(tbUser.getWidth() * 0.28f,
													tbUser.getHeight())
											.right();
									table.add(tbUser)
											.size(tbUser.getWidth() * 1,
													boardImage.getHeight())
											.padTop(0)
											.padBottom(paddingBottom);
									table.row();
								}
								// All rows go into the scroll table as one nested table in a
								// single cell.
								tbLeaderBoard.add(table);
								tbLeaderBoard.row();
							}
						});
					}

				}
			}, "Loadtam", 0, 0, 25);
			
			// update Group user
			G.flatformNative.getScoreSPlayerCurrent(new HighScoreCallBack() {
				
				@Override
				public void result(String strRank, String strName, String score,
						String g3main) {
					// With no image URL, only name and rank are saved. Otherwise the avatar path
					// is set to userIcon.png and the panel is rebuilt at once, showing whatever
					// that file holds now. The download is then started, and its done() rebuilds
					// the panel again.
					if (isup) {
						if (g3main == null || g3main.isEmpty()) {
							G.config.strNameUser = strName ;
							G.config.strRank = strRank ;
							G.configSaver.save();
							createGroupUserInfo();
						}
						else{
							G.config.strIconImage = "userIcon.png" ;
							G.config.strNameUser = strName ;
							G.config.strRank = strRank ;
							createGroupUserInfo();
							// The task gets one pair of URL and local file name, the layout
							// background() reads in steps of two.
							new DownloadAsyncTask(G.backgroundExecutorService, G.codeExecutor, new String [] {g3main, G.config.strIconImage}).publishProgress(1) ;
							G.configSaver.save();
						}
					}
					
				}
				
				@Override
				public void result(String strRank, String strName, String score) {
				}
				
				@Override
				public void failt(String Error) {
				}
				
				@Override
				public void complete() {
				}
			}, "", 1, 1);
			
		
	}
	/**
	 * Chooses the icon in three cases: config value "default" uses the atlas placeholder; an
	 * existing local file is loaded into tAvataUser; a missing file also falls back to the
	 * placeholder. The texture is created only while tAvataUser is null, so a file rewritten later
	 * in the same scene is not reloaded.
	 */
	public Group groupUser(){
		Group groupUser = new Group();
		Image bg = new Image(bag.get(G.r.tBoardInfoHighscore, Texture.class));
		groupUser.setSize(bg.getWidth(), bg.getHeight());
		groupUser.addActor(bg);
		
		// Text column starts 20 px left of the panel centre: width/2 - 50 + 30.
		int positionX = (int) groupUser.getWidth()/2 - 50 + 30;
		
		float imageTop ;
		float imageHeight ;
		if (G.config.strIconImage.equals("default")) {
			iconDefault = new Image(buttonAtlas.iconUserTemp);
			iconDefault.setSize(groupUser.getWidth() * 0.28f, groupUser.getWidth() * 0.28f);
			// Square icon 28% of the panel width, centred at 28% across, its bottom 30 px above
			// mid-height.
			iconDefault.setPosition(groupUser.getWidth() * 0.28f - iconDefault.getWidth() / 2, groupUser.getHeight() /2 + 30);
			groupUser.addActor(iconDefault);
			imageTop = iconDefault.getY();
			imageHeight = iconDefault.getHeight();
		}else {
			FileHandle fh = JFileHandle.local(G.config.strIconImage);
			if (fh.exists()) {
				if (tAvataUser == null) {
					tAvataUser = new Texture(fh);
				}
				iconDefault = new Image(tAvataUser);
				iconDefault.setSize(groupUser.getWidth() * 0.28f, groupUser.getWidth() * 0.28f);
				iconDefault.setPosition(groupUser.getWidth() * 0.28f - iconDefault.getWidth() / 2, groupUser.getHeight() /2 + 30);
				groupUser.addActor(iconDefault);
				imageTop = iconDefault.getY();
				imageHeight = iconDefault.getHeight();
			}else {
				iconDefault = new Image(buttonAtlas.iconUserTemp);
				iconDefault.setSize(groupUser.getWidth() * 0.28f, groupUser.getWidth() * 0.28f);
				iconDefault.setPosition(groupUser.getWidth() * 0.28f - iconDefault.getWidth() / 2, groupUser.getHeight() /2 + 30);
				groupUser.addActor(iconDefault);
				imageTop = iconDefault.getY();
				imageHeight = iconDefault.getHeight();
			}
		}	
		
		LabelScroll lbNameUser = new LabelScroll(11, G.config.strNameUser, G.uiFactory.labelstyleFontButton);
		lbNameUser.setWidth(200);
		lbNameUser.setAlignment(Align.left);
		// Name, level and best score sit at 60%, 35% and 10% of the icon height above the icon's
		// bottom edge.
		lbNameUser.setPosition(positionX, imageTop + imageHeight * 0.60f);
		groupUser.addActor(lbNameUser);
		
		// The level from config is shown one-based.
		Label lbLevel = new Label("Level :   " + (G.config.getLevelMC() + 1), G.uiFactory.labelstyleFont32);
		lbLevel.setPosition(positionX, imageTop + imageHeight * 0.35f - lbLevel.getPrefHeight() / 2);
		groupUser.addActor(lbLevel);
		
		Label lbBestScore = new Label("Best score :   " + G.config.getTimeEndless(), G.uiFactory.labelstyleFont32);
		lbBestScore.setPosition(positionX, imageTop + imageHeight * 0.1f - lbBestScore.getPrefHeight() / 2);
		groupUser.addActor(lbBestScore);
				
		Image imgRanking = new Image(buttonAtlas.iconRankUser);
		imgRanking.setPosition(groupUser.getWidth() / 2 - imgRanking.getWidth() / 2,  groupUser.getHeight() * 0.28f - imgRanking.getHeight() / 2);
		groupUser.addActor(imgRanking);
				
		Label lbRank = new Label(G.config.strRank, G.uiFactory.labelstyleFontButton);
		// The rank text is centred on the ranking badge at 55% of its height, and the "Rank"
		// caption sits 5 px below it.
		lbRank.setPosition(imgRanking.getX() + imgRanking.getWidth() / 2 - lbRank.getPrefWidth() / 2, imgRanking.getY() + imgRanking.getHeight() * 0.55f);
		groupUser.addActor(lbRank);
		
		Label lbRankCaption = new Label("Rank", G.uiFactory.labelstyleFont32);
		lbRankCaption.setPosition(imgRanking.getX() + imgRanking.getWidth() / 2 - lbRankCaption.getPrefWidth() / 2, lbRank.getY() - lbRankCaption.getHeight() - 5);
		groupUser.addActor(lbRankCaption);
		return groupUser;
	}
	/**
	 * Rebuilds the panel from current config only while the scene manager still holds a scene of
	 * this class. The old panel is removed first so two panels never overlap.
	 */
	public void createGroupUserInfo(){
		synchronized (this) {
			if (G.sceneManager.containsSceneOfClass(JGUIHighScoreScene.class)) {
				if (groupUserInfo != null) {
					group.removeActor(groupUserInfo);
					groupUserInfo = null ;
				}
				groupUserInfo = groupUser();
				groupUserInfo.setPosition(group.getWidth() * 0.75f - groupUserInfo.getWidth() / 2,group.getHeight() / 2 - groupUserInfo.getHeight() / 2);
				
				group.addActor(groupUserInfo);
				
			}
		}
	}

	@Override
	public void dispose() {

		stage.dispose();
		if (tAvataUser != null) {
			tAvataUser.dispose();
			tAvataUser = null;
		}
	}

	@Override
	public void focus() {

	}

	@Override
	public void render() {
		stage.draw();
	}

	@Override
	public JResourceBag requireResources() {
		JResourcePointerContainer container = new JResourcePointerContainer();
		container.add(G.r.buttonAtlas);
		container.add(G.r.commonAtlas);
		container.add(G.r.tTitleHighscore);
		container.add(G.r.tBoardInfoHighscore);
		return G.resourceManager.add(container);
	}
	
	private class DownloadAsyncTask extends JAsyncTask<String, Integer, Integer>{
		
		private static final int TEMPORARY_BYTE_ARRAY_SIZE = 2048;

		public DownloadAsyncTask(Executor backgroundexecutor,
				JCodeExecutor codeExecutor, String... params) {
			super(backgroundexecutor, codeExecutor, params);
		}

		// params holds pairs of (url, local file name)
		@Override
		public Integer background(String... params) {
			int downloadCount = 0;
			
			BufferedInputStream input = null;
			OutputStream output = null;
			
			// Params are read as pairs; with an odd count, params[i + 1] throws inside the try and
			// that pair counts as failed.
			for (int i = 0; i < params.length; i += 2) {
				++downloadCount;
				
				try {
					input = new BufferedInputStream(new URL(params[i]).openStream());
					// Writing with append false replaces any earlier file of the same name.
					output = JFileHandle.local(params[i + 1]).write(false);
			
					byte[] temporaryBytes = new byte[TEMPORARY_BYTE_ARRAY_SIZE];
					int howMany = -1;
					while((howMany = input.read(temporaryBytes)) != -1){
						output.write(temporaryBytes, 0, howMany);
						output.flush();
					}
					
					JLogger.debug("dowloaded: ", params[i], " | ", params[i + 1]);
					
				} catch (Exception e){
					JLogger.error("Error while download file from url", e);
					// Undoes the increment, so the result counts only pairs that copied without an
					// exception.
					--downloadCount;
				} finally {
					
					try {
						if (input != null){
							input.close();
						}
						
						if (output != null){
							output.close();								
						}
					} catch (IOException e) {
						JLogger.error("Error while closing stream", e);
					}
				}
				
			}
			
			return downloadCount;
		}

		@Override
		public void done(Integer result) {
			// The panel is rebuilt on the UI thread whatever the download count is, so the new
			// icon is picked up if groupUser() loads it.
			G.flatformNative.runUIThread(new Runnable() {
				@Override
				public void run() {
					createGroupUserInfo();
				}
			});
		}

		@Override
		public void updateProgress(Integer progress) {
	
		}
		
	}

	
	@Override
	public float transitionIn() {
		// The board slides down from y = 640 over 0.2 s, and the returned value tells the caller
		// how long the transition takes.
		group.addAction(Actions.sequence(JActions.moveYFrom(640, 0.20f, Interpolation.exp5Out),
				Actions.run(new Runnable() {

					@Override
					public void run() {
					}
				})));
		return 0.2f;
	}

	@Override
	public float transitionOut() {
		// The board slides up to y = 640 over 0.18 s, matching the returned duration.
		group.addAction(JActions.moveYTo(640, 0.18f, Interpolation.exp5In));
		return 0.18f;
	}

	@Override
	public void update(float delta) {
		stage.act(delta);
	}

}
