/*
 * Holds the game's tuning numbers as a map from integer ids to floats, a map from ids to
 * description text, and two three-level tables of boss actions and their delays. The constructor
 * fills all four from JSON resources through loadValue, which also keeps a copy of the numbers so
 * a later call can put them back. readFromExcelFile fills the same maps and tables from a local
 * spreadsheet cell by cell, using id arrays from U as keys and nextCol to walk across columns. It
 * writes into the action tables in place, so it needs loadValue to have run first. Private helpers
 * scale, shift or overwrite entries, and callers read through f, i and dtr, which throw an Error
 * for an unknown id.
 */
package com.altero.group.angrydragon.specific;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.badlogic.gdx.utils.StreamUtils;
import com.altero.group.common.C;
import com.altero.group.common.G;
import com.s.m.future.file.JFileHandle;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import jxl.NumberCell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

public class LevelValues {
	/**
	 * Each of the four JSON names is a resource name passed to JFileHandle.internal together with
	 * C.RESOURCE_KEY; the spreadsheet name below is opened from local storage instead.
	 */
	private static final String JSON_FILE = "level_values";
	private static final String EXCEL_FILE = "level_values.xls";
	private static final String JSON_FILE_DESCRIPTION = "description";
	private static final String JSON_FILE_TIME_ACTION = "timeaction";
	private static final String JSON_FILE_ACTION = "action";
	/**
	 * Live numeric values keyed by id; the adjusting helpers and readFromExcelFile change this map
	 * in place.
	 */
	private HashMap<Integer, Float> values = new HashMap<Integer, Float>();
	/**
	 * Copy of values taken right after the first JSON load; while it is null, loadValue parses the
	 * files, and once it is set, loadValue copies it back into a fresh values map.
	 */
	private HashMap<Integer, Float> values_cash;
	/**
	 * Description text keyed by id; loadValue and readFromExcelFile both write it, and dtr reads
	 * it.
	 */
	private HashMap<Integer, String> description = new HashMap<Integer, String>();
	/**
	 * Shared parser for every JSON read in loadValue; it is set up in the constructor before any
	 * parsing happens.
	 */
	private Json json;

	/**
	 * Builds the parser first, because loadValue depends on it and on the "f" tag to turn JSON
	 * values back into Float objects.
	 */
	public LevelValues() {
		super();
		json = new Json(JsonWriter.OutputType.json);
		json.addClassTag("f", Float.class);
		// Runs after the action and timeDelayAction field initializers, so the arrays parsed here
		// replace the empty 5x3x7 ones.
		loadValue();
	}

	/**
	 * Reads one cell by its spreadsheet reference, such as "D3", and casts it to NumberCell. A
	 * text or blank cell therefore fails with a ClassCastException instead of giving a default.
	 * The double value is narrowed to float.
	 */
	private float fast(Sheet sheet, String column) {
		return (float) ((NumberCell) sheet.getCell(column)).getValue();
	}

	/**
	 * Builds the reference by joining column and row, so ("AB", 7) reads cell AB7.
	 */
	private float fast(Sheet sheet, String column, int row) {
		return fast(sheet, column + row);
	}

	/**
	 * Turns a cell holding a whole-number percent into a fraction, so 25 becomes 0.25.
	 */
	private float fastPercent(Sheet sheet, String column) {
		return fast(sheet, column) / 100F;
	}

	private float fastPercent(Sheet sheet, String column, int row) {
		return fast(sheet, column, row) / 100F;
	}

	/**
	 * Gives the share that is left after the percent is taken away. For example, a cell holding 25
	 * gives 1 - 0.25 = 0.75.
	 */
	private float fastPercentReduce(Sheet sheet, String column, int row) {
		return 1F - fastPercent(sheet, column, row);
	}

	/**
	 * Returns the cell's contents as text, whatever the cell type, so numbers come back in their
	 * displayed form.
	 */
	private String fastString(Sheet sheet, String column) {
		return sheet.getCell(column).getContents();
	}

	private String fastString(Sheet sheet, String column, int row) {
		return fastString(sheet, column + row);
	}

	/**
	 * Multiplies each listed entry by (1 + percent). For example, 10 with percent 0.15 gives 11.5,
	 * or 11 when force_int is set. Every id must already be in values, because a missing one
	 * unboxes null and throws.
	 */
	private void increaseArrayByPercent(int[] ids, float percent,
			boolean force_int) {
		for (int i = 0; i < ids.length; i++) {
			float v = values.get(ids[i]) * (1 + percent);
			if (force_int) {
				// The int cast truncates toward zero, so it rounds down for positive values and up
				// for negative ones.
				v = (int) v;
			}
			values.put(ids[i], v);
		}
	}

	/**
	 * Adds a fixed amount to each listed entry. Unlike reduceArrayByValue, there is no clamp, so a
	 * negative value can push a result below zero.
	 */
	private void increaseArrayByValue(int[] ids, float value, boolean force_int) {
		for (int i = 0; i < ids.length; i++) {
			float v = values.get(ids[i]) + value;
			if (force_int) {
				v = (int) v;
			}
			values.put(ids[i], v);
		}
	}

	/**
	 * Single-id form of increaseArrayByPercent, with the same rule that the id must be present and
	 * the same truncation when force_int is set.
	 */
	private void increaseByPercent(int id, float percent, boolean force_int) {
		float v = values.get(id) * (1 + percent);
		v = force_int ? (int) v : v;
		values.put(id, v);
	}

	/**
	 * Treats a cell as empty unless it holds a number. Any failure while fetching it, such as a
	 * reference outside the sheet, is swallowed and also reported as empty.
	 */
	private static boolean isNull(Sheet sheet, String column, int row) {
		boolean result = true;
		try {
			if (sheet.getCell(column + row) instanceof NumberCell)
				result = false;
		} catch (Exception e) {

		}
		return result;
	}

	/**
	 * Reads the values resource as a map of string keys to Float. The "f" class tag makes the
	 * values come back as Float, and each key is parsed to an int. Description text is read the
	 * same way, and then the two boss tables are read.
	 */
	private void loadValue() {
		if (values_cash == null) {
			HashMap<?, ?> m = json.fromJson(HashMap.class, JFileHandle.internal(C.RESOURCE_KEY, JSON_FILE).readString());
			Iterator<?> it = m.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry pair = (Map.Entry) it.next();
				// A key that is not a decimal integer throws NumberFormatException, and a value
				// that is not a Float throws ClassCastException. Either one stops the load
				// partway.
				values.put(Integer.parseInt((String)pair.getKey()), (Float)pair.getValue());
			}
			
			m = json.fromJson(HashMap.class, JFileHandle.internal(C.RESOURCE_KEY, JSON_FILE_DESCRIPTION).readString());
			it = m.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry pair = (Map.Entry) it.next();
				description.put(Integer.parseInt((String)pair.getKey()), (String)pair.getValue());
			}
			
