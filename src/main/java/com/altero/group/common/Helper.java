/*
 * Static helpers shared across the game's scenes. Mission checks map a mission id to a counter or
 * flag read from G.config, and money changes pick gold or diamonds by a type code. The drawing
 * helpers centre a texture region on a point. Short scene2d actions drive a camera shake and
 * floating text labels. The tutorial calls forward to G.uiTutorial only when it is non-null, so
 * callers need no null check of their own.
 */
package com.altero.group.common;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.altero.group.angrydragon.DataMission;
import com.s.m.future.scenes.JScene;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.Scanner;

public class Helper {
	/**
	 * Vertical camera offset used by lagSreenStage for both the push and the restore. The restore
	 * reads it again when it runs, so changing this within the 0.03 second window leaves the
	 * cameras shifted by the difference.
	 */
	static int amoutMove = 10;

	public static void addTutorial(JScene jsc, int idScene, int step) {
		if (G.uiTutorial != null) {
			// The tutorial is registered on the scene's input processors before it is handed the
			// scene id and step.
			jsc.addInputProcessorFirst(G.uiTutorial);
			G.uiTutorial.addTutorial(jsc, idScene, step);
		}
	}

	/**
	 * Mission ids 1 to 11 compare a counter against d.getNumber(), so a mission needing 5 kills
	 * passes at 5 or more. Ids 12 to 17 return a flag directly and ignore getNumber(). Any other
	 * id returns false. Keep the id mapping in step with getRequestMission.
	 */
	public static boolean checkComleteMission(DataMission d) {
		boolean isFinish=false;
		if (d.getID() == 1) {
			if(G.config.getKillEnemy() >= d.getNumber())
				isFinish = true;
		} else if (d.getID() == 2) {
			if(G.config.getTimesUpgradeMagic() >= d.getNumber())
				isFinish = true;
		} else if (d.getID() == 3) {
			if(G.config.getTimesUpgradeSkill() >= d.getNumber())
				isFinish = true;
		} else if (d.getID() == 4) {
			// For id 4 the mission's index selects which chapter's completion count is compared.
			if(G.config.getTimesCompleteChapter(d.getIndex())>= d.getNumber())
				isFinish = true;
		} else if (d.getID() == 5) {
			if(G.config.getLevelMC() >= d.getNumber())
				isFinish = true;
		}	
		else if (d.getID() == 6) {
			if(G.config.getTimePlayEndless()  >= d.getNumber())
				isFinish = true;
		}
		else if (d.getID() == 7) {
			// Ids 7 to 11 check boss kill counts for bosses 0 to 4 in order.
			if(G.config.getTimesKillBoss(0)  >= d.getNumber())
				isFinish = true;
		}
		else if (d.getID() == 8) {
			if(G.config.getTimesKillBoss(1)  >= d.getNumber())
				isFinish = true;	
		}
		else if (d.getID() == 9) {
			if(G.config.getTimesKillBoss(2)  >= d.getNumber())
				isFinish = true;
		}
		else if (d.getID() == 10) {
			if(G.config.getTimesKillBoss(3)  >= d.getNumber())
				isFinish = true;
		}
		else if (d.getID() == 11) {
			if(G.config.getTimesKillBoss(4)  >= d.getNumber())
				isFinish = true;
		}		
		else if (d.getID() == 12) {
			isFinish=G.config.mission_purchase;
		}
		else if (d.getID() == 13) {
			isFinish=G.config.mission_skill_all_enemy_in_stage_1;
		}
		else if (d.getID() == 14) {
			isFinish=G.config.isUnlockPet(0);
		}
		else if (d.getID() == 15) {
			isFinish=G.config.isUnlockPet(1);
		}
		else if (d.getID() == 16) {
			isFinish=G.config.isUnlockPet(2);
		}
		else if (d.getID() == 17) {
			isFinish=G.config.mission_unlock_magic;
		}		
		return isFinish;
	}

	/**
	 * Returns -1 for null or unparsable text, so a real "-1" cannot be told apart from a failure.
	 */
	public static float converFloat(String str) {
		float a = -1;
		try {
			a = Float.parseFloat(str);

		} catch (NullPointerException es) {

		} catch (NumberFormatException ex) {

		}
		return a;
	}

	public static int converInt(String str) {
		int a = -1;
		try {
			// Integer.parseInt throws NumberFormatException even for null, so this single catch
			// covers null input too.
			a = Integer.parseInt(str);

		} catch (NumberFormatException ex) {

		}
		return a;
	}

