/*
 * Size and screen helpers for the player views: dp conversions delegate to
 * com.zensalio.util.DensityUtil, sp uses the font scale, and the rest read display metrics or the
 * system auto-rotate setting.
 */
package playerui;

import android.content.Context;
import android.provider.Settings;

/**
 * 播放界面用到的尺寸换算与屏幕信息
 */
public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        return com.zensalio.util.DensityUtil.dip2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return com.zensalio.util.DensityUtil.dip2px(context, dp);
    }

    public static int sp2px(Context context, float sp) {
        // Rounds half up: 13sp at scaledDensity 1.5 gives 19.5 + 0.5 = 20.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Whether the system's auto-rotate setting is on. */
    public static boolean isAutoRotateOn(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }
}
