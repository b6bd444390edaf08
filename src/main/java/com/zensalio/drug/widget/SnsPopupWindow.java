/*
 * Builds a horizontal popup of icon-and-label buttons beside an anchor view and reports taps by
 * item index. The constructor fills items and creates one SnsItemView per item in the same order,
 * and each view's tag is its index. Because of that matching order, onClick and updateItem can map
 * between a list entry and its view. toggleAt alternates between showing and dismissing the popup.
 */
package com.zensalio.drug.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.common.util.ScreenUtil;
import com.android.common.util.UiThreadUtils;
import com.zensalio.drug.R;

import java.util.ArrayList;

public class SnsPopupWindow extends PopupWindow implements View.OnClickListener {
    private OnSnsItemClickListener listener;
    /**
     * Refreshed with the anchor's screen bounds on each toggleAt call.
     */
    private Rect anchorRect = new Rect();
    /**
     * Reused buffer for getLocationOnScreen, so toggling allocates no array.
     */
    private final int[] location = new int[2];
    /**
     * Views are built only in the constructor, so items added or replaced later get no view of
     * their own. updateItem changes only entries that already exist.
     */
    private ArrayList<SnsItem> items = new ArrayList<SnsItem>();

    public SnsPopupWindow(Context ctx) {
        addItem(new SnsItem(UiThreadUtils.getDrawable(R.drawable.circle_like_white), "\u8d5e")); // 点赞
        addItem(new SnsItem(UiThreadUtils.getDrawable(R.drawable.circle_comment_white), "\u8bc4\u8bba"));
        addItem(new SnsItem(UiThreadUtils.getDrawable(R.drawable.circle_forward_white), "\u8f6c\u53d1"));
        LayoutInflater inflater = LayoutInflater.from(ctx);
        LinearLayoutCompat contentView = (LinearLayoutCompat) inflater.inflate(R.layout.social_sns_popupwindow, null);
        // add items
        for (int i = 0; i < items.size(); i++) {
            SnsItemView snsItemView = new SnsItemView(ctx, items.get(i));
            contentView.addView(snsItemView);
            // The loop index becomes the tag that onClick reads back as the item position.
            snsItemView.setTag(i);
            snsItemView.setOnClickListener(this);
        }
        setContentView(contentView);
        // Each item is 81 dp wide plus 0.5 dp per gap. For the three default items that gives 3*81
        // + 0.5*2 = 244 dp.
        setWidth(ScreenUtil.dpToPx((float) (items.size() * 81 + 0.5 * (items.size() - 1))));
        setHeight(ScreenUtil.dpToPx((float) 35));
        setFocusable(true);
        setOutsideTouchable(true);
        // Pushes the size and flag changes above into the popup state.
        update();
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(R.style.social_pop_anim); // 设置动画
    }

    public void setOnSnsItemClickListener(OnSnsItemClickListener listener) {
        this.listener = listener;
    }

    public ArrayList<SnsItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<SnsItem> items) {
        this.items = items;
    }

    /**
     * show sns popup window at a view, or dismiss it if it is already showing
     *
     * @param anchor view for show popup window of this view
     */
    public void toggleAt(View anchor) {
        anchor.getLocationOnScreen(location);
        anchorRect.set(location[0], location[1], location[0] + anchor.getWidth(), location[1] + anchor.getHeight());
        // The popup's right edge meets the anchor's left edge, and the two are centred vertically.
        // Example: anchor top 500 px, anchor height 40 px, popup height 100 px gives y = 500 -
        // (100-40)/2 = 470.
        if (!isShowing()) {
            showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - getWidth(), location[1] - (getHeight() - anchor.getHeight()) / 2);
        } else {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed before the listener runs, so a listener that opens another window
        // does not stack on top of this one.
        dismiss();
        Integer position = (Integer) v.getTag();
        listener.onItemClick(items.get(position), position);
    }

    public static class SnsItem {
        public Drawable icon;
        public CharSequence label;

        public SnsItem(Drawable icon, CharSequence label) {
            this.icon = icon;
            this.label = label;
        }
    }

    public void addItem(SnsItem item) {
        // Null items are ignored, so indices stay aligned with the views built from the list.
        if (item != null)
            this.items.add(item);
    }

    /**
     * Updates both the model entry and its on-screen view in place. A position at or past the list
     * size, and a null list, are silently ignored.
     */
    public void updateItem(int position, Drawable icon, String label) {
        if (items == null)
            return;
        if (items.size() > position) {
            SnsItem snsItem = items.get(position);
            if (snsItem != null){
                snsItem.icon = icon;
                snsItem.label = label;
            }else {
                // A null slot gets a fresh SnsItem, which is then stored by the set call below.
                snsItem = new SnsItem(icon,label);
            }
            items.set(position,snsItem);
            //update item view
            View contentView = getContentView();
            if (contentView != null && contentView instanceof ViewGroup) {
                ViewGroup vp = (ViewGroup) contentView;
                // This relies on the child index equalling the item index, which holds because the
                // constructor adds views in list order.
                if(vp.getChildCount() > position){
                    View viewItem = vp.getChildAt(position);
                    if(viewItem != null && viewItem instanceof SnsItemView){
                        ((SnsItemView)(viewItem)).icon.setImageDrawable(icon);
                        ((SnsItemView)(viewItem)).label.setText(label);
                    }
                }
            }
        }
    }

    /**
     * Inflates popup_item into itself and keeps its image and text views, so updateItem can change
     * them later.
     */
    private static class SnsItemView extends LinearLayout {
        private final SnsItem item;
        ImageView icon;
        TextView label;

        public SnsItemView(Context context, SnsItem item) {
            super(context);
            this.item = item;
            initView(context);
        }

        public void initView(Context ctx) {
            LayoutInflater inflater = LayoutInflater.from(ctx);
            View contentView = inflater.inflate(R.layout.popup_item, this);
            icon = (ImageView) contentView.findViewById(R.id.image);
            label = (TextView) contentView.findViewById(R.id.text);
            if (item != null) {
                icon.setImageDrawable(item.icon);
                label.setText(item.label);
            }
        }
    }

    /**
     * Receives the tapped item together with its index in the item list.
     */
    public interface OnSnsItemClickListener {
        public void onItemClick(SnsItem item, int position);
    }
}
