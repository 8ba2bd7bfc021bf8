/*
 * Runs enemy spawning for one level as an Artemis system. The constructor reads the level's wave
 * file, and for the endless map style a second looping file, into parallel lists: one WaveData
 * timer and one WaveDatas group list per wave, matched by index. Each frame processSystem counts
 * down the active wave's groups, creates entities through EntityFactory when a group's delays run
 * out, and advances once the groups are spent and the wave timer reaches zero. After the last wave
 * the endless style swaps in the reset loop lists; other styles clear the waves, so later frames
 * run the win and lose delays, reporting through LevelShare.
 */
package com.altero.group.angrydragon.system;

import com.artemis.systems.VoidEntitySystem;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Vector2;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.scene.JGUIGameScene;
import com.altero.group.angrydragon.scene.JGUIWinScene;
import com.altero.group.angrydragon.specific.Def;
import com.altero.group.angrydragon.specific.EntityFactory;
import com.altero.group.angrydragon.specific.LevelShare;
import com.altero.group.angrydragon.specific.U;
import com.altero.group.common.C;
import com.altero.group.common.G;
import com.altero.group.common.Helper;
import com.s.m.future.crypto.JEncryptedInteger;
import com.s.m.future.file.JFileHandle;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Scanner;

/**
 * The loader adds one entry to both waves and waveDatas per wave, so the two lists stay the same
 * length and are indexed together by nextWaveIndex.
 */
public class WaveSystems extends VoidEntitySystem {
	/**
	 * One spawn group read from a seven-value block of a wave file: which enemy kind, how many,
	 * when the group starts and how long between spawns. The counters are used up during play and
	 * restored by reset from the saved copies.
	 */
	public class EnemyWaveData {
		/**
		 * ID selects the entity kind in processSystem; numbers is the count still to spawn, and
		 * iSaveNumber is the count from the file, used by reset.
		 */
		private int ID = -1, level = 0, numbers = 0, iSaveNumber = 0;

		/**
		 * timeStart counts down to the group's first eligible frame; currentTimePending counts
		 * down between spawns and is refilled from timePending each time an enemy is released.
		 */
		private float timeStart = 0, iSaveTimeStart = 0, timePending = 0,
				currentTimePending = 0;

		/**
		 * Raw row value from the file; processSystem multiplies it by 6.4 and picks a random
		 * height when the result is negative.
		 */
		private int axisY = 0;

		/**
		 * Starts at -1 and is overwritten by the constructor; read back through getIDItem and
		 * passed to each created Def.
		 */
		private JEncryptedInteger item = new JEncryptedInteger(-1);

		/**
		 * The start time and count are also saved here so that reset can restore the group for the
		 * endless loop.
		 */
		public EnemyWaveData(final int ID, final int level, final int numbers,
				final int item, final float timeStart, final float timePending,
				final int axisY) {
			setID(ID);
			setLevel(level);
			setNunber(numbers);
			setIDtem(item);
			setTimeStart(timeStart);
			setTimePanding(timePending);
			setY(axisY);
			setiSaveNumber(numbers);
			this.iSaveTimeStart = timeStart;
		}

		public void decreaseTimeCreate(final float d) {
			this.timeStart -= d;
		}

		public void decreaseTimePending(final float d) {
			currentTimePending -= d;
		}

		public int getID() {
			return ID;
		}

		public int getIDItem() {
			return item.get();
		}

		public int getLevel() {
			return level;
		}

		public int getNunber() {
			return numbers;
		}

		public int getY() {
			return axisY;
		}

		public int getiSaveNumber() {
			return iSaveNumber;
		}

		public boolean isCreateEnemy() {
			return timeStart <= 0f;
		}

		/**
		 * Releases at most one enemy per call. When the interval has run out and some enemies
		 * remain, it refills the interval, decrements the count and returns true. Any overshoot
		 * below zero is dropped, so intervals round up to whole frames. Example: numbers 3 and
		 * timePending 1.5 release three enemies about 1.5 delta units apart, after which every
		 * call returns false.
		 */
		public boolean isNextEnemy() {
			boolean isNextEnemy = false;
			if (currentTimePending <= 0f && numbers > 0) {
				currentTimePending = timePending;

				numbers--;
				isNextEnemy = true;
			}
			return isNextEnemy;
		}

		/**
		 * Restores the file values and refills the interval, so the first spawn again waits a full
		 * timePending after the start delay.
		 */
		public void reset() {
			numbers = iSaveNumber;
			timeStart = iSaveTimeStart;
			currentTimePending = timePending;
		}

		public void setID(final int iD) {
			ID = iD;
		}

		public void setIDtem(final int item) {
			this.item.set(item);
		}

		public void setLevel(final int level) {
			this.level = level;
		}

		public void setNunber(final int numbers) {
			this.numbers = numbers;
		}

