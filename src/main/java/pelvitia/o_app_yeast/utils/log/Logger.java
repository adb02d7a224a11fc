package pelvitia.o_app_yeast.utils.log;

import android.os.Process;

import androidx.annotation.NonNull;

import pelvitia.o_app_yeast.utils.DateTimeUtils;

/**
 * Writes logs into an in-memory buffer instead of the OS' Logcat.
 * The most recent logs can be fetched as a String by calling `Logger.getBuffer`.
 * <p>
 * The internal buffer stores the last N characters of logs in memory.
 */
final class Logger {
	/**
	 * 50 * 1024 = 51200 characters are kept; older characters are overwritten.
	 */
	private static final int MAX_SIZE = 50 * 1024; // Size of the string buffer
	/**
	 * Used as the lowest priority kept: the check is priority >= MAX_PRIORITY, so DEBUG and above
	 * pass.
	 */
	private static final int MAX_PRIORITY = android.util.Log.DEBUG; // Don't log when the priority is below DEBUG, e.g. VERBOSE
	private static final String APP_ID = "pelvitia.o_app_yeast";
	/**
	 * The process id is read once at class load; the thread id is read on every call in formatLog.
	 */
	private static final String PID = String.valueOf(Process.myPid());

	/**
	 * This represents the most recent logs that were recorded by the application.
	 * The length of this buffer (up to 50kb) will affect how much of the old logs
	 * we can fetch.
	 */
	private static final CircularStringBuffer buffer = new CircularStringBuffer(MAX_SIZE);

	static int println(int priority, @NonNull String tag, @NonNull String msg) {
		long currentTime = System.currentTimeMillis();
		int outStatus = -1;

		if (priority >= MAX_PRIORITY) {
			outStatus = printBuffer(formatLog(priority, tag, msg, currentTime));
		}

		// Returns the formatted line's length, or 0 when the priority was filtered out.
		return Math.max(outStatus, 0);
	}

	@NonNull
	private static String formatLog(int priority, @NonNull String tag, @NonNull String msg, long currentTime) {
		// Example shape: "<time> 1234-5678/pelvitia.o_app_yeast D/Tag: message", ending in a
		// newline.
		return DateTimeUtils.printLogsDateTime(currentTime) + " " + // Time
				PID + "-" + Process.myTid() + "/" + APP_ID + " " + // Application & Thread
				priorityToCharacter(priority) + "/" + tag + ": " + msg + '\n'; // Priority & Tag & Message
	}

	/**
	 * This will write the given logs to a String buffer that lives in memory.
	 * This will always have up to the last N characters of the logs
	 * that can fit in its max size.
	 *
	 * @return The given message length
	 */
	private static int printBuffer(String formattedMessage) {
		buffer.append(formattedMessage);
		return formattedMessage.length();
	}

	@NonNull
	static String getBuffer() {
		return buffer.toString();
	}

	/**
	 * Gets the character from some logging priority. If it's an unknown
	 * level, we return ?
	 */
	@SuppressWarnings("Duplicates")
	private static char priorityToCharacter(int priority) {
		switch (priority) {
			case android.util.Log.DEBUG:
				return 'D';
			case android.util.Log.INFO:
				return 'I';
			case android.util.Log.WARN:
				return 'W';
			case android.util.Log.ERROR:
				return 'E';
			case android.util.Log.VERBOSE:
				return 'V';
			default:
				// Priorities that pass the filter but are not listed, such as ASSERT, show as '?'.
				return '?';
		}
	}
}