	/**
	 * Counts missions whose condition is met by the current counters but whose own isFinish flag
	 * is still false.
	 */
	public static int countCompleteMission() {
		int count = 0;
		for (int i = 0; i < G.config.getDataMission().length; i++) {
			if (checkComleteMission(G.config.getDataMission()[i]) == true
					&& G.config.getDataMission()[i].isFinish() == false) {
				count++;
			}
		}
		return count;
	}

	public static void decreaseMoney(int type, int money) {

		// Type 0 is gold and type 1 is diamonds. Any other type changes nothing.
		if (type == 0) {

			G.config.decreaseGold(money);

		} else if (type == 1) {
			G.config.decreaseDiamon(money);
		}

	}

	public static void disposeTutorial() {
	
		if (G.uiTutorial != null) {
			G.uiTutorial.dispose();
		}

	}

	/**
	 * Draws the region at its own size, centred on (x, y), with scale 1 and no rotation.
	 */
	public static void drawR(SpriteBatch spriteBatch, TextureRegion t, float x, float y) {
		drawR(spriteBatch, t, x, y, 1, 1, 0);
	}

	// angle is given in radians and converted to degrees for the batch
	public static void drawR(SpriteBatch spriteBatch, TextureRegion t, float x, float y, float sx, float sy,
			float angle) {
		float tw = t.getRegionWidth();
		float th = t.getRegionHeight();
		// The origin is half the region size, so scaling and rotation pivot about the centre point
		// (x, y).
		spriteBatch.draw(t, x - tw / 2, y - th / 2, tw / 2, th / 2, tw, th, sx, sy,
				angle * 57.295776f);
	}

	public static void drawRCoordinates(SpriteBatch spriteBatch, TextureRegion t, float x, float y, float originX,
			float originY, float sx, float sy, float angle) {
		float tw = t.getRegionWidth();
		float th = t.getRegionHeight();
		// Placement is still centred by half the region size, but the pivot is the caller's
		// origin, measured from the region's bottom-left corner.
		spriteBatch.draw(t, x - tw / 2, y - th / 2, originX, originY, tw, th, sx, sy,
				angle * 57.295776f);
	}

	/**
	 * Like drawRCoordinates, but uses the caller's width and height for both centring and size,
	 * which stretches the region.
	 */
	public static void drawRWH(SpriteBatch spriteBatch, TextureRegion t, float x, float y, float tw, float th,
			float originX, float originY, float sx, float sy, float angle) {
		spriteBatch.draw(t, x - tw / 2, y - th / 2, originX, originY, tw, th, sx, sy,
				angle * 57.295776f);
	}

	public static void drawTutorial() {
		if (G.uiTutorial != null) {
			G.uiTutorial.draw();
		}

	}

	/**
	 * Returns the current progress value for a mission id, with the same mapping as
	 * checkComleteMission. Flag missions give 1 or 0, and unknown ids give 0.
	 */
	public static int getRequestMission(int id, int index) {
		int number = 0;
		if (id == 1) {
			number = G.config.getKillEnemy();
		} else if (id == 2) {
			number = G.config.getTimesUpgradeMagic();
		} else if (id == 3) {
			number = G.config.getTimesUpgradeSkill();
		} else if (id == 4) {
			number = G.config.getTimesCompleteChapter(index);
		} else if (id == 5) {
			number = G.config.getLevelMC();
		} else if (id == 6) {
			number = G.config.getTimePlayEndless();
		} 
		else if (id == 7) {			
			number = G.config.getTimesKillBoss(0);
		}
		else if (id == 8) {			
			number = G.config.getTimesKillBoss(1);
		}		
		else if (id == 9) {			
			number = G.config.getTimesKillBoss(2);
		}
		else if (id == 10) {			
			number = G.config.getTimesKillBoss(3);
		}
		else if (id == 11) {
			number = G.config.getTimesKillBoss(4);
		}
		else if (id == 12) {										
			number = G.config.mission_purchase?1:0;
		}
		else if (id == 13) {											
			number = G.config.mission_skill_all_enemy_in_stage_1?1:0;
		}
		else if (id == 14) {	
			number = G.config.isUnlockPet(0)?1:0;
		}
		else if (id == 15) {
			number = G.config.isUnlockPet(1)?1:0;
		}
		else if (id == 16) {
			number = G.config.isUnlockPet(2)?1:0;
		}
		else if (id == 17) {	
			number = G.config.mission_unlock_magic?1:0;
		}		
		return number;
	}

	public static void increaseMoney(int type, int money) {
		if (type == 0) {
			G.config.increaseGold(money);
		} else if (type == 1) {
			G.config.increaseDiamon(money);
		}

	}