		/**
		 * Also refills the running interval, so the first spawn after the start delay waits the
		 * full interval.
		 */
		public void setTimePanding(final float timePanding) {
			timePending = timePanding;
			currentTimePending = timePending;
		}

		public void setTimeStart(final float timeStart) {
			this.timeStart = timeStart;
		}

		public void setY(final int y) {
			axisY = y;
		}

		public void setiSaveNumber(final int iSaveNumber) {
			this.iSaveNumber = iSaveNumber;
		}

	}

	/**
	 * Timer and text for one wave. Style 0 is a normal wave. A negative style comes from a first
	 * file value below zero, and it makes processSystem treat group IDs as boss commands.
	 */
	public class WaveData {
		/**
		 * time is the configured minimum duration; timeCurrentWave is the countdown that
		 * isNextWave checks.
		 */
		private float time = 0f, timeCurrentWave = 0f;

		private String sTitle = "";

		private int style = 0;

		private String sDescription = "";

		public WaveData(final float time, final int iStyle,
				final String sDescription) {
			this.time = time;
			style = iStyle;
			timeCurrentWave = time;
			this.sDescription = sDescription;
		}

		public WaveData(final float time, final int iStyle, final String sTitle,
				final String sDescription) {
			this(time, iStyle, sDescription);
			this.sTitle = sTitle;
		}

		/**
		 * Used when the first line holds a positive wait time; gives style 0 and an empty title.
		 */
		public WaveData(final int time, final String sDescription) {
			this(time, 0, sDescription);
		}

		public void decreaseTimeWave(final float d) {
			timeCurrentWave -= d;
		}

		public String getDescription() {
			return sDescription;
		}

		public int getStyle() {
			return style;
		}

		public float getTime() {
			return time;
		}

		/**
		 * Returns the configured duration, not the countdown held in timeCurrentWave.
		 */
		public float getTimeCurrent() {
			return time;
		}

		public String getTitle() {
			return sTitle;
		}

		/**
		 * True once the countdown is at or below zero. processSystem advances only when the wave's
		 * groups are also finished.
		 */
		public boolean isNextWave() {
			return timeCurrentWave <= 0;
		}

		public void reset() {
			timeCurrentWave = time;
		}

		/**
		 * Changes only the configured time; the running countdown picks it up on the next reset.
		 */
		public void setTime(final int time) {
			this.time = time;
		}
	}

	/**
	 * The spawn groups of one wave, all iterated together each frame while that wave is active.
	 */
	public class WaveDatas {
		ArrayList<EnemyWaveData> enemyWave = new ArrayList<WaveSystems.EnemyWaveData>();

		public void add(final EnemyWaveData enemyData) {
			enemyWave.add(enemyData);
		}

		public ArrayList<EnemyWaveData> getListEnemy() {
			return enemyWave;
		}

		/**
		 * Sums the counts still to spawn, so the result falls as enemies are released. Before play
		 * it equals the file totals.
		 */
		public int getNumberEnemyWave() {
			int nE = 0;
			for (final WaveSystems.EnemyWaveData data : enemyWave) {
				nE = nE + data.getNunber();
			}
			return nE;
		}

		/**
		 * Complete when no group has an enemy left to release. An empty list passes the loop and
		 * yields true.
		 */
		public boolean isCompleteWave() {
			if (enemyWave.isEmpty() || enemyWave == null) {
				new Error("Wave null or empty");
			}
			for (final WaveSystems.EnemyWaveData data : enemyWave) {
				if (data.getNunber() > 0) {
					return false;
				}
			}
			return true;
		}

		/**
		 * Removes by ArrayList equality. EnemyWaveData defines no equals here, so the exact
		 * instance must be passed.
		 */
		public void removeEnemyWaves(final EnemyWaveData enemyData) {
			if (!enemyWave.isEmpty() && enemyWave != null) {
				enemyWave.remove(enemyData);
			}
		}

		/**
		 * Restores every group's count, start delay and interval; used on the loop lists before
		 * each endless pass.
		 */
		public void resetWave() {
			if (enemyWave.isEmpty() || enemyWave == null) {
				new Error("Wave null or empty");
			}
			for (final WaveSystems.EnemyWaveData data : enemyWave) {
				data.reset();
			}
		}
	}
	/**
	 * Filled in with the level number, so level 3 gives wave/lvl3. The endless loop uses 102.
	 */
	private static final String LEVEL_WAVE_PATH_FORMAT = "wave/lvl%d";

	private LevelShare levelShared = null;

	/**
	 * One WaveData per wave in file order. Replaced by wavesLoop once the endless loop starts.
	 */
	private ArrayList<WaveData> waves = new ArrayList<WaveData>();

	/**
	 * Loop waves read from the lvl102 file; filled only for the endless map style.
	 */
	private ArrayList<WaveData> wavesLoop = new ArrayList<WaveData>();

	/**
	 * Group lists parallel to waves, one per wave.
	 */
	private ArrayList<WaveDatas> waveDatas = new ArrayList<WaveSystems.WaveDatas>();

