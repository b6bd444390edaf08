package com.orhanobut.logger;

/**
 * This class provides methods used by the {@link LoggerPrinter} to configure the settings.
 */
public final class LoggerSettings {

    private int methodCount = 2;
    private boolean showThreadInfo = true;
    private int methodOffset = 0;
    private LogAdapter logAdapter;
    private LogLevel logLevel = LogLevel.FULL;

    /**
     * Determines to how logs will be printed
     */
    public LoggerSettings hideThreadInfo() {
        showThreadInfo = false;
        return this;
    }

    /**
     * How many method line to show. Default 2,默认显示两行，也就是包含调用那个log的那一行
     */
    public LoggerSettings setMethodCount(int methodCount) {
        // Negative counts clamp to zero, so -3 becomes 0. The offset below is not clamped.
        this.methodCount = methodCount < 0 ? 0 : methodCount;
        return this;
    }


    public LoggerSettings setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
        return this;
    }

    /**
     * Hides methodCount lines from the stacktrace
     */
    public LoggerSettings setMethodOffset(int offset) {
        this.methodOffset = offset;
        return this;
    }

    public LoggerSettings setLogAdapter(LogAdapter logAdapter) {
        this.logAdapter = logAdapter;
        return this;
    }

    public int getMethodCount() {
        return methodCount;
    }

    public boolean isShowThreadInfo() {
        return showThreadInfo;
    }

    public LogLevel getLogLevel() {
        return logLevel;
    }

    public int getMethodOffset() {
        return methodOffset;
    }

    /**
     * Created lazily, so settings that never set an adapter log through AndroidLogAdapter.
     */
    public LogAdapter getLogAdapter() {
        if (logAdapter == null) {
            logAdapter = new AndroidLogAdapter();
        }
        return logAdapter;
    }


    /**
     * The adapter is left alone, so a custom adapter survives a reset.
     */
    public void reset() {
        this.methodCount = 2;
        this.methodOffset = 0;
        this.showThreadInfo = true;
        this.logLevel = LogLevel.FULL;
    }
}
