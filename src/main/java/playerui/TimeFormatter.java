package playerui;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 播放时间与聊天时间的格式化
 */
public class TimeFormatter {

    /** Seconds as mm:ss, or h:mm:ss from one hour on. */
    public static String format(int seconds) {
        return formatDuration(seconds);
    }

    public static String formatDuration(long seconds) {
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }

    /** A chat message's time (Unix seconds) as HH:mm, or null when it is no number. */
    public static String formatClock(String time) {
        try {
            long seconds = Long.parseLong(time.trim());
            return new SimpleDateFormat("HH:mm", Locale.US).format(new Date(seconds * 1000L));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static String formatTime(String time) {
        return formatClock(time);
    }
}
