import com.altero.group.angrydragon.specific.U;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

/**
 * Writes the game's plain placeholder data files into the folder given as the argument (a tool of
 * the build, run by tools/generate-assets.sh, which encrypts them afterwards):
 * level_values, description, action and timeaction (every key of U, one rule per family),
 * ms/ms1.m to ms/ms17.m (missions) and wave/lvl0 to lvl24, lvl100, lvl101, lvl102 (waves).
 */
public class DataGenerator {
	static final Map<String, String[]> NAMES = Map.ofEntries(
			Map.entry("LAVA", new String[] {"Lava", "Meteor", "Mega Meteor"}),
			Map.entry("THUNDER", new String[] {"Lighting", "Thunder Storm", "Mega Storm"}),
			Map.entry("KAME", new String[] {"Kame", "Kamejoko", "Mega kame"}),
			Map.entry("MC", new String[] {"Thorn", "ERROL", "Dagura"}),
			Map.entry("RUPY", new String[] {"Ruby"}), Map.entry("DAKOTA", new String[] {"Dakota"}),
			Map.entry("LOKI", new String[] {"Loki"}), Map.entry("FIREBALL", new String[] {"Fireball"}),
			Map.entry("COMETBALL", new String[] {"Comet"}), Map.entry("ELECTRICBALL", new String[] {"Bolt Ball"}),
			Map.entry("ICEBALL", new String[] {"Ice Ball"}), Map.entry("FIREWORKBALL", new String[] {"Fireworks"}),
			Map.entry("FOLLOWBALL", new String[] {"Following"}), Map.entry("TWISTEDBALL", new String[] {"Twisted"}),
			Map.entry("SWEEPBALL", new String[] {"Sweeping fire"}));
	static final List<String> SKILLS = List.of("LAVA", "THUNDER", "KAME"), PETS = List.of("RUPY", "DAKOTA", "LOKI"),
			GUNS = List.of("FIREBALL", "COMETBALL", "ELECTRICBALL", "ICEBALL", "FIREWORKBALL", "FOLLOWBALL", "TWISTEDBALL", "SWEEPBALL");
	/** Enemy kinds WaveSystems spawns (24 is the transform item; 100 would index past [15][40]). */
	static final int[] KINDS = IntStream.rangeClosed(1, 39).filter(k -> k != 3 && k != 6 && k != 24).toArray();
	static Path out;

	public static void main(String[] args) throws Exception {
		out = Path.of(args[0]);
		StringBuilder values = new StringBuilder(), texts = new StringBuilder();
		for (Field f : U.class.getFields()) {
			if (!f.getType().isArray()) continue;
			String n = f.getName();
			int[][] ids = f.get(null) instanceof int[] row ? new int[][] {row} : (int[][]) f.get(null);
			for (int a = 0; a < ids.length; a++)
				for (int b = 0; b < ids[a].length; b++)
					if (n.startsWith("KTR_")) texts.append(",\"" + ids[a][b] + "\":\"" + text(n, a, b) + "\"");
					else values.append(",\"" + ids[a][b] + "\":" + (float) value(n, a, b));
		}
		write("level_values", "{" + values.substring(1) + "}");
		write("description", "{" + texts.substring(1) + "}");
		// Boss skill sequences [pattern][row][step]: skills 1-3 in turn, 2 s idle after each.
		StringBuilder action = new StringBuilder(), time = new StringBuilder();
		for (int k = 0; k < 3; k++)
			for (int j = 0; j < 3; j++)
				for (int i = 0; i < 7; i++) {
					String open = i > 0 ? "," : j > 0 ? "],[" : k > 0 ? "]],[[" : "[[[";
					action.append(open + ((i + k) % 3 + 1));
					time.append(open + "2.0");
				}
		write("action", action + "]]]");
		write("timeaction", time + "]]]");
		missions();
		waves();
	}

	/** Third word of a key, such as ICEBALL in KI_GUN_ICEBALL_DAMGE. */
	static String word(String n) {
		String w = n.split("_")[2];
		return w.equals("ELECTRIC") ? "ELECTRICBALL" : w;
	}

	static String text(String n, int a, int b) {
		String family = n.split("_")[1];
		// magic levels show as stored (0-20); shots, dragons and pets show one more
		return NAMES.get(family.equals("MC") ? "MC" : word(n))[a] + " level " + (family.equals("SKILL") ? b : b + 1);
	}

