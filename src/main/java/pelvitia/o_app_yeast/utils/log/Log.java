/*
 * Static logging facade: every level helper builds a message and passes it, with an
 * android.util.Log priority constant, to Logger.println, whose return value it hands back;
 * getBuffer returns the text Logger has kept in memory.
 */
package pelvitia.o_app_yeast.utils.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Wraps logging so that all log calls go through `Logger`.
 */
public final class Log {

	/**
	 * Returns what Logger.println returns: the formatted entry's length, or 0 when the priority is
	 * below the logger's DEBUG threshold, so VERBOSE calls always yield 0.
	 */
	public static int println(int logLevel, @NonNull String tag, @NonNull String message) {
		return Logger.println(logLevel, tag, message);
	}

	public static String getBuffer() {
		return Logger.getBuffer();
	}

	//region Static helper methods.
	public static int v(@NonNull String tag, @NonNull String msg) {
		return println(android.util.Log.VERBOSE, tag, msg);
	}

	public static int v(@NonNull String tag, @NonNull String msg, @Nullable Throwable tr) {
		// The stack trace goes on its own line after the message; for a null throwable
		// getStackTraceString gives an empty string, so only the message and a trailing newline
		// remain.
		return println(android.util.Log.VERBOSE, tag, msg + '\n' + android.util.Log.getStackTraceString(tr));
	}

	public static int d(@NonNull String tag, @NonNull String msg) {
		return println(android.util.Log.DEBUG, tag, msg);
	}

	public static int d(@NonNull String tag, @NonNull String msg, @Nullable Throwable tr) {
		return println(android.util.Log.DEBUG, tag, msg + '\n' + android.util.Log.getStackTraceString(tr));
	}

	public static int i(@NonNull String tag, @NonNull String msg) {
		return println(android.util.Log.INFO, tag, msg);
	}

	public static int i(@NonNull String tag, @NonNull String msg, @Nullable Throwable tr) {
		return println(android.util.Log.INFO, tag, msg + '\n' + android.util.Log.getStackTraceString(tr));
	}

	public static int w(@NonNull String tag, @NonNull String msg) {
		return println(android.util.Log.WARN, tag, msg);
	}

	public static int w(@NonNull String tag, @NonNull String msg, @Nullable Throwable tr) {
		return println(android.util.Log.WARN, tag, msg + '\n' + android.util.Log.getStackTraceString(tr));
	}

	/**
	 * Logs only the stack trace text, with no message before it.
	 */
	public static int w(@NonNull String tag, @Nullable Throwable tr) {
		return println(android.util.Log.WARN, tag, android.util.Log.getStackTraceString(tr));
	}

	public static int e(@NonNull String tag, @NonNull String msg) {
		return println(android.util.Log.ERROR, tag, msg);
	}

	public static int e(@NonNull String tag, @NonNull String msg, @Nullable Throwable tr) {
		return println(android.util.Log.ERROR, tag, msg + '\n' + android.util.Log.getStackTraceString(tr));
	}
	//endregion Static helper methods.
}
