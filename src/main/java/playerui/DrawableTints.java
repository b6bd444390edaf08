/*
 * Applies a colour state list as tint through DrawableCompat; callers must use the returned
 * wrapper, since the tint is set on it.
 */
package playerui;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

/**
 * For drawables tinting.
 */
public class DrawableTints {
	public static Drawable tintDrawable(Drawable drawableRes, ColorStateList color) {
		Drawable wrappedDrawable = DrawableCompat.wrap(drawableRes);
		DrawableCompat.setTintList(wrappedDrawable, color);
		return wrappedDrawable;
	}
}