	/**
	 * Shakes both cameras up by amoutMove and schedules the move back 0.03 seconds later. Pending
	 * actions on imgLag serve as a busy flag, so a second call during the window returns false and
	 * does not stack offsets.
	 */
	public static boolean lagSreenStage(Image imgLag, final OrthographicCamera camera,final OrthographicCamera cameraInGame) {
				
		if(imgLag.getActions().size>0)
		return false;		
		// The z coordinate is set to 1 here and again in the restore.
		camera.position.set(camera.position.x, camera.position.y + amoutMove, 1 );
		cameraInGame.position.set(cameraInGame.position.x, cameraInGame.position.y + amoutMove, 1 );
		// The restore only runs if imgLag is acted on by its stage. It subtracts the offset rather
		// than saving the old position, so other camera moves made in between are kept.
		imgLag.addAction(Actions.delay(0.03f,Actions.run(new Runnable() {
		@Override
		public void run() {		
			camera.position.set(camera.position.x, camera.position.y - amoutMove, 1 );
			cameraInGame.position.set(cameraInGame.position.x, cameraInGame.position.y - amoutMove, 1 );			
		}
		})));
		return true;
		
	}

	public static String[] loadFileMission(FileHandle k, int index) {
		String[] p = new String[3];
		InputStream is = null;
		BufferedReader br = null;
		Scanner scanner = null;
		int countLine = 0;
		try {
			is = k.read();
			br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			scanner = new Scanner(br);
			scanner.useLocale(Locale.US);

			while (scanner.hasNextLine()) {
				// If the file has index or fewer lines, the loop ends with p[0] holding the last
				// line and p[1] and p[2] still null.
				p[0] = scanner.nextLine();
				if (countLine == index) {
					// If the file ends right after the matched line, nextLine throws and the catch
					// returns null instead of an array.
					p[1] = scanner.nextLine();

					p[2] = scanner.nextLine();
					break;
				}
				countLine++;
			}

			scanner.close();
			br.close();
			is.close();

		} catch (Exception e) {
			e.printStackTrace();
			p = null;
		}
		return p;
	}

	public static void showTextEffect(Group gr,Color color, String st, float x, float y) {
		final Label lable = new Label(st, G.uiFactory.labelstyleFont32);
		lable.setColor(color);
		// Centres the label on (x, y) using its preferred size.
		lable.setPosition(x - lable.getPrefWidth() / 2, y - lable.getPrefHeight() / 2);
		lable.setTouchable(Touchable.disabled);
		
		// The label floats 150 units up over one second, then removes itself from the group.
		lable.addAction(Actions.sequence(
				Actions.moveTo(lable.getX(), lable.getY() + 150, 1),
				Actions.run(new Runnable() {

					@Override
					public void run() {
						lable.clearActions();
						lable.clear();
						lable.remove();

					}
				})));
		gr.addActor(lable);
	}
	
	public static void showTextEffect(Group gr, String st, float x, float y) {
		final Label lable = new Label(st, G.uiFactory.labelstyleFont32);
		lable.setColor(Color.YELLOW);
		// Unlike the colour overload, (x, y) is the label's bottom-left corner and the colour is
		// always yellow.
		lable.setPosition(x, y);
		lable.setTouchable(Touchable.disabled);
		
		lable.addAction(Actions.sequence(
				Actions.moveTo(lable.getX(), lable.getY() + 150, 1),
				Actions.run(new Runnable() {

					@Override
					public void run() {
						lable.clearActions();
						lable.clear();
						lable.remove();

					}
				})));
		gr.addActor(lable);
	}
	public static void showTextEffectToRunable(Group gr, String st, float x, float y,final Runnable run_) {
		final Label lable = new Label(st, G.uiFactory.labelstyleFont32);
		lable.setColor(Color.YELLOW);
		lable.setPosition(x, y);
		lable.setTouchable(Touchable.disabled);
		
		lable.addAction(Actions.sequence(
				Actions.moveTo(lable.getX(), lable.getY() + 150, 1),
				Actions.run(new Runnable() {

					@Override
					public void run() {
						lable.clearActions();						
						lable.clear();
						lable.remove();						
						// The callback runs after the label has been removed, and a null callback
						// is allowed.
						if(run_!=null){
							run_.run();
						}

					}
				})));
		gr.addActor(lable);
	}
	public static void updateTutorial(float delta) {
		if (G.uiTutorial != null) {
			// Advances the tutorial's actions by delta seconds. It is called alongside
			// drawTutorial, which renders it.
			G.uiTutorial.act(delta);
		}

	}

	public Group createHighScoreboard(String level, String name, String score) {
		return null;
	}

}
