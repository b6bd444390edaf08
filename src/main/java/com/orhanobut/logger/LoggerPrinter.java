/*
 * Formats a message, whether printf arguments, pretty-printed JSON or indented XML, and writes it
 * one line per adapter call through its tag's LogAdapter. An optional thread line comes first,
 * then the caller's stack frames, then the message itself. Settings are kept in a map keyed by tag
 * and created on first use. Printers made by withTagAndMethodCount share that map but carry their
 * own tag and their own method-count override. Each message is split on newlines and into pieces
 * of at most CHUNK_SIZE characters, and a tag whose level is LogLevel.NONE drops everything logged
 * under it.
 */
package com.orhanobut.logger;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * Prints each message under its tag, after a line on the thread and the calling methods as the
 * tag's settings ask; one settings object per tag.
 */
final class LoggerPrinter implements LogPrinter {

    private static final String DEFAULT_TAG = "PRETTYLOGGER";
    private static final int JSON_INDENT = 2;
    /** android.util.Log drops what goes past about 4000 bytes in one line. */
    private static final int CHUNK_SIZE = 4000;

    /**
     * Shared by every printer derived from this one, so a change to a tag's settings made through
     * one printer is seen by all of them.
     */
    private final Map<String, LoggerSettings> settingsByTag;
    /**
     * The tag used by calls that pass none; getSettingsForTag changes it, which is why it isn't
     * final.
     */
    private String tag;
    /** -1: the settings' own method count. */
    private final int methodCount;

    /**
     * Starts with no settings, the default tag and no override of the method count.
     */
    LoggerPrinter() {
        this(new HashMap<String, LoggerSettings>(), DEFAULT_TAG, -1);
    }

    private LoggerPrinter(Map<String, LoggerSettings> settingsByTag, String tag, int methodCount) {
        this.settingsByTag = settingsByTag;
        this.tag = tag;
        this.methodCount = methodCount;
    }

    @Override
    public LogPrinter withTagAndMethodCount(String tag, int methodCount) {
        // Returns a new printer and leaves this one unchanged; a null tag keeps the current tag. A
        // methodCount of 0 prints no frames, and -1 falls back to the settings.
        return new LoggerPrinter(settingsByTag, tag == null ? this.tag : tag, methodCount);
    }

    @Override
    public LoggerSettings getSettings() {
        return settingsFor(tag);
    }

    @Override
    public LoggerSettings getSettingsForTag(String tag) {
        // Also makes this tag the printer's default for every later call that passes no tag.
        this.tag = tag;
        return settingsFor(tag);
    }

    private LoggerSettings settingsFor(String tag) {
        // Creates default settings on first use, so asking for an unknown tag, or logging under
        // one, stores a fresh entry for it.
        LoggerSettings settings = settingsByTag.get(tag);
        if (settings == null) {
            settings = new LoggerSettings();
            settingsByTag.put(tag, settings);
        }
        return settings;
    }

    @Override
    public void debug(String message, Object... args) {
        // Each level method formats first and then logs with a null tag, which log replaces with
        // the printer's current tag.
        log(Log.DEBUG, null, format(message, args), null);
    }

    @Override
    public void error(Throwable t, String message, Object... args) {
        log(Log.ERROR, null, format(message, args), t);
    }

    @Override
    public void info(String message, Object... args) {
        log(Log.INFO, null, format(message, args), null);
    }

    @Override
    public void warn(String message, Object... args) {
        log(Log.WARN, null, format(message, args), null);
    }

    @Override
    public void verbose(String message, Object... args) {
        log(Log.VERBOSE, null, format(message, args), null);
    }

    @Override
    public void wtf(String message, Object... args) {
        log(Log.ASSERT, null, format(message, args), null);
    }

    /** Like verbose, with the whole call stack above the message. */
    @Override
    public void trace(String message, Object... args) {
        // Uses the whole stack depth as the frame count, so log prints every frame from the caller
        // outward; its loop bound stops at the end of the array.
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        withTagAndMethodCount(null, trace.length).verbose(message, args);
    }

    @Override
    public void json(Object message) {
        // Any object's toString is accepted and trimmed. A leading '{' is parsed as an object and
        // a leading '[' as an array; anything else is logged as "Invalid Json", and a parse error
        // is logged with its message followed by the raw text.
        String json = message == null ? null : message.toString().trim();
        if (json == null || json.length() == 0) {
            debug("Empty/Null json content");
            return;
        }
        try {
            if (json.startsWith("{")) {
                debug(new JSONObject(json).toString(JSON_INDENT));
                return;
            }
            if (json.startsWith("[")) {
                debug(new JSONArray(json).toString(JSON_INDENT));
                return;
            }
            error(null, "Invalid Json");
        } catch (JSONException e) {
            error(null, e.getMessage() + "\n" + json);
        }
    }