	private ArrayList<WaveDatas> waveDatasLoop = new ArrayList<WaveSystems.WaveDatas>();

	/**
	 * The wave at nextWaveIndex. It stays on the last wave once the index passes the end, so that
	 * wave's countdown keeps running.
	 */
	WaveData waveData;

	/**
	 * Index into waves. It reaches waves.size() after the last wave, which triggers the
	 * end-of-waves handling.
	 */
	private int nextWaveIndex = 0;

	/**
	 * Delays, in world delta units, before the win scene is pushed and for the lose countdown. The
	 * counters below start full.
	 */
	private float timeDelayWave = 5, timeDelayLose = 1;

	private float timeCurrentLoseDelay = timeDelayLose;

	private float timeCurrentDelayWave = timeDelayWave;

	/**
	 * Set from the active group list at the end of each frame's spawn pass and read on the next
	 * frame to decide whether to advance.
	 */
	private boolean isCompleteWave = false;

	/**
	 * Guards the win push so the win scene is pushed only once.
	 */
	private boolean isGoScene = true;

	private int level = 0;

	private EntityFactory entityFactory;

	/**
	 * Cleared at the first wave with a negative style and never set again, so later
	 * getTotalTimeWave calls skip every wave.
	 */
	boolean boTimeWave = true;

	public WaveSystems(final EntityFactory entityFactory,
			LevelShare levelShared, final int iLevel) {

		// levelShared must be set before loading, because the loader adds each group's count to
		// it.
		this.level = iLevel;
		this.levelShared = levelShared;
		this.entityFactory = entityFactory;
		// Load default wave
		loadWaveFromFile(JFileHandle.internal(C.RESOURCE_KEY,
				String.format(LEVEL_WAVE_PATH_FORMAT, this.level)), waveDatas,
				waves);
		// [START]Load wave loop
		if (levelShared.getStyleMap() == JGUIGameScene.STYLE_MAP.ENLESS) {
			// Loop waves are loaded only for the endless style. Their enemy counts also go through
			// increaseTutoalEnemy, but the totals below use only the default lists.
			loadWaveFromFile(JFileHandle.internal(C.RESOURCE_KEY,
					String.format(LEVEL_WAVE_PATH_FORMAT, 102)), waveDatasLoop,
					wavesLoop);
		}
		// [END]Load wave loop
		this.levelShared.setTimeLevel(this.getTotalTimeWave());
		// These totals are taken after both loads and cover the default waves only.
		this.levelShared.setNumberWave(waves.size());
		this.levelShared.setTotalEnemyLevel(this.getTotlalEnemy());
		this.levelShared.setWaveSystem(this);
	}

	/**
	 * Counts the win delay down despite the name. It is reset to full on every frame while waves
	 * are running.
	 */
	private void increateTimeDelay(final float d) {
		timeCurrentDelayWave -= d;
	}

	private void increateTimeDelayLose(final float d) {
		timeCurrentLoseDelay -= d;
	}

	/**
	 * Uses strictly below zero, so the win fires once the summed deltas exceed timeDelayWave,
	 * which starts at 5.
	 */
	private boolean isFinishLevel() {
		return timeCurrentDelayWave < 0;
	}

	private boolean isFinishLevelLose() {
		return timeCurrentLoseDelay < 0;
	}

	/**
	 * Reads the waves of a level file into the given lists.
	 * 
	 * @param fileHandle
	 * @param waveDatas
	 * @param waves
	 */

