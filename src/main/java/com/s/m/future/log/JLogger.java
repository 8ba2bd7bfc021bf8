/*
 * Static logger that prints messages to standard output and, when SAVE_LOGS is on, records them as
 * timestamped entries in a shared list guarded by a lock. Each level method checks its own flag
 * first, then builds the message text once for both outputs. Saved entries use level 1 for debug,
 * 2 for info, 3 for warning and 4 for error. Saved entries can be copied, rendered as text or
 * printed.
 */
package com.s.m.future.log;

import com.badlogic.gdx.utils.StringBuilder;
import com.s.m.future.text.JText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class JLogger {

	/**
	 * One saved log record; a message constructor captures the time when it runs, while the
	 * no-argument constructor leaves every field unset.
	 */
	public static class JLogElement {
		public int level;
		public String time;
		public String message;
		public String subMessage;

		public JLogElement() {

		}

		public JLogElement(int level, String message) {
			this(level, message, (String) null);
		}

		public JLogElement(int level, String message, String subMessage) {
			this.level = level;
			this.time = DATE_TIME_FORMAT.format(new Date());
			this.message = message;
			this.subMessage = subMessage;
		}

		public JLogElement(int level, String message, Throwable throwable) {
			this(level, message, stringifyThrowable(throwable));
		}

		/**
		 * Starts from the exception message and a newline, adds one indented line per stack frame,
		 * then deletes from the last newline to the end so no trailing line break remains.
		 */
		public static String stringifyThrowable(Throwable throwable) {
			StringBuilder sb = JText.builder(throwable.getMessage(), "\n");
			for (StackTraceElement se : throwable.getStackTrace()) {
				sb.append("    ").append(se.toString()).append("\n");
			}
			sb.delete(sb.lastIndexOf("\n"), sb.length);
			return sb.toString();
		}

		@Override
		public String toString() {
			// Renders as level | time | message | subMessage on a single line.
			return JText.append(level, " | ", time, " | ", message, " | ", subMessage);
		}
	}

	// date format to print
	protected static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	// define the print to system output or not
	public static boolean PRINT_TO_CONSOLE = true;
	/**
	 * Off by default, so entries are kept only after it is turned on.
	 */
	public static boolean SAVE_LOGS = false;
	public static boolean LOG_DEBUG = true;
	public static boolean LOG_INFO = true;
	public static boolean LOG_WARNING = true;
	public static boolean LOG_ERROR = true;

	private static Object lock = new Object();
	/**
	 * Read and written only inside lock, since any thread may log.
	 */
	private static List<JLogElement> logs = new ArrayList<JLogger.JLogElement>();

	public static void clearLogs() {
		synchronized (lock) {
			logs.clear();
		}
	}

	public static void debug(Object... messages) {
		if (LOG_DEBUG) {
			// Joins the varargs once; the same text goes to the console and to the saved entry.
			String message = JText.append(messages);
			if (PRINT_TO_CONSOLE) {
				System.out.println(JText.append("DEBUG: ", message));
			}
			if (SAVE_LOGS) {
				synchronized (lock) {
					logs.add(new JLogElement(1, message));
				}
			}
		}
	}

	public static void error(String message, String subMessage) {
		if (LOG_ERROR) {
			if (PRINT_TO_CONSOLE) {
				System.out.println(JText.append("ERROR: ", message, "\n", subMessage));
			}
			if (SAVE_LOGS) {
				synchronized (lock) {
					logs.add(new JLogElement(4, message, subMessage));
				}
			}
		}
	}

	public static void error(String message, Throwable throwable) {
		if (LOG_ERROR) {
			if (PRINT_TO_CONSOLE) {
				System.out.println(JText.append("ERROR: ", message));
				// The console stack trace goes to standard error via printStackTrace, while the
				// saved entry stores it as text.
				throwable.printStackTrace();
			}
			if (SAVE_LOGS) {
				synchronized (lock) {
					logs.add(new JLogElement(4, message, throwable));
				}
			}
		}
	}

	public static ArrayList<JLogElement> getLogs() {
		// Copies under the lock so callers can iterate without holding it; the entries themselves
		// are shared, not cloned.
		ArrayList<JLogElement> copy = new ArrayList<JLogger.JLogElement>();
		synchronized (lock) {
			copy.addAll(logs);
		}
		return copy;
	}

	public static String getLogsAsString() {
		StringBuilder sb = new StringBuilder();
		// Holds the lock for the whole walk, so entries logged meanwhile wait until it finishes.
		synchronized (lock) {
			for (JLogElement log : logs) {
				sb.append(log.toString()).append("\n");
			}
		}
		return sb.toString();
	}

	public static void info(Object... messages) {
		if (LOG_INFO) {
			String message = JText.append(messages);
			if (PRINT_TO_CONSOLE) {
				System.out.println(JText.append("INFO: ", message));
			}
			if (SAVE_LOGS) {
				synchronized (lock) {
					logs.add(new JLogElement(2, message));
				}
			}
		}
	}

	public static void printLogs() {
		System.out.println(JLogger.getLogsAsString());
	}

	public static void warning(Object... messages) {
		if (LOG_WARNING) {
			String message = JText.append(messages);
			if (PRINT_TO_CONSOLE) {
				System.out.println(JText.append("WARNING: ", message));
			}
			if (SAVE_LOGS) {
				synchronized (lock) {
					logs.add(new JLogElement(3, message));
				}
			}
		}
	}

}
