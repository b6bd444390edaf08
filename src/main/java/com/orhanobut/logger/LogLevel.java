package com.orhanobut.logger;

public enum LogLevel {
    /** Prints all logs. */
    FULL,
    /** Prints no log. */
    NONE
}
