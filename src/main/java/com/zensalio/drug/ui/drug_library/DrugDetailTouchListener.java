/*
 * Binds a fragment, a RelativeLayout and a label, index, type and code, then passes every touch
 * event and the touched view to DrugDetailFragment.onMoreTouch. It carries the same values as
 * DrugDetailClickListener plus the layout. Whatever onMoreTouch returns goes back to Android
 * unchanged, so that method decides whether the touch is consumed.
 */
package com.zensalio.drug.ui.drug_library;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

final class DrugDetailTouchListener implements View.OnTouchListener
{
    private final DrugDetailFragment fragment;
    private final RelativeLayout layout;
    private final String label;
    private final int index;
    private final int type;
    private final String code;

    private DrugDetailTouchListener(final DrugDetailFragment drugDetailFragment, final RelativeLayout relativeLayout, final String label, final int index, final int type, final String str)
    {
        this.fragment = drugDetailFragment;
        this.layout = relativeLayout;
        this.label = label;
        this.index = index;
        this.type = type;
        this.code = str;
    }

    public static View.OnTouchListener of(final DrugDetailFragment drugDetailFragment, final RelativeLayout relativeLayout, final String label, final int index, final int type, final String str)
    {
        return new DrugDetailTouchListener(drugDetailFragment, relativeLayout, label, index, type, str);
    }

    public boolean onTouch(final View view, final MotionEvent motionEvent)
    {
        // When this returns true, Android skips the view's own onTouchEvent, so a click listener
        // on the same view does not see that event.
        return DrugDetailFragment.onMoreTouch(this.fragment, this.layout, this.label, this.index, this.type, this.code, view, motionEvent);
    }
}
