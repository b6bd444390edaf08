/*
 * Wraps android.util.Log so that each message is tagged with the calling class, method and source
 * line, optionally prefixed by tagPrefix. Each level can be switched off through its own public
 * static flag. Every logging method checks its flag, fetches the caller's stack frame, builds the
 * tag, and forwards to the matching Log method.
 */
package com.android.common.util;

import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

public class Logger {
    /**
     * 控制日志
     */
    public static String tagPrefix = "";
    public static boolean debugEnabled = true;
    public static boolean errorEnabled = true;
    public static boolean infoEnabled = true;
    public static boolean verboseEnabled = true;
    public static boolean warnEnabled = true;
    public static boolean wtfEnabled = true;

    private Logger() {
    }

    private static String buildTag(final StackTraceElement element) {
        final String FULL_CLASS_NAME = element.getClassName();
        // When the search string isn't in the class name, lastIndexOf returns -1 and substring(0)
        // keeps the full class name.
        final String CLASS_NAME = FULL_CLASS_NAME.substring(
                FULL_CLASS_NAME.lastIndexOf("build/intermediates/exploded-aar/com.android.support/appcompat-v7/22.2.1/res") + 1);
        String methodName = element.getMethodName();
        int lineNumber = element.getLineNumber();
        // Produces tags such as "com.example.Foo.bar(L:42)", or "App:com.example.Foo.bar(L:42)"
        // when tagPrefix is "App".
        final String TAG = String.format(Locale.CHINA, "%s.%s(L:%d)", CLASS_NAME, methodName, lineNumber);
        if (TextUtils.isEmpty(tagPrefix)) {
            return TAG;
        }
        return tagPrefix + ":" + TAG;
    }

    /**
     * @return 调用者信息类
     */
    public static StackTraceElement getCallerStackTraceElement() {
        // The fixed index counts frames from here up. The frames are the stack-walking calls, this
        // method, and the Logger logging method, so 4 is whoever called that method; called from
        // any other depth, it returns a different frame.
        return Thread.currentThread().getStackTrace()[4];
    }

    public static void debug(String message) {
        // Checking the flag first skips the stack walk and tag formatting entirely when the level
        // is off.
        if (debugEnabled) {
            Log.d(buildTag(getCallerStackTraceElement()), message);
        }
    }

    /**
     * Each overload calls getCallerStackTraceElement itself rather than delegating to another
     * overload, because one extra frame would make index 4 point at Logger instead of the real
     * caller.
     */
    public static void debug(String message, Throwable tr) {
        if (debugEnabled) {
            Log.d(buildTag(getCallerStackTraceElement()), message, tr);
        }
    }

    public static void error(String message) {
        if (errorEnabled) {
            Log.e(buildTag(getCallerStackTraceElement()), message);
        }
    }

    public static void error(String message, Throwable tr) {
        if (errorEnabled) {
            Log.e(buildTag(getCallerStackTraceElement()), message, tr);
        }
    }

    public static void info(String message) {
        if (infoEnabled) {
            Log.i(buildTag(getCallerStackTraceElement()), message);
        }
    }

    public static void info(String message, Throwable tr) {
        if (infoEnabled) {
            Log.i(buildTag(getCallerStackTraceElement()), message, tr);
        }
    }

    public static void verbose(String message) {
        if (verboseEnabled) {
            Log.v(buildTag(getCallerStackTraceElement()), message);
        }
    }

    public static void verbose(String message, Throwable tr) {
        if (verboseEnabled) {
            Log.v(buildTag(getCallerStackTraceElement()), message, tr);
        }
    }

    public static void warn(String message) {
        if (warnEnabled) {
            Log.w(buildTag(getCallerStackTraceElement()), message);
        }
    }

    public static void warn(String message, Throwable tr) {
        if (warnEnabled) {
            Log.w(buildTag(getCallerStackTraceElement()), message, tr);
        }
    }

    public static void warn(Throwable tr) {
        if (warnEnabled) {
            Log.w(buildTag(getCallerStackTraceElement()), tr);
        }
    }

    public static void wtf(String message) {
        if (wtfEnabled) {
            Log.wtf(buildTag(getCallerStackTraceElement()), message);
        }
    }

    public static void wtf(String message, Throwable tr) {
        if (wtfEnabled) {
            Log.wtf(buildTag(getCallerStackTraceElement()), message, tr);
        }
    }

    public static void wtf(Throwable tr) {
        if (wtfEnabled) {
            Log.wtf(buildTag(getCallerStackTraceElement()), tr);
        }
    }
}
