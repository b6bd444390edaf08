// Stand-in for the Sohu Cyan comment SDK (not served): the emoji panel under a comment box. It shows the faces of the
// Unicode "Emoticons" block (U+1F600-U+1F64F) as text, in the pages of the app's EmojiPager; a tapped face goes into
// the screen's text box at its cursor (the focused EditText of the window, else the nearest one around the panel).
package com.sohu.cyan.android.sdk.ui.cmtpost;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import draleTro.EmojiPager;
import emoji.EmojiEntry;

public class FaceRelativeLayout extends RelativeLayout {
    static final int FIRST_FACE = 0x1F600;
    static final int LAST_FACE = 0x1F64F;

    public FaceRelativeLayout(Context context) {
        this(context, null);
    }

    public FaceRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        String[] faces = new String[LAST_FACE - FIRST_FACE + 1];
        for (int i = 0; i < faces.length; i++) {
            faces[i] = new String(Character.toChars(FIRST_FACE + i));
        }
        EmojiPager pager = new EmojiPager();
        try {
            pager.load(faces, new int[faces.length]); // text faces: no image ids
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        LinearLayout pages = new LinearLayout(context);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        for (List<EmojiEntry> page : pager.getPages()) {
            GridLayout grid = new GridLayout(context);
            grid.setColumnCount(5);
            for (final EmojiEntry entry : page) {
                TextView face = new TextView(context);
                face.setText(entry.characters);
                face.setTextSize(24);
                face.setGravity(Gravity.CENTER);
                face.setOnClickListener(v -> insert(entry.characters));
                grid.addView(face, size, size);
            }
            pages.addView(grid);
        }
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.addView(pages);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Puts the face in place of the input's selection (at its cursor). */
    void insert(String face) {
        EditText input = findInput();
        if (input == null) {
            return;
        }
        Editable text = input.getText();
        int start = Math.max(input.getSelectionStart(), 0);
        int end = Math.max(input.getSelectionEnd(), 0);
        text.replace(Math.min(start, end), Math.max(start, end), face);
    }

    private EditText findInput() {
        View focused = getRootView().findFocus();
        if (focused instanceof EditText) {
            return (EditText) focused;
        }
        for (ViewParent parent = getParent(); parent instanceof ViewGroup; parent = parent.getParent()) {
            EditText found = firstInput((ViewGroup) parent);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static EditText firstInput(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) {
                return (EditText) child;
            }
            EditText found = child instanceof ViewGroup ? firstInput((ViewGroup) child) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