			// The table sizes come from the JSON, not from the field initializers, and
			// readFromExcelFile indexes them up to [2][2][6].
			action = json.fromJson(int[][][].class, JFileHandle.internal(C.RESOURCE_KEY, JSON_FILE_ACTION).readString());
			timeDelayAction = json.fromJson(float[][][].class, JFileHandle.internal(C.RESOURCE_KEY, JSON_FILE_TIME_ACTION).readString());
			// The copy is made only after every file has loaded, so it holds exactly the JSON
			// numbers, before any helper has adjusted them.
			values_cash = new HashMap<Integer, Float>(values);
		} else {
			// Copies into a new map, so later edits to values never touch the saved copy. Only the
			// numbers are restored; descriptions and the action tables are left as they are.
			values = new HashMap<Integer, Float>(values_cash);
		}

	}
	
	/**
	 * Moves a spreadsheet column label one step forward, working from the last letter with a carry
	 * like an odd counter. "A" gives "B", "AZ" gives "BA" and "ZZ" gives "AAA". An empty string
	 * comes back unchanged.
	 */
	private static String nextCol(String c){
		char [] cs = c.toCharArray();
		for (int i = cs.length-1; i >= 0; i--){
			// A trailing 'Z' wraps to 'A' and carries into the letter on its left. On the first
			// letter, though, the carry means every letter was 'Z'.
			if (cs[i] == 'Z'){
				if (i > 0){
					cs[i] = 'A';
					continue;
				} else {
					// In that all-'Z' case the label grows by one letter and becomes all 'A's, so
					// "Z" gives "AA".
					char [] cs2 = new char[c.length()+1];
					for (int j =0; j < cs2.length; j++)
						cs2[j] = 'A';
					return String.valueOf(cs2);
				}
			} else {
				// The first letter that is not 'Z' takes the carry and stops the walk, so the
				// letters to its left stay as they are.
				cs[i]++;
				break;
			}
		}
		return String.valueOf(cs);
	}

	/**
	 * Overwrites values, descriptions and the action tables from the spreadsheet sheets, with
	 * fixed row and column positions for each block. It writes into the tables created by
	 * loadValue, so it must run after the constructor.
	 */
	private void readFromExcelFile() {
		Workbook workbook = null;

		InputStream is = null;
		try {
			is = Gdx.files.local(EXCEL_FILE).read();
			// Read or format failures are swallowed here and show up only as a null workbook in
			// the check below.
			workbook = Workbook.getWorkbook(is);
		} catch (BiffException e) {
		}

		catch (IOException e) {
		} finally {
			StreamUtils.closeQuietly(is);
		}

		// Throws Error, not Exception, so a normal catch of Exception around this call will not
		// stop it.
		if (workbook == null) {
			throw new Error(G.t.message_cannot_readfile_excel);
		}

		Sheet sheet_level = workbook.getSheet("MC level");
		Sheet sheet_mc = workbook.getSheet("MC");
		Sheet sheet_skill = workbook.getSheet("Skill");
		Sheet sheet_enemy = workbook.getSheet("Enemy");
		Sheet sheet_gun = workbook.getSheet("Upgrade Bullets");
		Sheet sheet_pet = workbook.getSheet("Pet");
		Sheet sheet_boss = workbook.getSheet("Boss");

		// Skill blocks have 21 levels each and start 23 rows apart: lava tiers at rows 3, 26 and
		// 49, thunder at 72, 95 and 118, and kame at 141, 164 and 187. For example, lava tier 1 at
		// level 0 reads D26. Column C is the description and D through K are the numbers.
		for (int i = 0; i < 21; i++) {

			/*
			 * LAVA
			 */
			values.put(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_MC[0][i],
					fast(sheet_skill, "D", i + 3)); // level mc request
			values.put(
					U.KI_SKILL_LAVA_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[0][i],
					fast(sheet_skill, "E", i + 3)); // level skill mc request
			values.put(U.KI_SKILL_LAVA_DANGE[0][i],
					fast(sheet_skill, "F", i + 3)); // dân
			values.put(U.KF_SKILL_LAVA_TIME_OUT[0][i],
					fast(sheet_skill, "G", i + 3)); // time out
			values.put(U.KF_SKILL_LAVA_TIME_PENDING[0][i],
					fast(sheet_skill, "H", i + 3)); // time pending
			values.put(U.KI_SKILL_LAVA_QUANTITY[0][i],
					fast(sheet_skill, "I", i + 3)); // quantity
			values.put(U.KI_SKILL_LAVA_MANA[0][i],
					fast(sheet_skill, "J", i + 3)); // mana
			values.put(U.KI_SKILL_LAVA_PRICE[0][i],
					fast(sheet_skill, "K", i + 3)); // gold
			description.put(U.KTR_SKILL_LAVA_DESCRIPTION[0][i],
					fastString(sheet_skill, "C", i + 3)); // description

			// Second lava tier; same column layout as the first, 23 rows lower.
			values.put(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_MC[1][i],
					fast(sheet_skill, "D", i + 26)); // level mc request
			values.put(
					U.KI_SKILL_LAVA_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[1][i],
					fast(sheet_skill, "E", i + 26)); // level skill mc request
			values.put(U.KI_SKILL_LAVA_DANGE[1][i],
					fast(sheet_skill, "F", i + 26)); // dan
			values.put(U.KI_SKILL_LAVA_MANA[1][i],
					fast(sheet_skill, "J", i + 26)); // mana
			values.put(U.KI_SKILL_LAVA_PRICE[1][i],
					fast(sheet_skill, "K", i + 26)); // gold
			values.put(U.KI_SKILL_LAVA_QUANTITY[1][i],
					fast(sheet_skill, "I", i + 26)); // quantity
			values.put(U.KF_SKILL_LAVA_TIME_OUT[1][i],
					fast(sheet_skill, "G", i + 26)); // time out
			values.put(U.KF_SKILL_LAVA_TIME_PENDING[1][i],
					fast(sheet_skill, "H", i + 26)); // time pending
			description.put(U.KTR_SKILL_LAVA_DESCRIPTION[1][i],
					fastString(sheet_skill, "C", i + 26)); // description

			values.put(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_MC[2][i],
					fast(sheet_skill, "D", i + 49)); // level mc request
			values.put(
					U.KI_SKILL_LAVA_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[2][i],
					fast(sheet_skill, "E", i + 49)); // level skill mc request
			values.put(U.KI_SKILL_LAVA_DANGE[2][i],
					fast(sheet_skill, "F", i + 49)); // dan
			values.put(U.KI_SKILL_LAVA_MANA[2][i],
					fast(sheet_skill, "J", i + 49)); // mana
			values.put(U.KI_SKILL_LAVA_PRICE[2][i],
					fast(sheet_skill, "K", i + 49)); // gold
			values.put(U.KI_SKILL_LAVA_QUANTITY[2][i],
					fast(sheet_skill, "I", i + 49)); // quantity
			values.put(U.KF_SKILL_LAVA_TIME_OUT[2][i],
					fast(sheet_skill, "G", i + 49)); // time out
			values.put(U.KF_SKILL_LAVA_TIME_PENDING[2][i],
					fast(sheet_skill, "H", i + 49)); // time pending
			description.put(U.KTR_SKILL_LAVA_DESCRIPTION[2][i],
					fastString(sheet_skill, "C", i + 49)); // description

			/*
			 * THUNDER
			 */
			values.put(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_MC[0][i],
					fast(sheet_skill, "D", i + 72)); // level mc request
			values.put(
					U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[0][i],
					fast(sheet_skill, "E", i + 72)); // level skill mc request
			values.put(U.KI_SKILL_THUNDER_DANGE[0][i],
					fast(sheet_skill, "F", i + 72)); // dân
			values.put(U.KI_SKILL_THUNDER_MANA[0][i],
					fast(sheet_skill, "J", i + 72)); // mana
			values.put(U.KI_SKILL_THUNDER_PRICE[0][i],
					fast(sheet_skill, "K", i + 72)); // gold
			values.put(U.KI_SKILL_THUNDER_QUANTITY[0][i],
					fast(sheet_skill, "I", i + 72)); // quantity
			values.put(U.KF_SKILL_THUNDER_TIME_OUT[0][i],
					fast(sheet_skill, "G", i + 72)); // time out
			values.put(U.KF_SKILL_THUNDER_TIME_PENDING[0][i],
					fast(sheet_skill, "H", i + 72)); // time pending
			description.put(U.KTR_SKILL_THUNDER_DESCRIPTION[0][i],
					fastString(sheet_skill, "C", i + 72)); // description

			values.put(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_MC[1][i],
					fast(sheet_skill, "D", i + 95)); // level mc request
			values.put(
					U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[1][i],
					fast(sheet_skill, "E", i + 95)); // level skill mc request
			values.put(U.KI_SKILL_THUNDER_DANGE[1][i],
					fast(sheet_skill, "F", i + 95)); // dan
			values.put(U.KI_SKILL_THUNDER_MANA[1][i],
					fast(sheet_skill, "J", i + 95)); // mana
			values.put(U.KI_SKILL_THUNDER_PRICE[1][i],
					fast(sheet_skill, "K", i + 95)); // gold
			values.put(U.KI_SKILL_THUNDER_QUANTITY[1][i],
					fast(sheet_skill, "I", i + 95)); // quantity
			values.put(U.KF_SKILL_THUNDER_TIME_OUT[1][i],
					fast(sheet_skill, "G", i + 95)); // time out
			values.put(U.KF_SKILL_THUNDER_TIME_PENDING[1][i],
					fast(sheet_skill, "H", i + 95)); // time pending
			description.put(U.KTR_SKILL_THUNDER_DESCRIPTION[1][i],
					fastString(sheet_skill, "C", i + 95)); // description

			values.put(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_MC[2][i],
					fast(sheet_skill, "D", i + 118)); // level mc request
			values.put(
					U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[2][i],
					fast(sheet_skill, "E", i + 118)); // level skill mc request
			values.put(U.KI_SKILL_THUNDER_DANGE[2][i],
					fast(sheet_skill, "F", i + 118)); // dan
			values.put(U.KI_SKILL_THUNDER_MANA[2][i],
					fast(sheet_skill, "J", i + 118)); // mana
			values.put(U.KI_SKILL_THUNDER_PRICE[2][i],
					fast(sheet_skill, "K", i + 118)); // gold
			values.put(U.KI_SKILL_THUNDER_QUANTITY[2][i],
					fast(sheet_skill, "I", i + 118)); // quantity
			values.put(U.KF_SKILL_THUNDER_TIME_OUT[2][i],
					fast(sheet_skill, "G", i + 118)); // time out
			values.put(U.KF_SKILL_THUNDER_TIME_PENDING[2][i],
					fast(sheet_skill, "H", i + 118)); // time pending
			description.put(U.KTR_SKILL_THUNDER_DESCRIPTION[2][i],
					fastString(sheet_skill, "C", i + 118)); // description

			/*
			 * KAME
			 */
			values.put(U.KI_SKILL_KAME_PREQUIRE_LEVEL_MC[0][i],
					fast(sheet_skill, "D", i + 141)); // level mc request
			values.put(
					U.KI_SKILL_KAME_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[0][i],
					fast(sheet_skill, "E", i + 141)); // level skill mc request
			values.put(U.KI_SKILL_KAME_DANGE[0][i],
					fast(sheet_skill, "F", i + 141)); // dân
			values.put(U.KI_SKILL_KAME_MANA[0][i],
					fast(sheet_skill, "J", i + 141)); // mana
			values.put(U.KI_SKILL_KAME_PRICE[0][i],
					fast(sheet_skill, "K", i + 141)); // gold
			values.put(U.KF_SKILL_KAME_TIME_OUT[0][i],
					fast(sheet_skill, "G", i + 141)); // time out
			description.put(U.KTR_SKILL_KAME_DESCRIPTION[0][i],
					fastString(sheet_skill, "C", i + 141)); // description

			values.put(U.KI_SKILL_KAME_PREQUIRE_LEVEL_MC[1][i],
					fast(sheet_skill, "D", i + 164)); // level mc request
			values.put(
					U.KI_SKILL_KAME_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[1][i],
					fast(sheet_skill, "E", i + 164)); // level skill mc request
			values.put(U.KI_SKILL_KAME_DANGE[1][i],
					fast(sheet_skill, "F", i + 164)); // dan
			values.put(U.KI_SKILL_KAME_MANA[1][i],
					fast(sheet_skill, "J", i + 164)); // mana
			values.put(U.KI_SKILL_KAME_PRICE[1][i],
					fast(sheet_skill, "K", i + 164)); // gold
			values.put(U.KF_SKILL_KAME_TIME_OUT[1][i],
					fast(sheet_skill, "G", i + 164)); // time out
			description.put(U.KTR_SKILL_KAME_DESCRIPTION[1][i],
					fastString(sheet_skill, "C", i + 164)); // description

			values.put(U.KI_SKILL_KAME_PREQUIRE_LEVEL_MC[2][i],
					fast(sheet_skill, "D", i + 187)); // level mc request
			values.put(
					U.KI_SKILL_KAME_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[2][i],
					fast(sheet_skill, "E", i + 187)); // level skill mc request
			values.put(U.KI_SKILL_KAME_DANGE[2][i],
					fast(sheet_skill, "F", i + 187)); // dan
			values.put(U.KI_SKILL_KAME_MANA[2][i],
					fast(sheet_skill, "J", i + 187)); // mana
			values.put(U.KI_SKILL_KAME_PRICE[2][i],
					fast(sheet_skill, "K", i + 187)); // gold
			values.put(U.KF_SKILL_KAME_TIME_OUT[2][i],
					fast(sheet_skill, "G", i + 187)); // time out
			description.put(U.KTR_SKILL_KAME_DESCRIPTION[2][i],
					fastString(sheet_skill, "C", i + 187)); // description

		}

		// Level progress runs across row 2 (exp) and row 3 (diamond reward), one column per level,
		// starting at B.
		String s = "B";
		for (int i = 0; i < 99; i++) {
			values.put(U.KI_EXP_LEVEL_MC[i], fast(sheet_level, s, 2)); // exp
			values.put(U.KI_EXP_DIAMON_REWARD[i],
					fast(sheet_level, s, 3)); // diamond
			// After 99 steps the last column read is CV. Column Z is used at i=24, and AA follows
			// at i=25.
			s = nextCol(s);
		}

		// The main character has three tiers of 31 rows each, starting at rows 3, 36 and 69.
		// Columns B to E are numbers and F is the description.
		for (int i = 0; i < 31; i++) {
			values.put(U.KI_MC_HP[0][i], fast(sheet_mc, "B", i + 3)); // hp
			values.put(U.KI_MC_MANA[0][i], fast(sheet_mc, "C", i + 3)); // mana
			values.put(U.KI_MC_MONEY_UP[0][i], fast(sheet_mc, "D", i + 3)); // gold
			values.put(U.KI_MC_UNIT[0][i], fast(sheet_mc, "E", i + 3)); // gold
			description.put(U.KTR_MC_DESCRIPTION[0][i],
					fastString(sheet_mc, "F", i + 3)); // description

			values.put(U.KI_MC_HP[1][i], fast(sheet_mc, "B", i + 36)); // hp
			values.put(U.KI_MC_MONEY_UP[1][i], fast(sheet_mc, "D", i + 36)); // gold
			values.put(U.KI_MC_MANA[1][i], fast(sheet_mc, "C", i + 36)); // mana
			values.put(U.KI_MC_UNIT[1][i], fast(sheet_mc, "E", i + 36)); // gold
			description.put(U.KTR_MC_DESCRIPTION[1][i],
					fastString(sheet_mc, "F", i + 36)); // description

			values.put(U.KI_MC_HP[2][i], fast(sheet_mc, "B", i + 69)); // hp
			values.put(U.KI_MC_MONEY_UP[2][i], fast(sheet_mc, "D", i + 69)); // gold
			values.put(U.KI_MC_MANA[2][i], fast(sheet_mc, "C", i + 69)); // mana
			values.put(U.KI_MC_UNIT[2][i], fast(sheet_mc, "E", i + 69)); // gold
			description.put(U.KTR_MC_DESCRIPTION[2][i],
					fastString(sheet_mc, "F", i + 69)); // description
		}

		// Starts at 1, so index 0 of every enemy key array is not written here and keeps whatever
		// loadValue put there. Rows 3 to 41 are read.
		for (int i = 1; i < 40; i++) {
			// Fifteen enemy types sit side by side, six columns each. Type k starts at column
			// position 1 + 6k, so type 0 uses B to G and type 14 uses CH to CM.
			values.put(U.KI_ENEMY_DAMGE[0][i],
					fast(sheet_enemy, "B", i + 2)); // dan
			values.put(U.KI_ENEMY_HP[0][i], fast(sheet_enemy, "C", i + 2)); // hp
			values.put(U.KI_ENEMY_EGG[0][i], fast(sheet_enemy, "D", i + 2)); // egg
			values.put(U.KF_ENEMY_TIME_PENDING[0][i],
					fast(sheet_enemy, "E", i + 2)); // time pending
			values.put(U.KI_ENEMY_EXP[0][i], fast(sheet_enemy, "F", i + 2)); // exp
			// Speed is stored as 1 minus the cell's percent, so a cell of 20 gives 0.8.
			values.put(U.KF_ENEMY_PERCENT_SPEED[0][i],
					fastPercentReduce(sheet_enemy, "G", i + 2)); // speed

			values.put(U.KI_ENEMY_DAMGE[1][i],
					fast(sheet_enemy, "H", i + 2)); // dan
			values.put(U.KI_ENEMY_HP[1][i], fast(sheet_enemy, "I", i + 2)); // hp
			values.put(U.KI_ENEMY_EGG[1][i], fast(sheet_enemy, "J", i + 2)); // egg
			values.put(U.KF_ENEMY_TIME_PENDING[1][i],
					fast(sheet_enemy, "K", i + 2)); // time pending
			values.put(U.KI_ENEMY_EXP[1][i], fast(sheet_enemy, "L", i + 2)); // exp
			values.put(U.KF_ENEMY_PERCENT_SPEED[1][i],
					fastPercentReduce(sheet_enemy, "M", i + 2)); // speed

			values.put(U.KI_ENEMY_DAMGE[2][i],
					fast(sheet_enemy, "N", i + 2)); // dan
			values.put(U.KI_ENEMY_HP[2][i], fast(sheet_enemy, "O", i + 2)); // hp
			values.put(U.KI_ENEMY_EGG[2][i], fast(sheet_enemy, "P", i + 2)); // egg
			values.put(U.KF_ENEMY_TIME_PENDING[2][i],
					fast(sheet_enemy, "Q", i + 2)); // time pending
			values.put(U.KI_ENEMY_EXP[2][i], fast(sheet_enemy, "R", i + 2)); // exp
			values.put(U.KF_ENEMY_PERCENT_SPEED[2][i],
					fastPercentReduce(sheet_enemy, "S", i + 2)); // speed

			values.put(U.KI_ENEMY_DAMGE[3][i],
					fast(sheet_enemy, "T", i + 2)); // dan
			values.put(U.KI_ENEMY_HP[3][i], fast(sheet_enemy, "U", i + 2)); // hp
			values.put(U.KI_ENEMY_EGG[3][i], fast(sheet_enemy, "V", i + 2)); // egg
			values.put(U.KF_ENEMY_TIME_PENDING[3][i],
					fast(sheet_enemy, "W", i + 2)); // time pending
			values.put(U.KI_ENEMY_EXP[3][i], fast(sheet_enemy, "X", i + 2)); // exp
			values.put(U.KF_ENEMY_PERCENT_SPEED[3][i],
					fastPercentReduce(sheet_enemy, "Y", i + 2)); // speed

			// From this type on, the columns need two letters. Z ends type 3's run of six columns,
			// so this type begins at Z and then moves on to AA.
			values.put(U.KI_ENEMY_DAMGE[4][i],
					fast(sheet_enemy, "Z", i + 2)); // dan
			values.put(U.KI_ENEMY_HP[4][i], fast(sheet_enemy, "AA", i + 2)); // hp
			values.put(U.KI_ENEMY_EGG[4][i], fast(sheet_enemy, "AB", i + 2)); // egg
			values.put(U.KF_ENEMY_TIME_PENDING[4][i],
					fast(sheet_enemy, "AC", i + 2)); // time pending
			values.put(U.KI_ENEMY_EXP[4][i], fast(sheet_enemy, "AD", i + 2)); // exp
			values.put(U.KF_ENEMY_PERCENT_SPEED[4][i],
					fastPercentReduce(sheet_enemy, "AE", i + 2)); // speed

			values.put(U.KI_ENEMY_DAMGE[5][i],
					fast(sheet_enemy, "AF", i + 2)); // dan
			values.put(U.KI_ENEMY_HP[5][i], fast(sheet_enemy, "AG", i + 2)); // hp
			values.put(U.KI_ENEMY_EGG[5][i], fast(sheet_enemy, "AH", i + 2)); // egg
			values.put(U.KF_ENEMY_TIME_PENDING[5][i],
					fast(sheet_enemy, "AI", i + 2)); // time pending
			values.put(U.KI_ENEMY_EXP[5][i], fast(sheet_enemy, "AJ", i + 2)); // exp
			values.put(U.KF_ENEMY_PERCENT_SPEED[5][i],
					fastPercentReduce(sheet_enemy, "AK", i + 2)); // speed

			values.put(U.KI_ENEMY_DAMGE[6][i],
					fast(sheet_enemy, "AL", i + 2)); // dan
			values.put(U.KI_ENEMY_HP[6][i], fast(sheet_enemy, "AM", i + 2)); // hp
			values.put(U.KI_ENEMY_EGG[6][i], fast(sheet_enemy, "AN", i + 2)); // egg
			values.put(U.KF_ENEMY_TIME_PENDING[6][i],
					fast(sheet_enemy, "AO", i + 2)); // time pending
			values.put(U.KI_ENEMY_EXP[6][i], fast(sheet_enemy, "AP", i + 2)); // exp
			values.put(U.KF_ENEMY_PERCENT_SPEED[6][i],
					fastPercentReduce(sheet_enemy, "AQ", i + 2)); // speed

			values.put(U.KI_ENEMY_DAMGE[7][i],
					fast(sheet_enemy, "AR", i + 2)); // dan
			values.put(U.KI_ENEMY_HP[7][i], fast(sheet_enemy, "AS", i + 2)); // hp
			values.put(U.KI_ENEMY_EGG[7][i], fast(sheet_enemy, "AT", i + 2)); // egg
			values.put(U.KF_ENEMY_TIME_PENDING[7][i],
					fast(sheet_enemy, "AU", i + 2)); // time pending
			values.put(U.KI_ENEMY_EXP[7][i], fast(sheet_enemy, "AV", i + 2)); // exp
			values.put(U.KF_ENEMY_PERCENT_SPEED[7][i],
					fastPercentReduce(sheet_enemy, "AW", i + 2)); // speed

			values.put(U.KI_ENEMY_DAMGE[8][i],
					fast(sheet_enemy, "AX", i + 2)); // dan
			values.put(U.KI_ENEMY_HP[8][i], fast(sheet_enemy, "AY", i + 2)); // hp
			values.put(U.KI_ENEMY_EGG[8][i], fast(sheet_enemy, "AZ", i + 2)); // egg
			values.put(U.KF_ENEMY_TIME_PENDING[8][i],
					fast(sheet_enemy, "BA", i + 2)); // time pending
			values.put(U.KI_ENEMY_EXP[8][i], fast(sheet_enemy, "BB", i + 2)); // exp
			values.put(U.KF_ENEMY_PERCENT_SPEED[8][i],
					fastPercentReduce(sheet_enemy, "BC", i + 2)); // speed

			values.put(U.KI_ENEMY_DAMGE[9][i],
					fast(sheet_enemy, "BD", i + 2)); // dan
			values.put(U.KI_ENEMY_HP[9][i], fast(sheet_enemy, "BE", i + 2)); // hp
			values.put(U.KI_ENEMY_EGG[9][i], fast(sheet_enemy, "BF", i + 2)); // egg
			values.put(U.KF_ENEMY_TIME_PENDING[9][i],
					fast(sheet_enemy, "BG", i + 2)); // time pending
			values.put(U.KI_ENEMY_EXP[9][i], fast(sheet_enemy, "BH", i + 2)); // exp
			values.put(U.KF_ENEMY_PERCENT_SPEED[9][i],
					fastPercentReduce(sheet_enemy, "BI", i + 2)); // speed

			values.put(U.KI_ENEMY_DAMGE[10][i],
					fast(sheet_enemy, "BJ", i + 2)); // dan
			values.put(U.KI_ENEMY_HP[10][i], fast(sheet_enemy, "BK", i + 2)); // hp
			values.put(U.KI_ENEMY_EGG[10][i], fast(sheet_enemy, "BL", i + 2)); // egg
			values.put(U.KF_ENEMY_TIME_PENDING[10][i],
					fast(sheet_enemy, "BM", i + 2)); // time pending
			values.put(U.KI_ENEMY_EXP[10][i], fast(sheet_enemy, "BN", i + 2)); // exp
			values.put(U.KF_ENEMY_PERCENT_SPEED[10][i],
					fastPercentReduce(sheet_enemy, "BO", i + 2)); // speed

			values.put(U.KI_ENEMY_DAMGE[11][i],
					fast(sheet_enemy, "BP", i + 2)); // dan
			values.put(U.KI_ENEMY_HP[11][i], fast(sheet_enemy, "BQ", i + 2)); // hp
			values.put(U.KI_ENEMY_EGG[11][i], fast(sheet_enemy, "BR", i + 2)); // egg
			values.put(U.KF_ENEMY_TIME_PENDING[11][i],
					fast(sheet_enemy, "BS", i + 2)); // time pending
			values.put(U.KI_ENEMY_EXP[11][i], fast(sheet_enemy, "BT", i + 2)); // exp
			values.put(U.KF_ENEMY_PERCENT_SPEED[11][i],
					fastPercentReduce(sheet_enemy, "BU", i + 2)); // speed

			values.put(U.KI_ENEMY_DAMGE[12][i],
					fast(sheet_enemy, "BV", i + 2)); // dan
			values.put(U.KI_ENEMY_HP[12][i], fast(sheet_enemy, "BW", i + 2)); // hp
			values.put(U.KI_ENEMY_EGG[12][i], fast(sheet_enemy, "BX", i + 2)); // egg
			values.put(U.KF_ENEMY_TIME_PENDING[12][i],
					fast(sheet_enemy, "BY", i + 2)); // time pending
			values.put(U.KI_ENEMY_EXP[12][i], fast(sheet_enemy, "BZ", i + 2)); // exp
			values.put(U.KF_ENEMY_PERCENT_SPEED[12][i],
					fastPercentReduce(sheet_enemy, "CA", i + 2)); // speed

			values.put(U.KI_ENEMY_DAMGE[13][i],
					fast(sheet_enemy, "CB", i + 2)); // dan
			values.put(U.KI_ENEMY_HP[13][i], fast(sheet_enemy, "CC", i + 2)); // hp
			values.put(U.KI_ENEMY_EGG[13][i], fast(sheet_enemy, "CD", i + 2)); // egg
			values.put(U.KF_ENEMY_TIME_PENDING[13][i],
					fast(sheet_enemy, "CE", i + 2)); // time pending
			values.put(U.KI_ENEMY_EXP[13][i], fast(sheet_enemy, "CF", i + 2)); // exp
			values.put(U.KF_ENEMY_PERCENT_SPEED[13][i],
					fastPercentReduce(sheet_enemy, "CG", i + 2)); // speed

			values.put(U.KI_ENEMY_DAMGE[14][i],
					fast(sheet_enemy, "CH", i + 2)); // dan
			values.put(U.KI_ENEMY_HP[14][i], fast(sheet_enemy, "CI", i + 2)); // hp
			values.put(U.KI_ENEMY_EGG[14][i], fast(sheet_enemy, "CJ", i + 2)); // egg
			values.put(U.KF_ENEMY_TIME_PENDING[14][i],
					fast(sheet_enemy, "CK", i + 2)); // time pending
			values.put(U.KI_ENEMY_EXP[14][i], fast(sheet_enemy, "CL", i + 2)); // exp
			values.put(U.KF_ENEMY_PERCENT_SPEED[14][i],
					fastPercentReduce(sheet_enemy, "CM", i + 2)); // speed

		}

		// Eight bullet types with 20 levels each, in blocks starting 21 rows apart: rows 3, 24,
		// 45, 66, 87, 108, 129 and 150. Column C is the description and D to H are numbers.
		for (int i = 0; i < 20; i++) {
			float dan = fast(sheet_gun, "D", i + 3);
			float speed = fast(sheet_gun, "E", i + 3);
			float time = fast(sheet_gun, "F", i + 3);
			float percent = fast(sheet_gun, "G", i + 3);
			float damagePlus = fast(sheet_gun, "H", i + 3);
			values.put(U.KI_GUN_FIREBALL_DAMGE[i], dan);
			values.put(U.KF_GUN_FIREBALL_SPEED[i], speed);
			values.put(U.KF_GUN_FIREBALL_TIME_PENDING[i], time);
			// Column G goes under the PRICE key and column H under the UNIT_PRICE key, whatever
			// the local variable names say.
			values.put(U.KI_GUN_FIREBALL_PRICE[i], percent);
			values.put(U.KI_GUN_FIREBALL_UNIT_PRICE[i], damagePlus);
			description.put(U.KTR_GUN_FIREBALL_DESCRIPTION[i],
					fastString(sheet_gun, "C", i + 3));
			description.put(U.KTR_GUN_FIREBALL_DESCRIPTION[i],
					fastString(sheet_gun, "C", i + 3));

			dan = fast(sheet_gun, "D", i + 24);
			speed = fast(sheet_gun, "E", i + 24);
			time = fast(sheet_gun, "F", i + 24);
			percent = fast(sheet_gun, "G", i + 24);
			damagePlus = fast(sheet_gun, "H", i + 24);
			values.put(U.KI_GUN_ICEBALL_DAMGE[i], dan);
			values.put(U.KF_GUN_ICEBALL_SPEED[i], speed);
			values.put(U.KF_GUN_ICEBALL_TIME_PENDING[i], time);
			values.put(U.KI_GUN_ICEBALL_PRICE[i], percent);
			values.put(U.KI_GUN_ICEBALL_UNIT_PRICE[i], damagePlus);
			description.put(U.KTR_GUN_ICEBALL_DESCRIPTION[i],
					fastString(sheet_gun, "C", i + 24));

			dan = fast(sheet_gun, "D", i + 45);
			speed = fast(sheet_gun, "E", i + 45);
			time = fast(sheet_gun, "F", i + 45);
			percent = fast(sheet_gun, "G", i + 45);
			damagePlus = fast(sheet_gun, "H", i + 45);
			values.put(U.KI_GUN_TWISTEDBALL_DAMGE[i], dan);
			values.put(U.KF_GUN_TWISTEDBALL_SPEED[i], speed);
			values.put(U.KF_GUN_TWISTEDBALL_TIME_PENDING[i], time);
			values.put(U.KI_GUN_TWISTEDBALL_PRICE[i], percent);
			values.put(U.KI_GUN_TWISTEDBALL_UNIT_PRICE[i], damagePlus);
			description.put(U.KTR_GUN_TWISTEDBALL_DESCRIPTION[i],
					fastString(sheet_gun, "C", i + 45));

			dan = fast(sheet_gun, "D", i + 66);
			speed = fast(sheet_gun, "E", i + 66);
			time = fast(sheet_gun, "F", i + 66);
			percent = fast(sheet_gun, "G", i + 66);
			damagePlus = fast(sheet_gun, "H", i + 66);
			values.put(U.KI_GUN_FOLLOWBALL_DAMGE[i], dan);
			values.put(U.KF_GUN_FOLLOWBALL_SPEED[i], speed);
			values.put(U.KF_GUN_FOLLOWBALL_TIME_PENDING[i], time);
			values.put(U.KI_GUN_FOLLOWBALL_PRICE[i], percent);
			values.put(U.KI_GUN_FOLLOWBALL_UNIT_PRICE[i], damagePlus);
			description.put(U.KTR_GUN_FOLLOWBALL_DESCRIPTION[i],
					fastString(sheet_gun, "C", i + 66));

			dan = fast(sheet_gun, "D", i + 87);
			speed = fast(sheet_gun, "E", i + 87);
			time = fast(sheet_gun, "F", i + 87);
			percent = fast(sheet_gun, "G", i + 87);
			damagePlus = fast(sheet_gun, "H", i + 87);
			values.put(U.KI_GUN_COMETBALL_DAMGE[i], dan);
			values.put(U.KF_GUN_COMETBALL_SPEED[i], speed);
			values.put(U.KF_GUN_COMETBALL_TIME_PENDING[i], time);
			values.put(U.KI_GUN_COMETBALL_PRICE[i], percent);
			values.put(U.KI_GUN_COMETBALL_UNIT_PRICE[i], damagePlus);
			description.put(U.KTR_GUN_COMETBALL_DESCRIPTION[i],
					fastString(sheet_gun, "C", i + 87));

			dan = fast(sheet_gun, "D", i + 108);
			speed = fast(sheet_gun, "E", i + 108);
			time = fast(sheet_gun, "F", i + 108);
			percent = fast(sheet_gun, "G", i + 108);
			damagePlus = fast(sheet_gun, "H", i + 108);
			values.put(U.KI_GUN_FIREWORKBALL_DAMGE[i], dan);
			values.put(U.KF_GUN_FIREWORKBALL_SPEED[i], speed);
			values.put(U.KF_GUN_FIREWORKBALL_TIME_PENDING[i], time);
			values.put(U.KI_GUN_FIREWORKBALL_PRICE[i], percent);
			values.put(U.KI_GUN_FIREWORKBALL_UNIT_PRICE[i], damagePlus);
			description.put(U.KTR_GUN_FIREWORKBALL_DESCRIPTION[i],
					fastString(sheet_gun, "C", i + 108));

			dan = fast(sheet_gun, "D", i + 129);
			speed = fast(sheet_gun, "E", i + 129);
			time = fast(sheet_gun, "F", i + 129);
			percent = fast(sheet_gun, "G", i + 129);
			damagePlus = fast(sheet_gun, "H", i + 129);
			values.put(U.KI_GUN_SWEEPBALL_DAMGE[i], dan);
			values.put(U.KF_GUN_SWEEPBALL_SPEED[i], speed);
			values.put(U.KF_GUN_SWEEPBALL_TIME_PENDING[i], time);
			values.put(U.KI_GUN_SWEEPBALL_PRICE[i], percent);
			values.put(U.KI_GUN_SWEEPBALL_UNIT_PRICE[i], damagePlus);
			description.put(U.KTR_GUN_SWEEPBALL_DESCRIPTION[i],
					fastString(sheet_gun, "C", i + 129));

			dan = fast(sheet_gun, "D", i + 150);
			speed = fast(sheet_gun, "E", i + 150);
			time = fast(sheet_gun, "F", i + 150);
			percent = fast(sheet_gun, "G", i + 150);
			damagePlus = fast(sheet_gun, "H", i + 150);
			values.put(U.KI_GUN_ELECTRICBALL_DAMGE[i], dan);
			values.put(U.KF_GUN_ELECTRICBALL_SPEED[i], speed);
			values.put(U.KF_GUN_ELECTRICBALL_TIME_PENDING[i], time);
			values.put(U.KI_GUN_ELECTRICBALL_PRICE[i], percent);
			values.put(U.KI_GUN_ELECTRICBALL_UNIT_PRICE[i], damagePlus);
			description.put(U.KTR_GUN_ELECTRIC_DESCRIPTION[i],
					fastString(sheet_gun, "C", i + 150));

		}

		for (int i = 0; i < 10; i++) {
			values.put(U.KI_PET_RUPY_DAMGE[i], fast(sheet_pet, "C", i + 3));
			values.put(U.KI_PET_RUPY_PRIQUIRED_LEVEL_MC[i],
					fast(sheet_pet, "D", i + 3));
			values.put(U.KI_PET_RUPY_PRICE[i], fast(sheet_pet, "E", i + 3));
			values.put(U.KI_PET_RUPY_UNIT_PRICE[i],
					fast(sheet_pet, "F", i + 3));
			values.put(U.KF_PET_RUPY_TIME_PENDING[i],
					fast(sheet_pet, "G", i + 3));
			values.put(U.KI_PET_RUPY_SPEED[i], fast(sheet_pet, "H", i + 3));
			description.put(U.KTR_PET_RUPY_DESCRIPTION[i],
					fastString(sheet_pet, "I", i + 3));

			values.put(U.KI_PET_DAKOTA_DAMGE[i],
					fast(sheet_pet, "C", i + 14));
			values.put(U.KI_PET_DAKOTA_PRIQUIRED_LEVEL_MC[i],
					fast(sheet_pet, "D", i + 14));
			values.put(U.KI_PET_DAKOTA_PRICE[i],
					fast(sheet_pet, "E", i + 14));
			values.put(U.KI_PET_DAKOTA_UNIT_PRICE[i],
					fast(sheet_pet, "F", i + 14));
			values.put(U.KF_PET_DAKOTA_TIME_PENDING[i],
					fast(sheet_pet, "G", i + 14));
			values.put(U.KI_PET_DAKOTA_SPEED[i],
					fast(sheet_pet, "H", i + 14));
			description.put(U.KTR_PET_DAKOTA_DESCRIPTION[i],
					fastString(sheet_pet, "I", i + 14));

			values.put(U.KI_PET_LOKI_DAMGE[i], fast(sheet_pet, "C", i + 25));
			values.put(U.KI_PET_LOKI_PRIQUIRED_LEVEL_MC[i],
					fast(sheet_pet, "D", i + 25));
			values.put(U.KI_PET_LOKI_PRICE[i], fast(sheet_pet, "E", i + 25));
			values.put(U.KI_PET_LOKI_UNIT_PRICE[i],
					fast(sheet_pet, "F", i + 25));
			values.put(U.KF_PET_LOKI_TIME_PENDING[i],
					fast(sheet_pet, "G", i + 25));
			values.put(U.KI_PET_LOKI_SPEED[i], fast(sheet_pet, "H", i + 25));
			description.put(U.KTR_PET_LOKI_DESCRIPTION[i],
					fastString(sheet_pet, "I", i + 25));

		}

		for (int a = 0; a < 5; a++) {
			// columns of damage, speed, time pending and quality per boss level
			String levels[][] = new String[][] {
			{ "C", "D", "E", "F" },
					{ "G", "H", "I", "J" },
					{ "K", "L", "M", "N" },
			};

			// Five bosses on rows 4 to 8. HP, egg and exp come from single columns; damage, speed,
			// pending time and quality come from three groups of four columns, one group per level
			// b.
			values.put(U.KI_BOSS_HP[a], fast(sheet_boss, "B", a + 4));
			values.put(U.KI_BOSS_EGG[a], fast(sheet_boss, "O", a + 4));
			values.put(U.KI_BOSS_EXP[a], fast(sheet_boss, "P", a + 4));

			// KI_BOSS_DAMAGE[a][b] pairs boss a with group b. For example, a=0 and b=1 reads G4,
			// H4, I4 and J4.
			for (int b = 0; b < 3; b++) {
				values.put(U.KI_BOSS_DAMAGE[a][b],
						fast(sheet_boss, levels[b][0], a + 4));
				values.put(U.KI_BOSS_SPEED[a][b],
						fast(sheet_boss, levels[b][1], a + 4));
				values.put(U.KF_BOSS_TIME_PENDING[a][b],
						fast(sheet_boss, levels[b][2], a + 4));
				values.put(U.KI_BOSS_QUALITY[a][b],
						fast(sheet_boss, levels[b][3], a + 4));
			}
		}
		
		// each block of 7 rows holds alternating delay and action rows
		int cnt = 11;
		// Fills the [0..2][b][0..6] part of both tables across columns C to I. For b=0 it uses
		// rows 11 to 16, for b=1 rows 18 to 23 and for b=2 rows 25 to 30, because cnt grows by 7
		// while only offsets 0 to 5 are read.
		for (int b = 0; b < 3; b++){
			String col = "C";
			for (int i = 0; i < 7; i++){
				// Action codes sit on odd offsets from cnt (1, 3 and 5). They are truncated to
				// int, so a cell holding 2.9 stores 2.
				action[0][b][i] = (int)fast(sheet_boss, col, cnt+1);
				action[1][b][i] = (int)fast(sheet_boss, col, cnt+3);
				action[2][b][i] = (int)fast(sheet_boss, col, cnt+5);
				
				// The delays sit on the even offsets (0, 2 and 4), just above each action row.
				timeDelayAction[0][b][i] = fast(sheet_boss, col, cnt);
				timeDelayAction[1][b][i] = fast(sheet_boss, col, cnt+2);
				timeDelayAction[2][b][i] = fast(sheet_boss, col, cnt+4);
				
				col = LevelValues.nextCol(col);
			}
			cnt += 7;
		}
		
		// Releases the workbook's resources once every cell has been read.
		workbook.close();

	}

	/**
	 * Multiplies each listed entry by (1 - percent). For example, 50 with percent 0.2 gives 40. A
	 * percent above 1 makes the result negative, since nothing clamps it here.
	 */
	private void reduceArrayByPercent(int[] ids, float percent,
			boolean force_int) {
		for (int i = 0; i < ids.length; i++) {
			float v = values.get(ids[i]) * (1 - percent);
			if (force_int) {
				v = (int) v;
			}
			values.put(ids[i], v);
		}
	}

	/**
	 * Subtracts a fixed amount but clamps at zero, so 3 minus 5 stores 0. Each id must already be
	 * present.
	 */
	private void reduceArrayByValue(int[] ids, float value, boolean force_int) {
		for (int i = 0; i < ids.length; i++) {
			float v = Math.max(0, values.get(ids[i]) - value);
			if (force_int) {
				v = (int) v;
			}
			values.put(ids[i], v);
		}
	}

	/**
	 * Single-id form of reduceArrayByPercent, with the same truncation when force_int is set.
	 */
	private void reduceByPercent(int id, float percent, boolean force_int) {
		float v = values.get(id) * (1 - percent);
		v = force_int ? (int) v : v;
		values.put(id, v);
	}

	/**
	 * Sets or adds the entry outright, with no check that the id existed before.
	 */
	private void replace(int id, float value) {
		values.put(id, value);
	}

	/**
	 * Returns the description for an id, or throws an Error naming no key when the id is absent,
	 * so there is no null return to check.
	 */
	public String dtr(int id) {
		if (description.containsKey(id)) {
			return description.get(id);
		}
		throw new Error(G.t.message_cannot_found_key);
	}

	/**
	 * Returns the current numeric value, which reflects any helper adjustments made since the last
	 * load. An unknown id throws an Error.
	 */
	public float f(int id) {
		if (values.containsKey(id)) {
			return values.get(id);
		}
		throw new Error(G.t.message_cannot_found_key);
	}
	
	/**
	 * Boss action codes by [tier][level][slot]. loadValue replaces this array with the parsed one,
	 * and readFromExcelFile overwrites the first three tiers.
	 */
	public int action[][][] = new int[5][3][7];
	
	/**
	 * Delay for each action, indexed the same way as action. Each delay comes from the row just
	 * above its action in the spreadsheet.
	 */
	public float timeDelayAction[][][] = new float[5][3][7];
	
	/**
	 * Truncates the float toward zero, so 2.9 gives 2 and -1.5 gives -1. Missing ids throw the
	 * same Error as f.
	 */
	public int i(int id) {
		return (int) f(id);
	}
}
