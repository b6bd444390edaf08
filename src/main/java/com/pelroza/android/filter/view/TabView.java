package com.pelroza.android.filter.view;

import android.content.Context;
import android.widget.Checkable;
import android.widget.TextView;

/**
 * One tab of the page indicator: its text, centred by equal side paddings, takes the checked
 * colour of the indicator's colour list while the tab is the selected one.
 */
class TabView extends TextView implements Checkable {

    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};

    private boolean checked;
    private int textPadding;

    TabView(Context context) {
        super(context);
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE);
        }
        return state;
    }

    void setTextPadding(int textPadding) {
        this.textPadding = textPadding;
        setPadding(textPadding, getPaddingTop(), textPadding, getPaddingBottom());
    }

    int getTextPadding() {
        return textPadding;
    }

    float measureTextWidth(TextView textView, String text) {
        return textView.getPaint().measureText(text);
    }
}