	/** a, b: the key's indexes; a 1-D array comes as a = 0. */
	static double value(String n, int a, int b) {
		String key = n.substring(3).replaceFirst("^(SKILL|GUN|PET)_[A-Z]+_", "$1_");
		String w = word(n); // k: the magic family, shot or pet the key belongs to
		int k = Math.max(SKILLS.indexOf(w), Math.max(GUNS.indexOf(w), PETS.indexOf(w)));
		int bossLevel = 1 + (5 * b + 4) / 2; // enemy level of boss b's stage (see waves)
		return switch (key) {
			// magic [tier a][level b]; k: 0 lava, 1 thunder, 2 kame
			case "SKILL_DANGE" -> (30 + 10 * b) * (1 + a);
			case "SKILL_MANA" -> 20 + 5 * a + b / 2; // at most 40, below the least max mana (50)
			case "SKILL_PREQUIRE_LEVEL_MC" -> 2 * k + 5 * a + b / 2;
			case "SKILL_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER" -> a == 0 ? 0 : 5 + b / 2;
			case "SKILL_PRICE" -> a == 0 ? 150 * (b + 1) : a * (2 + b / 4); // tier 0 in eggs, others in diamonds
			case "SKILL_QUANTITY" -> 3 + 2 * a + b / 5;
			case "SKILL_TIME_OUT" -> 3 + a;
			case "SKILL_TIME_PENDING" -> 0.5;
			// player level b: exp to reach b + 1, diamonds given on reaching it
			case "EXP_LEVEL_MC" -> 50 + 25 * b;
			case "EXP_DIAMON_REWARD" -> 1 + b / 5;
			// dragon [a][level b]
			case "MC_HP" -> (100 + 20 * b) * (4 + a) / 4;
			case "MC_MANA" -> 50 + 5 * b + 10 * a;
			case "MC_MONEY_UP" -> 500 * a + 100 * (b + 1);
			case "MC_UNIT", "GUN_UNIT_PRICE", "PET_UNIT_PRICE" -> 0; // eggs
			// enemy [level a][kind b]
			case "ENEMY_DAMGE" -> enemyDamage(a);
			case "ENEMY_HP" -> enemyHp(a);
			case "ENEMY_EGG" -> 10 + 5 * a;
			case "ENEMY_EXP" -> 3 + a;
			case "ENEMY_TIME_PENDING" -> 2.5;
			case "ENEMY_PERCENT_SPEED" -> 1 + 0.02 * a;
			// shot k at level b
			case "GUN_DAMGE" -> 10 + 5 * b;
			case "GUN_SPEED" -> 700;
			case "GUN_TIME_PENDING" -> 0.3;
			case "GUN_PRICE" -> 100 * (b + 1) + 100 * k;
			// pet k at level b
			case "PET_DAMGE" -> 8 + 4 * b;
			case "PET_PRIQUIRED_LEVEL_MC" -> 2 + 3 * k + b;
			case "PET_PRICE" -> 300 * (k + 1) + 150 * b;
			case "PET_TIME_PENDING" -> 0.8;
			case "PET_SPEED" -> 600;
			// boss b (1-D) or boss a, skill level b (2-D): ten times an enemy of its stage
			case "BOSS_HP" -> 10 * enemyHp(bossLevel);
			case "BOSS_EXP" -> 10 * (3 + bossLevel);
			case "BOSS_EGG" -> 10 * (10 + 5 * bossLevel);
			case "BOSS_DAMAGE" -> enemyDamage(1 + (5 * a + 4) / 2) * (2 + b) / 2;
			case "BOSS_SPEED" -> 300 + 50 * b;
			case "BOSS_TIME_PENDING" -> 1.0;
			case "BOSS_QUALITY" -> 3 + 2 * b;
			default -> throw new IllegalStateException("no rule for " + n);
		};
	}

	static int enemyHp(int level) {
		return 25 + 20 * level;
	}

	static int enemyDamage(int level) {
		return 5 + 3 * level;
	}