    @Override
    public void xml(String xml) {
        if (xml == null || xml.trim().length() == 0) {
            debug("Empty/Null xml content");
            return;
        }
        try {
            Source input = new StreamSource(new StringReader(xml));
            StreamResult output = new StreamResult(new StringWriter());
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            // Sets the indent width to 2 through the Xalan output property key, matching
            // JSON_INDENT.
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            transformer.transform(input, output);
            // Inserts a line break after the first '>', which ends an XML declaration when the
            // output starts with one.
            debug(output.getWriter().toString().replaceFirst(">", ">\n"));
        } catch (TransformerException e) {
            // When the exception has a cause, the cause's message is logged followed by the raw
            // XML; without a cause, only the exception's own message is logged.
            error(null, e.getCause() == null ? e.getMessage() : e.getCause().getMessage() + "\n" + xml);
        }
    }

    @Override
    public void clear() {
        settingsByTag.clear();
    }

    @Override
    public void removeTag(String tag) {
        settingsByTag.remove(tag);
    }

    @Override
    public synchronized void log(int priority, String tag, String message, Throwable throwable) {
        String logTag = tag == null ? this.tag : tag;
        LoggerSettings settings = settingsFor(logTag);
        if (settings.getLogLevel() == LogLevel.NONE) {
            return;
        }
        if (throwable != null) {
            // The stack trace follows the message after " : ", or stands alone when the message is
            // null.
            message = (message == null ? "" : message + " : ") + Log.getStackTraceString(throwable);
        }
        // An empty result still prints one placeholder line.
        if (message == null || message.length() == 0) {
            message = "Empty/NULL log message";
        }
        LogAdapter adapter = settings.getLogAdapter();
        if (settings.isShowThreadInfo()) {
            write(adapter, priority, logTag, "Thread: " + Thread.currentThread().getName());
        }
        // An override of 0 or more from withTagAndMethodCount wins; -1 uses the tag's settings.
        int count = methodCount >= 0 ? methodCount : settings.getMethodCount();
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // Skips to the first frame outside the logger, then skips further by the settings' offset.
        // Example: a trace of 12 frames, the first outside frame at 5, offset 1 and count 3 prints
        // frames 6, 7 and 8.
        int start = firstOutsideIndex(trace) + settings.getMethodOffset();
        for (int i = 0; i < count && start + i < trace.length; i++) {
            StackTraceElement element = trace[start + i];
            write(adapter, priority, logTag, element.getClassName() + "." + element.getMethodName()
                    + " (" + element.getFileName() + ":" + element.getLineNumber() + ")");
        }
        for (String line : message.split("\n")) {
            // The i == 0 test makes an empty line inside the message write once; split drops
            // trailing empty lines. Example: a line of 9000 characters writes 0–4000, 4000–8000
            // and 8000–9000.
            for (int i = 0; i < line.length() || i == 0; i += CHUNK_SIZE) {
                write(adapter, priority, logTag, line.substring(i, Math.min(line.length(), i + CHUNK_SIZE)));
            }
        }
    }

    /** The first stack frame outside this package: the caller of the logger. */
    private static int firstOutsideIndex(StackTraceElement[] trace) {
        // Thread and dalvik frames are skipped as well, because getStackTrace puts its own frames
        // at the top of the array.
        String pkg = LoggerPrinter.class.getPackage().getName();
        for (int i = 0; i < trace.length; i++) {
            String name = trace[i].getClassName();
            if (!name.startsWith(pkg) && !name.startsWith("java.lang.Thread") && !name.startsWith("dalvik.")) {
                return i;
            }
        }
        // When no frame lies outside, returns the length, so log prints no frames.
        return trace.length;
    }

    private static void write(LogAdapter adapter, int priority, String tag, String line) {
        // Any priority not listed here is written at debug level.
        switch (priority) {
            case Log.ERROR:
                adapter.e(tag, line);
                break;
            case Log.INFO:
                adapter.i(tag, line);
                break;
            case Log.VERBOSE:
                adapter.v(tag, line);
                break;
            case Log.WARN:
                adapter.w(tag, line);
                break;
            case Log.ASSERT:
                adapter.wtf(tag, line);
                break;
            case Log.DEBUG:
            default:
                adapter.d(tag, line);
                break;
        }
    }

    private static String format(String message, Object... args) {
        // Without arguments the message is used as it is, so a '%' in it stays literal; with
        // arguments, String.format runs and throws on a malformed pattern.
        return args == null || args.length == 0 || message == null ? message : String.format(message, args);
    }
}
