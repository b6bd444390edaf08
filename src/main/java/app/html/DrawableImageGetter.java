/*
 * Html.ImageGetter that reads each img source as an integer drawable resource id, so a non-numeric
 * source throws NumberFormatException. Bounds are 16dp tall and 10 pixels narrower; if dpToPx
 * gives 32, the bounds are 22 wide by 32 tall.
 */
package app.html;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.android.common.util.ScreenUtil;
import com.android.common.util.UiThreadUtils;

public class DrawableImageGetter implements Html.ImageGetter {

    @Override
    public Drawable getDrawable(String source) {
        Drawable drawable = UiThreadUtils.getDrawable(Integer.parseInt(source));
        int length = ScreenUtil.dpToPx(16.0F);
        drawable.setBounds(0, 0, length - 10, length);
        return drawable;
    }
}
