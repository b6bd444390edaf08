/*
 * Builds a dialog anchored to the bottom of the screen that lists tappable text rows above a
 * cancel row. Callers construct it and call build() to inflate the layout and create the Dialog.
 * They then call setTitle, setCancelable or addSheetItem as needed, and finally show(), which
 * turns the collected items into row views just before displaying. setTitle needs build() first
 * because titleView is only assigned there, and show() needs it once any item has been added. Row
 * and cancel clicks come back through onActionItemClick and onCancelClick.
 */
package com.android.customviews.alert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelroza.android.customviews.R;

import java.util.ArrayList;
import java.util.List;

public class ActionSheetDialog {

    /**
     * Package-private so the click helpers in this package can reach it; stays null until build().
     */
    Dialog dialog;
    private Display display;

    private TextView titleView;

    private ScrollView scrollView;

    private LinearLayoutCompat contentLayout;

    private TextView cancelView;
    /**
     * Set by setTitle and never reset; populateItems reads it to choose row backgrounds.
     */
    private boolean hasTitle = false;
    private Context context;

    /**
     * Created lazily by addSheetItem; stays null when nothing was added, which populateItems
     * treats as nothing to show.
     */
    private List<SheetItem> sheetItems;

    /**
     * The default display is kept so build() can span the full screen width and populateItems can
     * cap the height at half the screen.
     */
    public ActionSheetDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public ActionSheetDialog build() {
        View view = View.inflate(context, R.layout.view_actionsheet, null);

        view.setMinimumWidth(display.getWidth());

        scrollView = (ScrollView) view.findViewById(R.id.sLayout_content);

        contentLayout = (LinearLayoutCompat) view.findViewById(R.id.lLayout_content);

        titleView = (TextView) view.findViewById(R.id.txt_title);

        cancelView = (TextView) view.findViewById(R.id.txt_cancel);

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        cancelView.setOnClickListener(ActionSheetCancelListener.create(this));

        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // BOTTOM|LEFT gravity with zero x and y offsets pins the window to the bottom-left
            // corner; with full-width content it sits flush along the bottom edge.
            dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.x = 0;
            lp.y = 0;
            dialogWindow.setAttributes(lp);
        }

        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        hasTitle = true;
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        if (dialog != null) {
            dialog.setCancelable(cancel);
        }
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancel);
        }
        return this;
    }

    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnItemClickListener listener) {
        if (sheetItems == null) {
            sheetItems = new ArrayList<>();
        }
        sheetItems.add(new SheetItem(strItem, color, listener));
        return this;
    }

    /**
     * Rebuilds every row from sheetItems; removeAllViews first drops rows from an earlier show(),
     * so calling show() again does not duplicate them.
     */
    private void populateItems() {
        if (sheetItems == null || sheetItems.size() <= 0) {
            return;
        }
        int size = sheetItems.size();
        contentLayout.removeAllViews();

        // Seven or more rows fix the scroll view at half the display height, for example 960 on a
        // screen 1920 pixels tall, and the remaining rows scroll.
        if (size >= 7) {
            // 添加条目过多的时候控制高度
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) scrollView
                    .getLayoutParams();
            params.height = display.getHeight() / 2;
            scrollView.setLayoutParams(params);
        }

        // i runs from 1 to size, and this 1-based value is what gets passed to
        // ActionSheetItemClickListener.create for the row.
        for (int i = 1; i <= size; i++) {
            SheetItem sheetItem = sheetItems.get(i - 1);
            String strItem = sheetItem.text;
            SheetItemColor color = sheetItem.color;
            final OnItemClickListener listener = sheetItem.listener;
            TextView textView = new TextView(context);
            textView.setText(strItem);
            textView.setTextSize(18);
            textView.setGravity(Gravity.CENTER);

            //根据是否有标题、个数，添加不同的选项布局
            if (size == 1) {
                if (hasTitle) {
                    //单独一个选项，有标题：下圆角
                    textView.setBackgroundResource(R.drawable.actionsheet_bottom);
                } else {
                    //单独一个选项，无标题：全部圆角
                    textView.setBackgroundResource(R.drawable.actionsheet_single);
                }
            } else {
                // With a title above them, rows get mid backgrounds except the last, which gets
                // bottom rounding. Without a title, the first row also needs top rounding, so
                // three untitled items get top, mid and bottom.
                if (hasTitle) {
                    if (i >= 1 && i < size) {
                        //非尾部
                        textView.setBackgroundResource(R.drawable.actionsheet_mid);
                    } else {
                        //最后一个 ：下圆角
                        textView.setBackgroundResource(R.drawable.actionsheet_bottom);
                    }
                } else {
                    if (i == 1) {
                        //首个，无标题：上圆角
                        textView.setBackgroundResource(R.drawable.actionsheet_top);
                    } else {
                        //非首个，非尾部
                        if (i < size) {
                            textView.setBackgroundResource(R.drawable.actionsheet_mid);
                        } else {
                            //最后一个 ：下圆角
                            textView.setBackgroundResource(R.drawable.actionsheet_bottom);
                        }
                    }
                }
            }

            if (color == null) {
                textView.setTextColor(Color.parseColor(SheetItemColor.Blue.getValue()));
            } else {
                textView.setTextColor(Color.parseColor(color.getValue()));
            }

            // 高度
            float scale = context.getResources().getDisplayMetrics().density;
            // Converts 45dp to pixels, adding 0.5 to round rather than truncate: density 2.0 gives
            // 90.5, stored as 90, and density 1.5 gives 68.
            int height = (int) (45 * scale + 0.5f);
            textView.setLayoutParams(new LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, height));

            //添加点击事件
            textView.setOnClickListener(ActionSheetItemClickListener.create(this, listener, i));

            contentLayout.addView(textView);
        }
    }

    /**
     * The cancel listener is attached in build() only after dialog is assigned, so dialog is set
     * when this runs.
     */
    void onCancelClick(View v) {
        dialog.dismiss();
    }

    void onActionItemClick(OnItemClickListener listener, int position, View v) {
        // A null listener is accepted by addSheetItem; tapping such an item only dismisses.
        if (listener != null) {
            // The caller's callback runs before the dialog is dismissed.
            listener.onItemClick(position);
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Rows are built here rather than in addSheetItem, so every item added between build() and
     * show() appears.
     */
    public void show() {
        populateItems();
        if (dialog != null) {
            dialog.show();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public class SheetItem {
        String text;
        ActionSheetDialog.SheetItemColor color;
        ActionSheetDialog.OnItemClickListener listener;

        public SheetItem(String text, ActionSheetDialog.SheetItemColor color, ActionSheetDialog.OnItemClickListener listener) {
            this.text = text;
            this.color = color;
            this.listener = listener;
        }
    }


    /**
     * Values are hex strings that Color.parseColor reads each time a row is built.
     */
    public enum SheetItemColor {
        Blue("#3993F1"), Red("#FD4A2E");

        private String colorValue;

        SheetItemColor(String colorValue) {
            this.colorValue = colorValue;
        }

        public String getValue() {
            return colorValue;

        }

        /**
         * This changes the shared enum constant, so the new color applies to later rows using that
         * constant in every dialog.
         */
        public void setValue(String colorValue) {
            this.colorValue = colorValue;
        }
    }

}
