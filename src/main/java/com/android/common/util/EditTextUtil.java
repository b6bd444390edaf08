/*
 * Changes how text fields look: password masking on or off, a tint on the background and a tint on
 * the text cursor. Both tints go through tintDrawable. The cursor tint reads private TextView
 * fields by reflection, takes the cursor drawable resource, tints it and stores it twice in the
 * editor's cursor drawable array.
 */
package com.android.common.util;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;

public class EditTextUtil {

    public static void setPasswordStyle(EditText editText) {
        editText.setTypeface(Typeface.DEFAULT);
        editText.setTransformationMethod(new PasswordTransformationMethod());
    }

    public static void setPasswordVisible(TextView textView, boolean isVisible) {
        // true shows the characters, false masks them.
        textView.setTransformationMethod(isVisible ?
                                         HideReturnsTransformationMethod.getInstance() :
                                         PasswordTransformationMethod.getInstance());
    }

    public static void setTint(EditText editText, int color) {
        Drawable backDrawable = editText.getBackground();
        backDrawable = tintDrawable(backDrawable, ColorStateList.valueOf(color));
        editText.setBackgroundDrawable(backDrawable);
    }

    private static Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        // wrap may return a different object than it was given, so the tint goes on the returned
        // wrapper and callers must use the return value, as setTint does.
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, colors);
        return wrappedDrawable;
    }

    public static void setCursorTint(EditText editText, int color) {
        try{
            // Get the cursor resource id
            Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
            field.setAccessible(true);
            int drawableResId = field.getInt(editText);

            // Get the editor
            field = TextView.class.getDeclaredField("mEditor");
            field.setAccessible(true);
            Object editor = field.get(editText);

            // Get the editor's cursor drawable field
            field = editor.getClass().getDeclaredField("mCursorDrawable");
            field.setAccessible(true);

            // Nothing changes when no cursor resource id is set, that is when the id is 0.
            if (drawableResId > 0) {
                Drawable drawable = editText.getContext().getResources().getDrawable(drawableResId);
                if (drawable != null) {
                    drawable = tintDrawable(drawable, ColorStateList.valueOf(color));
                    Drawable[] drawables = {drawable, drawable};

                    // The same tinted drawable fills both slots of the editor's array.
                    field.set(editor,drawables);
                }
            }
        }catch(Throwable ignored){
        }
    }

}
