/*
 * Gives two custom toolbar widgets, CommonNavBarView and AppBar, the app's shared look. Each
 * static method reads the widget's current layout params, changes margins or width, and writes
 * them back through the widget's setter. It then sets colours, images and visibility from app
 * resources. The methods hold no state and do not depend on each other.
 */
package com.zensalio.drug.util;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.common.util.ScreenUtil;
import com.android.common.util.UiThreadUtils;
import com.android.customviews.widget.AppBar;
import com.android.customviews.widget.CommonNavBarView;
import com.zensalio.drug.R;

public class NavBarStyler {
    /**
     * The left and right containers must carry RelativeLayout params and the left image text LinearLayout params,
     * or the casts throw. Sets side margins of 12 dp and a title margin of 5 dp.
     */
    public static void applyNavBarStyle(CommonNavBarView navBarView) {
        RelativeLayout.LayoutParams leftParams = (RelativeLayout.LayoutParams) navBarView.getLeftContainer().getLayoutParams();
        leftParams.leftMargin = ScreenUtil.dpToPx(12.0f);
        navBarView.setLeftContainerLayoutParams(leftParams);
        RelativeLayout.LayoutParams rightParams = (RelativeLayout.LayoutParams) navBarView.getRightContainer().getLayoutParams();
        rightParams.rightMargin = ScreenUtil.dpToPx(12.0f);
        navBarView.setRightContainerLayoutParams(rightParams);
        LinearLayout.LayoutParams tvTitleParams = (LinearLayout.LayoutParams) navBarView.getLeftImageText().getLayoutParams();
        tvTitleParams.leftMargin = ScreenUtil.dpToPx(5.0f);
        navBarView.setLeftImageTextLayoutParams(tvTitleParams);
        // Once the margins are set, applies a white background, the login_back image on the left,
        // visible left image text in black, hidden plain left text and the top_share image on the
        // right.
        navBarView.setBackgroundColor(UiThreadUtils.getColor(R.color.white));
        navBarView.setLeftImageResource(R.drawable.login_back);
        navBarView.setLeftImageTextVisible(Boolean.valueOf(true));
        navBarView.setLeftImageTextColor(R.color.black);
        navBarView.setLeftTextVisible(Boolean.valueOf(false));
        navBarView.setRightImage(R.drawable.top_share);
    }

    /**
     * Lets the right container grow with its content but keeps it at least 50 dp wide, and keeps
     * the right text on one line. getRightTextView must return a TextView or the cast throws.
     */
    public static void applyAppBarStyle(AppBar appBar) {
        LinearLayout rightContainer = appBar.getRightContainer();
        RelativeLayout.LayoutParams rightParams = (RelativeLayout.LayoutParams) rightContainer.getLayoutParams();
        rightContainer.setMinimumWidth(ScreenUtil.dpToPx(50.0f));
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
        rightParams.width = -2;
        rightContainer.setLayoutParams(rightParams);
        ((TextView) appBar.getRightTextView()).setSingleLine(true);
    }
}