	/** Title, description (%1$d goal, %2$d tier + 1), unit (0 eggs, 1 diamonds), goal per tier. */
	static void missions() throws Exception {
		String[][] ms = {
				{"Kill %1$d enemies", "Defeat %1$d enemies", "0", "20 100 300 1000"},
				{"Magic level %1$d", "Upgrade a magic to level %1$d", "1", "2 5 10 20"},
				{"Shot level %1$d", "Upgrade a shot to level %1$d", "0", "2 5 10 20"},
				{"Chapter %2$d", "Beat the boss of chapter %2$d", "1", "1 1 1 1 1"},
				{"Player level %1$d", "Reach player level %1$d", "1", "2 5 10 20 30"},
				{"Endless %1$d", "Play endless mode over a minute %1$d times", "0", "1 3 10"},
				null, null, null, null, null,
				{"Shopper", "Buy something in the shop", "1", "1"},
				{"Clean sweep", "Kill every enemy of a stage", "1", "1"},
				{"Ruby", "Unlock the pet Ruby", "1", "1"},
				{"Dakota", "Unlock the pet Dakota", "1", "1"},
				{"Loki", "Unlock the pet Loki", "1", "1"},
				{"New magic", "Unlock a new magic", "1", "1"}};
		for (int c = 1; c <= 5; c++)
			ms[5 + c] = new String[] {"Chapter " + c + " boss x%1$d", "Beat the chapter " + c + " boss %1$d times", "1", "1 3 5"};
		for (int id = 1; id <= 17; id++) {
			String[] m = ms[id - 1], goals = m[3].split(" ");
			StringBuilder sb = new StringBuilder();
			for (int t = 0; t < goals.length; t++) {
				int goal = Integer.parseInt(goals[t]), reward = m[2].equals("0") ? 200 * (t + 1) : t + 1;
				sb.append(String.format(m[0], goal, t + 1) + "\n" + goal + " " + reward + " " + m[2] + "\n"
						+ String.format(m[1], goal, t + 1) + "\n");
			}
			write("ms/ms" + id + ".m", sb.toString());
		}
	}

	static int next; // walks KINDS so every kind comes up in turn

	/** Waves of three lines: seconds (or "style seconds"), a title, then 7-token spawn groups. */
	static void waves() throws Exception {
		for (int s = 0; s < 25; s++) {
			boolean boss = s % 5 == 4;
			int level = 1 + s / 2;
			StringBuilder sb = new StringBuilder();
			for (int w = 0; w < (boss ? 3 : 4); w++)
				sb.append(wave(level, (s * 3 + w) % 25, w == 1 ? 9 + s % 7 : -1));
			if (boss) { // the boss of chapter s / 5 + 1 closes its level; its waves end when it dies
				sb.append("-1 8\nBoss\n" + -(s / 5 + 1) + " 1 1 1 " + (1 + s / 10) + " 8 50\n");
				// Bosses after the first leave at each HP band (ControlWaveBoss: 2 bands for the
				// second, 3 for the others): a short wave, then a -100 command calls the boss back.
				// Eight enemies a wave keep 3 stars (90 % of the enemy total) in reach, as the boss
				// and the commands count in that total but are never killed.
				for (int band = 0; band < (s == 4 ? 0 : s == 9 ? 2 : 3); band++)
					sb.append("6\nWave\n1 4 0 1 " + level + " 8 -1 1 4 0.5 1 " + level + " 8 -1\n-1 2\nReturn\n-100 1 0 1 1 0 50\n");
			}
			write("wave/lvl" + s, sb.toString());
		}
		write("wave/lvl101", "12\nWave 1\n1 3 0 2 1 8 50\n12\nWave 2\n2 3 0 2 1 8 -1\n"
				+ "12\nWave 3\n1 2 0 2 1 22 30 24 1 2 1 1 9 60\n");
		next = 0;
		write("wave/lvl100", wave(1, 0, 9) + wave(1, 7, -1) + wave(2, 23, 14));
		write("wave/lvl102", wave(2, 8, -1) + wave(3, 18, 12) + wave(3, 6, -1));
	}

	/** A 10 s wave: 3 of one kind in a row dropping eggs, 2 of the next at random heights dropping item,
	 * and a transform item carrying power-up transform when it is not -1. */
	static String wave(int level, int item, int transform) {
		String a = KINDS[next++ % KINDS.length] + " 3 0 1.5 " + level + " 8 " + (20 + 15 * (next % 5));
		String b = KINDS[next++ % KINDS.length] + " 2 3 2 " + level + " " + item + " -1";
		return "10\nWave\n" + a + " " + b + (transform < 0 ? "" : " 24 1 5 1 " + level + " " + transform + " 50") + "\n";
	}

	static void write(String name, String content) throws Exception {
		Path p = out.resolve(name);
		Files.createDirectories(p.getParent());
		Files.writeString(p, content);
	}
}
