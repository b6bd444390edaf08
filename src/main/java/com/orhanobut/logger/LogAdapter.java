package com.orhanobut.logger;

/**
 * Where the printer's lines go, one call a line.
 */
public interface LogAdapter {
    void d(String tag, String message);

    void e(String tag, String message);

    void w(String tag, String message);

    void i(String tag, String message);

    void v(String tag, String message);

    void wtf(String tag, String message);
}