	private void loadWaveFromFile(final FileHandle fileHandle,
			final ArrayList<WaveDatas> waveDatas,
			final ArrayList<WaveData> waves) {
		// Reads the whole file. I/O errors are printed, and the lists keep whatever waves were
		// read before the failure.
		try {
			final InputStream in = fileHandle.read();
			final BufferedReader br = new BufferedReader(
					new InputStreamReader(in, "UTF-8"));

			// Each wave takes three lines:
			// Line 1 <wait time> or, when the first value is <= 0,
			// <style> <time>
			// Line 2 description
			// Line 3 groups of: int ID, int Numbers, float timeStart,
			// float timePending, int Level, int Item, int y
			final Scanner scanner = new Scanner(br);
			scanner.useLocale(Locale.US);
			String[] sLine;
			int timeWait = 0;
			while (scanner.hasNextLine()) {
				sLine = scanner.nextLine().split(" ");
				// The int cast truncates, so a first value of 0.5 becomes 0 and takes the style
				// branch.
				timeWait = (int) Helper.converFloat(sLine[0]);
				/* Add new WaveData */
				if (timeWait > 0) {
					// Example: a line holding 45 gives a normal wave of time 45; the next line is
					// its description.
					waves.add(new WaveData(timeWait, scanner.nextLine()));
				} else {
					// Example: a line -1 30 gives style -1 (a boss wave) and time 30, while 0 30
					// gives style 0 and time 30. Any value of zero or below needs a second token.
					waves.add(new WaveData(Helper.converFloat(sLine[1]), timeWait,
							scanner.nextLine()));
				}

				// The third line holds all groups and is read token by token, so each group must
				// supply all seven values in order.
				final Scanner scanEnemy = new Scanner(scanner.nextLine());
				final WaveDatas ewD = new WaveDatas();
				while (scanEnemy.hasNext()) {
					// next returns a single whitespace-free token, so the split yields just that
					// token.
					sLine = scanEnemy.next().split(" ");
					final int ID = (int) Helper.converFloat(sLine[0]);
					final int numbers = (int) Helper.converFloat(scanEnemy.next());
					final float timeStart = Helper.converFloat(scanEnemy.next());
					final float timePending = Helper.converFloat(scanEnemy.next());
					final int level = (int) Helper.converFloat(scanEnemy.next());
					final int item = (int) Helper.converFloat(scanEnemy.next());
					final int y = (int) Helper.converFloat(scanEnemy.next());
					levelShared.increaseTutoalEnemy(numbers);
					// The file level is stored minus one, so a file value of 1 reaches the Def as
					// 0.
					ewD.add(new EnemyWaveData(ID, level - 1, numbers, item,
							timeStart, timePending, y));
				}
				// One group list is added per wave, even when the third line is empty, which keeps
				// waveDatas aligned with waves.
				waveDatas.add(ewD);
				scanEnemy.close();
			}
			scanner.close();
			br.close();
			in.close();

		} catch (final UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * True below level 24. Both win branches in processSystem push a scene with the same
	 * arguments, so this only selects which branch runs.
	 */
	private boolean nextLevel() {
		return level < 24;
	}

	private void resetTimeDelay() {
		timeCurrentDelayWave = timeDelayWave;
	}

	private void resetTimeDelayLose() {
		timeCurrentLoseDelay = timeDelayLose;
	}

	/**
	 * Emptying waves makes the next processSystem frame take the win/lose branch instead of
	 * spawning.
	 */
	public void clearWaveData() {
		waves.clear();
	}

	/**
	 * Sums positive wave times up to the first negative-style wave; that wave and all after it are
	 * skipped. Example: times 30 and 40, then a boss wave of 60, then 20, give 70.
	 */
	public float getTotalTimeWave() {
		float timeWaves = 0f;
		for (int i = 0; i < waves.size(); i++) {
			final float time = waves.get(i).getTime();
			if (waves.get(i).getStyle() < 0)
				boTimeWave = false;
			if (time > 0 && boTimeWave)
				timeWaves += time;
		}
		return timeWaves;
	}

	public int getTotlalEnemy() {
		int total = 0;
		for (int i = 0; i < waveDatas.size(); i++) {
			total += waveDatas.get(i).getNumberEnemyWave();
		}
		return total;
	}

	/**
	 * Random height from 100 to 539, used when a group's scaled row is negative.
	 */
	public int getY() {
		return G.rand.nextInt(440) + 100;
	}

	/**
	 * Called on each world update. The order each frame is: end-of-waves or boss check, wave
	 * selection, advance check, spawn pass over the active groups, wave countdown, then the
	 * end-of-waves transition.
	 */
	@Override
	protected void processSystem() {
		final float d = world.getDelta();
		// Spawning pauses while waves is empty, while the player entity is inactive, or while a
		// boss action is running.
		if (waves.isEmpty()
				|| (!levelShared.getEntityPlayer().isActive() || levelShared.actionBoss)) {
			// No waves to run: handle win / lose
			if (levelShared.actionBoss
					&& levelShared.getEntityPlayer().isActive()) {
				// Dang play BOSS

			} else {
				// Handle Win / Lose
				if (G.sceneManager.isSceneTopMost(levelShared
						.getUiGameScene())) {
					// Runs only while the game scene is topmost, so both delays stop while another
					// scene covers it.
					if (levelShared.getEntityPlayer().isActive()) {
						if (isFinishLevel() && nextLevel() && isGoScene) {
							// Win
							isGoScene = false;
							G.sceneManager.pushScene(new JGUIWinScene(
									levelShared.getStyleMap(), level,
									levelShared.getExp(),
									levelShared.getEggCollition(), 0,
									levelShared));
						} else if (isFinishLevel() && !nextLevel()
								&& isGoScene) {
							// Hoàn thành hết toàn bộ Level
							isGoScene = false;
							G.sceneManager.pushScene(new JGUIWinScene(
									levelShared.getStyleMap(), level,
									levelShared.getExp(),
									levelShared.getEggCollition(), 0,
									levelShared));
						}
						// Keeps counting down even after the scene is pushed; isGoScene prevents a
						// second push.
						increateTimeDelay(d);
					} else if (!levelShared.getEntityPlayer().isActive()) {
						// Lose
						increateTimeDelayLose(d);
					}
				}
			}
			return;
		} else {
			/** Waves are running: keep the win / lose delays full */

			resetTimeDelay();
			// Keeping both delays full means the win delay always runs its full length from the
			// frame the waves run out.
			resetTimeDelayLose();
		}

		if (nextWaveIndex < waves.size()) {
			// Reference check, so LevelShare is told only when the wave changes.
			if (this.waveData != waves.get(nextWaveIndex)) {
				waveData = waves.get(nextWaveIndex);
				levelShared.setTimeWaveCurrent(waveData.getTimeCurrent());
			}
		}

		if (null != waveData) {

			// Advancing needs the previous frame's pass to have spent every group and the wave
			// countdown to be at zero, so whichever finishes later decides.
			if (isCompleteWave && nextWaveIndex < waves.size()
					&& waves.get(nextWaveIndex).isNextWave()) {
				nextWaveIndex++;
				levelShared.setIndexCurrentWave(nextWaveIndex);
			}
			// nextWaveIndex never goes negative, so this block runs every frame.
			if (nextWaveIndex >= 0) {
				isCompleteWave = false;
				// After the last wave the index equals waves.size(). Clamping reuses the last
				// group list, which is already spent, so isCompleteWave stays true.
				final int i = nextWaveIndex >= waveDatas.size() ? waveDatas
						.size() - 1 : nextWaveIndex;
				final WaveDatas enemyWave = waveDatas.get(i);
				for (final EnemyWaveData data : enemyWave.getListEnemy()) {
					// Groups whose start delay has not run out neither count down their interval
					// nor spawn.
					if (data.isCreateEnemy()) {
						data.decreaseTimePending(d);
						if (data.isNextEnemy()) {
							// Example: a row of 50 gives a height of 320, while a row of -1 gives
							// -6.4 and is replaced by getY.
							float yy = data.getY() * 6.4f;
							if (yy < 0)
								yy = getY();
							// In a negative-style wave, IDs are boss commands. -100 only sets
							// controlWaveBoss. -1 to -5 play boss music, create an alert
							// decoration and one boss, reset bossDie and hide the banner. Other
							// IDs create nothing.
							if (waveData.getStyle() < 0) {
								switch (data.getID()) {
								case -100:
									levelShared.controlWaveBoss = true;
									break;
								case -5:
									levelShared.getUiGameScene().playMusicBoss();
									entityFactory.create(new Def(
											new Vector2(0f, 320), new Vector2(
													-1f, 0f), 1,
											U.DECORATION,
											Armor.ArmorKind.ALERT_BOSS, 8, 10).setID(0));
									entityFactory.create(new Def(
											new Vector2(1260f, 200f),
											new Vector2(-1f, 0f),
											data.getLevel(), U.ENEMY,
											Armor.ArmorKind.BOSS_TAPE, data.getIDItem(), 10).setID(4));
									levelShared.bossDie = false;
									G.flatformNative.hideBanner();
									break;
								case -4:
									levelShared.getUiGameScene().playMusicBoss();
									entityFactory.create(new Def(
											new Vector2(0f, 320), new Vector2(
													-1f, 0f), 1,
											U.DECORATION,
											Armor.ArmorKind.ALERT_BOSS, 8, 10).setID(0));
									entityFactory.create(new Def(
											new Vector2(1260f, 320),
											new Vector2(-1f, 0f),
											data.getLevel(), U.ENEMY,
											Armor.ArmorKind.BOSS_GRIFFIN, data.getIDItem(), 10).setID(3));
									levelShared.bossDie = false;
									G.flatformNative.hideBanner();
									break;
								case -3:
									levelShared.getUiGameScene().playMusicBoss();
									entityFactory.create(new Def(
											new Vector2(0f, 300), new Vector2(
													-1f, 0f), 1,
											U.DECORATION,
											Armor.ArmorKind.ALERT_BOSS, 8, 10).setID(0));
									entityFactory.create(new Def(
											new Vector2(1260f, 200f),
											new Vector2(-1f, 0f),
											data.getLevel(), U.ENEMY,
											Armor.ArmorKind.BOSS_LAVA, data.getIDItem(), 10).setID(2));
									levelShared.bossDie = false;
									G.flatformNative.hideBanner();
									break;
								case -2:
									levelShared.getUiGameScene().playMusicBoss();
									entityFactory.create(new Def(
											new Vector2(0f, 300), new Vector2(
													-1f, 0f), 1,
											U.DECORATION,
											Armor.ArmorKind.ALERT_BOSS, 8, 10).setID(0));
									entityFactory.create(new Def(
											new Vector2(1260f, 300f),
											new Vector2(-1f, 0f),
											data.getLevel(), U.ENEMY,
											Armor.ArmorKind.BOSS_VILLAGE, data.getIDItem(), 10).setID(1));
									levelShared.bossDie = false;
									G.flatformNative.hideBanner();
									break;
								case -1:
									levelShared.getUiGameScene().playMusicBoss();
									entityFactory.create(new Def(
											new Vector2(0f, 300), new Vector2(
													-1f, 0f), 1,
											U.DECORATION,
											Armor.ArmorKind.ALERT_BOSS, 8, 10).setID(0));
									entityFactory.create(new Def(
											new Vector2(1260f, 300f),
											new Vector2(-1f, 0f),
											data.getLevel(), U.ENEMY,
											Armor.ArmorKind.BOSS_TREE, data.getIDItem(), 10).setID(0));
									levelShared.bossDie = false;
									G.flatformNative.hideBanner();
									break;
								}
							} else {
								// Normal waves map positive IDs to enemy kinds spawned at height
								// yy and x 1060, or x 960 for IDs 24 and 100. The second vector's
								// x is set per kind. An ID with no case creates nothing, but its
								// count has already been reduced.
								switch (data.getID()) {
								case 1: {
									entityFactory.create(new Def(
											new Vector2(1060f, yy), new Vector2(
													-.5f, 0), data.getLevel(),
											U.ENEMY,
											Armor.ArmorKind.ENEMY_EYE_ONE, data
													.getIDItem(), 100)
											.setID(data.getID()));
								}
									break;
								case 2: {
									entityFactory.create(new Def(
											new Vector2(1060f, yy), new Vector2(
													-1f, 0), data.getLevel(),
											U.ENEMY,
											Armor.ArmorKind.ENEMY_EYE_TWO, data
													.getIDItem(), 100)
											.setID(data.getID()));
								}
									break;
								case 4: {
									entityFactory.create(new Def(
											new Vector2(1060f, yy), new Vector2(
													-1f, 0), data.getLevel(),
											U.ENEMY,
											Armor.ArmorKind.ENEMY_EYE_FOUR, data
													.getIDItem(), 100)
											.setID(data.getID()));
								}
									break;
								case 5: {
									entityFactory.create(new Def(
											new Vector2(1060f, yy), new Vector2(
													-.5f, 0), data.getLevel(),
											U.ENEMY,
											Armor.ArmorKind.ENEMY_EYE_FIVE, data
													.getIDItem(), 100)
											.setID(data.getID()));
								}
									break;

								case 7: {
									entityFactory.create(new Def(
											new Vector2(1060f, yy), new Vector2(
													-.5f, 0), data.getLevel(),
											U.ENEMY,
											Armor.ArmorKind.ENEMY_EYE_SEVEN, data.getIDItem(), 100).setID(data.getID()));
								}
									break;
								case 8: {
									entityFactory.create(new Def(
											new Vector2(1060f, yy), new Vector2(
													-1f, 0), data.getLevel(),
											U.ENEMY,
											Armor.ArmorKind.ENEMY_EYE_EIGHT, data
													.getIDItem(), 100)
											.setID(data.getID()));
								}
									break;
								case 9: {
									entityFactory.create(new Def(
											new Vector2(1060f, yy), new Vector2(
													-1f, 0), data.getLevel(),
											U.ENEMY,
											Armor.ArmorKind.ENEMY_EYE_NICE, data
													.getIDItem(), 100)
											.setID(data.getID()));
								}
									break;
								case 10: {
									entityFactory.create(new Def(
											new Vector2(1060f, yy), new Vector2(
													-1f, 0), data.getLevel(),
											U.ENEMY,
											Armor.ArmorKind.ENEMY_EYE_TEN, data
													.getIDItem(), 100)
											.setID(data.getID()));
								}
									break;
								// bite
								case 11: {
									entityFactory.create(new Def(
											new Vector2(1060f, yy), new Vector2(
													-1f, 0), data.getLevel(),
											U.ENEMY,
											Armor.ArmorKind.ENEMY_BITE_ONE, data
													.getIDItem(), 100)
											.setID(data.getID()));
								}
									break;
								case 12: {
									entityFactory.create(new Def(
											new Vector2(1060f, yy), new Vector2(
													-1f, 0), data.getLevel(),
											U.ENEMY,
											Armor.ArmorKind.ENEMY_BITE_TWO, data
													.getIDItem(), 100)
											.setID(data.getID()));
								}
									break;
								case 14: {
									entityFactory.create(new Def(
											new Vector2(1060f, yy), new Vector2(
													-1f, 0), data.getLevel(),
											U.ENEMY,
											Armor.ArmorKind.ENEMY_BITE_THREE, data
													.getIDItem(), 100)
											.setID(data.getID()));
								}
									break;
								case 13: {
									entityFactory.create(new Def(
											new Vector2(1060f, yy), new Vector2(
													-1f, 0), data.getLevel(),
											U.ENEMY,
											Armor.ArmorKind.ENEMY_DARTS_ONE, data
													.getIDItem(), 100)
											.setID(data.getID()));
								}
									break;
								case 15: {
									entityFactory.create(new Def(
											new Vector2(1060f, yy), new Vector2(
													-1f, 0), data.getLevel(),
											U.ENEMY,
											Armor.ArmorKind.ENEMY_BITE_FOUR, data
													.getIDItem(), 100)
											.setID(data.getID()));
								}
									break;
								case 16: {
									entityFactory.create(new Def(
											new Vector2(1060f, yy), new Vector2(
													-1f, 0), data.getLevel(),
											U.ENEMY,
											Armor.ArmorKind.ENEMY_BITE_FIVE, data
													.getIDItem(), 100)
											.setID(data.getID()));
								}
									break;
								case 17: {
									entityFactory.create(new Def(
											new Vector2(1060f, yy), new Vector2(
													-1f, 0), data.getLevel(),
											U.ENEMY,
											Armor.ArmorKind.ENEMY_DARTS_TWO, data
													.getIDItem(), 100)
											.setID(data.getID()));
								}
									break;
								case 18: {
									entityFactory.create(new Def(
											new Vector2(1060f, yy), new Vector2(
													-.2f, 0), data.getLevel(),
											U.ENEMY,
											Armor.ArmorKind.ENEMY_BITE_SIX, data
													.getIDItem(), 100)
											.setID(data.getID()));
								}
									break;
								case 19: {
									entityFactory.create(new Def(
											new Vector2(1060f, yy), new Vector2(
													-.2f, 0), data.getLevel(),
											U.ENEMY,
											Armor.ArmorKind.ENEMY_BITE_SEVEN, data
													.getIDItem(), 100)
											.setID(data.getID()));
								}
									break;
								case 20: {
									entityFactory.create(new Def(
											new Vector2(1060f, yy), new Vector2(
													-.2f, 0), data.getLevel(),
											U.ENEMY,
											Armor.ArmorKind.ENEMY_BITE_EIGHT, data
													.getIDItem(), 100)
											.setID(data.getID()));
								}
									break;
								case 21: {
									entityFactory.create(new Def(
											new Vector2(1060f, yy), new Vector2(
													-.2f, 0), data.getLevel(),
											U.ENEMY,
											Armor.ArmorKind.ENEMY_BITE_NINE, data
													.getIDItem(), 100)
											.setID(data.getID()));
								}
									break;
								// ghost
								case 22:
									entityFactory.create(new Def(
											new Vector2(1060f, yy), new Vector2(
													-1f, 0), data.getLevel(),
											U.ENEMY,
											Armor.ArmorKind.ENEMY_GHOST_ONE, data
													.getIDItem(), 100)
											.setID(data.getID()));
									break;
								case 23:
									entityFactory.create(new Def(
											new Vector2(1060f, yy), new Vector2(
													-.5f, 0), data.getLevel(),
											U.ENEMY,
											Armor.ArmorKind.ENEMY_GHOST_TWO, data
													.getIDItem(), 100)
											.setID(data.getID()));
									break;
								case 25:
									entityFactory.create(new Def(
											new Vector2(1060f, yy), new Vector2(
													-.5f, 0), data.getLevel(),
											U.ENEMY,
											Armor.ArmorKind.ENEMY_GHOST_THREE, data
													.getIDItem(), 100)
											.setID(data.getID()));
									break;
								case 26:
									entityFactory.create(new Def(
											new Vector2(1060f, yy), new Vector2(
													-.5f, 0), data.getLevel(),
											U.ENEMY,
											Armor.ArmorKind.ENEMY_GHOST_FOUR, data
													.getIDItem(), 100)
											.setID(data.getID()));
									break;
								case 27:
									entityFactory.create(new Def(
											new Vector2(1060f, yy), new Vector2(
													-.5f, 0), data.getLevel(),
											U.ENEMY,
											Armor.ArmorKind.ENEMY_GHOST_FIVE, data
													.getIDItem(), 100)
											.setID(data.getID()));
									break;
								case 28:
									entityFactory.create(new Def(
											new Vector2(1060f, yy), new Vector2(
													-.5f, 0), data.getLevel(),
											U.ENEMY,
											Armor.ArmorKind.ENEMY_GHOST_SIX, data
													.getIDItem(), 100)
											.setID(data.getID()));
									break;
								case 100:
									/*
									 * enemy transform
									 */
									entityFactory.create(new Def(
											new Vector2(960f, yy), new Vector2(
													-1, 0), data.getLevel(),
											U.ENEMY,
											Armor.ArmorKind.ENEMY_TRANSFORM_ITEM, data
													.getIDItem(), 100)
											.setID(data.getID()));
									break;
								case 24:
									entityFactory.create(new Def(
											new Vector2(960f, yy), new Vector2(
													-1f, 0), data.getLevel(),
											U.ENEMY,
											Armor.ArmorKind.ENEMY_TRANSFORM_ITEM, data
													.getIDItem(), 100)
											.setID(data.getID()));
									break;
								case 29:
									entityFactory.create(new Def(
											new Vector2(1060f, yy), new Vector2(
													-.5f, 0), data.getLevel(),
											U.ENEMY,
											Armor.ArmorKind.ENEMY_4, data.getIDItem(), 100).setID(data.getID()));
									break;
								case 30:
									entityFactory.create(new Def(
											new Vector2(1060f, yy), new Vector2(
													-.5f, 0), data.getLevel(),
											U.ENEMY,
											Armor.ArmorKind.ENEMY_GRIFFIN_1, data.getIDItem(), 100).setID(data.getID()));
									break;
								case 31:
									entityFactory.create(new Def(
											new Vector2(1060f, yy), new Vector2(
													-.5f, 0), data.getLevel(),
											U.ENEMY,
											Armor.ArmorKind.ENEMY_GRIFFIN_2, data.getIDItem(), 100).setID(data.getID()));
									break;
								case 32:
									entityFactory.create(new Def(
											new Vector2(1060f, yy), new Vector2(
													-.5f, 0), data.getLevel(),
											U.ENEMY,
											Armor.ArmorKind.ENEMY_GRIFFIN_3, data.getIDItem(), 100).setID(data.getID()));
									break;
								case 33:
									entityFactory.create(new Def(
											new Vector2(1060f, yy), new Vector2(
													-.5f, 0), data.getLevel(),
											U.ENEMY,
											Armor.ArmorKind.ENEMY_GRIFFIN_4, data.getIDItem(), 100).setID(data.getID()));
									break;
								case 34:
									entityFactory.create(new Def(
											new Vector2(1060f, yy), new Vector2(
													-.5f, 0), data.getLevel(),
											U.ENEMY,
											Armor.ArmorKind.ENEMY_THUONGLUONG_1,
											data.getIDItem(), 100).setID(data
											.getID()));
									break;
								case 35:
									entityFactory.create(new Def(
											new Vector2(1060f, yy), new Vector2(
													-.5f, 0), data.getLevel(),
											U.ENEMY,
											Armor.ArmorKind.ENEMY_THUONGLUONG_2,
											data.getIDItem(), 100).setID(data
											.getID()));
									break;
								case 36:
									entityFactory.create(new Def(
											new Vector2(1060f, yy), new Vector2(
													-.5f, 0), data.getLevel(),
											U.ENEMY,
											Armor.ArmorKind.ENEMY_THUONGLUONG_3,
											data.getIDItem(), 100).setID(data
											.getID()));
									break;
								case 37:
									entityFactory.create(new Def(
											new Vector2(1060f, yy), new Vector2(
													-.5f, 0), data.getLevel(),
											U.ENEMY,
											Armor.ArmorKind.ENEMY_THUONGLUONG_4,
											data.getIDItem(), 100).setID(data
											.getID()));
									break;
								case 38:
									entityFactory.create(new Def(
											new Vector2(1060f, yy), new Vector2(
													-1f, 0), data.getLevel(),
											U.ENEMY,
											Armor.ArmorKind.ENEMY_THIEUTHAN, data
													.getIDItem(), 100)
											.setID(data.getID()));
									break;
								case 39:
									entityFactory.create(new Def(
											new Vector2(1060f, yy), new Vector2(
													-1f, 0), data.getLevel(),
											U.ENEMY,
											Armor.ArmorKind.ENEMY_ELEPHENFLY, data
													.getIDItem(), 100)
											.setID(data.getID()));
									break;
								}
							}
						}
					}
					// Count down the spawn start time
					data.decreaseTimeCreate(d);
				}
				// Recomputed after each pass and read on the next frame to decide whether to
				// advance.
				isCompleteWave = enemyWave.isCompleteWave();
			}
			// Count down the current wave time
			waveData.decreaseTimeWave(d);
			// Ends the wave list only when the index is past the last wave, its groups are spent,
			// and getReceiveEntity reports no enemy-side entities left.
			if (nextWaveIndex == waves.size() && isCompleteWave
					&& !(levelShared.getReceiveEntity(U.ENEMY, Armor.ArmorKindSide.ENEMY).size() > 0)) {
				// Hoi sinh wave
				if (levelShared.getStyleMap() == JGUIGameScene.STYLE_MAP.ENLESS) {
					// Bắt đầu xử lý LOOPS
					for (final WaveData data : wavesLoop) {
						// The loop lists are reset first so that a repeated pass starts with full
						// counts and timers.
						data.reset();
					}
					for (final WaveDatas datas : waveDatasLoop) {
						datas.resetWave();
					}
					// On the first pass the default lists are emptied. On later passes waves
					// already is the loop list, and clearing it would erase the loop.
					if (waves != wavesLoop) {
						waves.clear();
						waveDatas.clear();
					}
					waves = wavesLoop;
					waveDatas = waveDatasLoop;
					// On the next frame the reference check selects loop wave 0 as the new
					// waveData.
					nextWaveIndex = 0;
				} else {
					// Next Level
					waves.clear();
				}
			}
		}
	}

}
