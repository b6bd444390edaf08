/*
 * Touch listener for a TextView that finds the character under the finger and runs the first
 * ClickableSpan covering it. Only DOWN and UP events are examined, and onClick fires on UP. Both
 * events are consumed when they land on a span, so the DOWN that starts a tap keeps the gesture
 * here until its UP arrives. Any other touch returns false and falls through to the view's own
 * handling.
 */
package app.html;

import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class LinkTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent e) {
        // The listener must be attached to a TextView that has already been laid out, because
        // getLayout() is used without a null check.
        TextView tv = (TextView) v;
        CharSequence text = tv.getText();
        if (text instanceof Spanned) {
            Spanned buffer = (Spanned) text;
            int action = e.getAction();

            if (action == MotionEvent.ACTION_UP ||
                    action == MotionEvent.ACTION_DOWN) {
                int x = (int) e.getX();
                int y = (int) e.getY();

                // Converts view coordinates into layout coordinates by removing padding and adding
                // scroll. For example, a touch at y=50 with top padding 10 and scrollY 30 becomes
                // layout y=70.
                x -= tv.getTotalPaddingLeft();
                y -= tv.getTotalPaddingTop();

                x += tv.getScrollX();
                y += tv.getScrollY();

                Layout layout = tv.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // A query range of (off, off) returns spans that start at, end at or cover the
                // offset.
                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

                if (link.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        link[0].onClick(tv);
                    }
                    // consume touches that land on a clickable span
                    return true;
                }
            }
        }
        return false;
    }
}
