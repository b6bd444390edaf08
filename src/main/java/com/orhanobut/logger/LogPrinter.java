package com.orhanobut.logger;

/**
 * Logger is a wrapper of *android.util.Log*
 * But more pretty, simple and powerful
 */
public interface LogPrinter {



    /**
     * tag may be null, since LoggerFacade.getLoggerWithMethodCount passes null when only the
     * method count changes.
     */
    LogPrinter withTagAndMethodCount(String tag, int methodCount);

    /**
     * Settings of this printer; LoggerFacade reads its method count as the default count.
     */
    LoggerSettings getSettings();

    /**
     * Settings bound to the given tag; LoggerFacade calls this right after creating a fresh
     * printer.
     */
    LoggerSettings getSettingsForTag(String tag);

    /**
     * priority takes the android.util.Log levels that LoggerFacade re-exports, such as DEBUG or
     * ERROR.
     */
    void log(int priority, String tag, String message, Throwable throwable) ;
    /**
     * Log something with DEBUG level
     *
     * @param message is the object you want to log.
     * @param args    is the list of arguments you want to format to the message.
     */
    void debug(String message, Object... args);

    /**
     * Log something with ERROR level
     *
     * @param message is the object you want to log.
     * @param args    is the list of arguments you want to format to the message.
     */
    void error(Throwable t, String message, Object... args);

    /**
     * Clear log queue( ͡~ ͜ʖ ͡°)
     */
    void clear();

    /**
     * Remove tag from Logger
     */
    void removeTag(String tag);

    /**
     * Log something with INFO level
     *
     * @param message is the object you want to log.
     * @param args    is the list of arguments you want to format to the message.
     */
    void info(String message, Object... args);



    /**
     * Formats the given xml content and print
     *
     * @param xml is the xml content you want to log.
     */
    void xml(String xml);


    /**
     * Log something with WARNING level
     *
     * @param message is the object you want to log.
     * @param args    is the list of arguments you want to format to the message.
     */
    void warn(String message, Object... args);

    /**
     * Log something with VERBOSE level
     *
     * @param message is the object you want to log.
     * @param args    is the list of arguments you want to format to the message.
     */
    void verbose(String message, Object... args);


    /**
     * Log something
     *
     * @param message is the object you want to log.
     * @param args    is the list of arguments you want to format to the message.
     */
    void wtf(String message, Object... args);


    /**
     * Formats the json content and print
     *
     * @param message    is the json content you want to log.
     */
    void json(Object message);

    /**
     * Log something with TRACE level
     *
     * @param message is the object you want to log.
     * @param args    is the list of arguments you want to format to the message.
     */
    void trace(String message, Object... args);

}
