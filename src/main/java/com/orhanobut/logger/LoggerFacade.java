/*
 * Static entry point that forwards every logging call to one shared LogPrinter kept in a static
 * field, so all callers log through the same printer and its settings. getLogger and
 * getTaggedLogger replace that shared printer with a fresh LoggerPrinter before returning its
 * settings, so settings made on the earlier printer no longer apply afterwards; configure after
 * that call and before logging. The methods with a method count ask the shared printer for a
 * derived printer through withTagAndMethodCount and leave the static field unchanged.
 */
package com.orhanobut.logger;

import android.util.Log;

/**
 * 对外初始化方法，对象方法都在这里调用
 * 优雅地输出
 */
public final class LoggerFacade {


    /**
     * Priority values are taken from android.util.Log, so callers can pass them to log without
     * importing Log.
     */
    public static final int DEBUG = Log.DEBUG;
    public static final int VERBOSE = Log.VERBOSE;
    public static final int INFO = Log.INFO;
    public static final int WARN = Log.WARN;
    public static final int ERROR = Log.ERROR;
    public static final int ASSERT = Log.ASSERT;


    /**
     * Default tag used by getLogger.
     */
    private static final String TAG = "PRETTYLOGGER";
    /**
     * Every static method below delegates to this instance; only getTaggedLogger assigns a new
     * one.
     */
    private static LogPrinter logPrinter = new LoggerPrinter();

    /**
     * A private constructor keeps the class static-only.
     */
    private LoggerFacade() {
        //no instance
    }


    /**
     * 使用默认TAG获取日志设置
     *
     * @return LoggerSettings
     */
    public static LoggerSettings getLogger() {
        return getTaggedLogger(TAG);
    }

    /**
     * 根据不同的TAG创建新的LoggerPrinter
     *
     * @return LoggerSettings
     */
    public static LoggerSettings getTaggedLogger(String tag) {
        // Replacing the printer here means any later static call, from any caller, reaches the new
        // printer and its settings.
        logPrinter = new LoggerPrinter();
        return logPrinter.getSettingsForTag(tag);
    }

    public static void clear() {
        logPrinter.clear();
    }

    /**
     * log 使用默认的methodCount的实例
     * @param tag Tag
     * @return LogPrinter
     */
    public static LogPrinter getTaggedLoggerDefaultCount(String tag) {
        // Reuses the shared printer's current method count, so only the tag differs from the
        // shared printer's output.
        return logPrinter.withTagAndMethodCount(tag, logPrinter.getSettings().getMethodCount());
    }

    /**
     * log 只添加指定的methodCount
     * @return LogPrinter
     */
    public static LogPrinter getLoggerWithMethodCount(int methodCount) {
        return logPrinter.withTagAndMethodCount(null, methodCount);
    }

    /**
     * log 只添加指定的无不同TAG
     *
     * @return LogPrinter
     */
    public static LogPrinter getTaggedLoggerWithMethodCount(String tag, int methodCount) {
        return logPrinter.withTagAndMethodCount(tag, methodCount);
    }


    /**
     * The priority is expected to be one of the constants above, for example DEBUG or ERROR.
     */
    public static void log(int priority, String tag, String message, Throwable throwable) {
        logPrinter.log(priority, tag, message, throwable);
    }

    public static void debug(String message, Object... args) {
        logPrinter.debug(message, args);
    }

    public static void json(Object object) {
        logPrinter.json(object);
    }


    public static void info(String message, Object... args) {
        logPrinter.info(message, args);
    }

    public static void error(Throwable throwable, String message, Object... args) {
        logPrinter.error(throwable, message, args);
    }

    public static void warn(String message, Object... args) {
        logPrinter.warn(message, args);
    }

    public static void verbose(String message, Object... args) {
        logPrinter.verbose(message, args);
    }

    public static void wtf(String message, Object... args) {
        logPrinter.wtf(message, args);
    }

    public static void trace(String message, Object... args) {
        logPrinter.trace(message, args);
    }

    public static void removeTag(String tag) {
        logPrinter.removeTag(tag);
    }

    public static void xml(String xml) {
        logPrinter.xml(xml);
    }

}
