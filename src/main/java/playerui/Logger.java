/*
 * Static logging helper that routes a message by numeric level to the matching android.util.Log
 * call and then to writeToFile. Levels run from LEVEL_ERROR = 1 to LEVEL_VERBOSE = 5; the
 * Throwable overloads first turn the stack trace into text.
 */
package playerui;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * @description 日志类
 */
public class Logger {
    public static final int LEVEL_VERBOSE = 5;
    public static final int LEVEL_DEBUG = 4;
    public static final int LEVEL_INFO = 3;
    public static final int LEVEL_WARN = 2;
    public static final int LEVEL_ERROR = 1;
    private static final boolean ENABLED = true;
    private static final boolean PRINT_ENABLED = true;
    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /**
     * Public and non-final, so any caller can change this default tag at runtime; the methods here
     * take their tag as a parameter instead.
     */
    public static String TAG = "zalrerex_sdk";

    public static void log(String tag, Throwable throwable, int level) {
        log(tag, stackTraceToString(throwable), level);
    }

    public static void log(String tag, String msg, int level) {
        if (!ENABLED)
            return;
        // A level outside 1 to 5 matches no case and the message is dropped without any output.
        switch (level) {
            case LEVEL_VERBOSE:
                verbose(tag, msg);
                break;
            case LEVEL_DEBUG:
                debug(tag, msg);
                break;
            case LEVEL_INFO:
                info(tag, msg);
                break;
            case LEVEL_WARN:
                warn(tag, msg);
                break;
            case LEVEL_ERROR:
                error(tag, msg);
                break;
        }
    }

    public static void verbose(String tag, String msg) {
        // Console output comes first, then the same tag and message go to writeToFile; every level
        // helper below follows this order.
        if (PRINT_ENABLED)
            Log.v(tag, msg);
        writeToFile(tag, msg);
    }

    public static void debug(String tag, String msg) {
        if (PRINT_ENABLED)
            Log.d(tag, msg);
        writeToFile(tag, msg);
    }

    public static void info(String tag, String msg) {
        if (PRINT_ENABLED)
            Log.i(tag, msg);
        writeToFile(tag, msg);
    }

    public static void warn(String tag, String msg) {
        if (PRINT_ENABLED)
            Log.w(tag, msg);
        writeToFile(tag, msg);
    }

    public static void error(String tag, String msg) {
        if (PRINT_ENABLED)
            Log.e(tag, msg);
        writeToFile(tag, msg);
    }

    public static void writeToFile(String tag, String msg) {
    }

    public static void log(Throwable throwable) {
        writeToFile("", stackTraceToString(throwable));
    }

    /**
     * Prints the full trace, causes included, into an in-memory buffer; closing the PrintWriter
     * flushes it before the text is read. A null throwable throws NullPointerException.
     */
    private static String stackTraceToString(Throwable throwable) {
        StringWriter sw = new StringWriter();
        PrintWriter writer = new PrintWriter(sw);
        throwable.printStackTrace(writer);
        writer.close();
        return sw.toString();
    }
}
