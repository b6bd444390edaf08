/*
 * Shows banner entries as a 3D image carousel that plays by itself every 3000 ms. setData first
 * normalises the input into items, then rebuilds the children of the Image3DSwitchView found in
 * onFinishInflate, so it has to be called after inflation. Banner entries get their image loaded
 * from the node's image URL and a click handler that builds a link bean and logs the click
 * position. Fallback entries are plain drawable resources with no click handling.
 */
package com.zensalio.drug.widget.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;


import com.zensalio.drug.R;
import com.zensalio.drug.model.MBannerModel;
import com.zensalio.drug.model.UrlListDetailBean;
import com.zensalio.drug.util.AnalyticsTracker;
import com.zensalio.drug.util.ImageLoader;
import com.zensalio.drug.util.AnalyticsUtil;
import com.zensalio.drug.widget.Image3DSwitchView;
import com.zensalio.drug.widget.Image3DView;

import java.util.ArrayList;

public class PicLooperViewBook extends RelativeLayout {
    private Context context;
    /**
     * Holds either banner entries or Integer drawable ids; setupViews tells them apart with
     * instanceof.
     */
    private ArrayList<Object> items;
    private static final int DEFAULT_COUNT = 3;
    private static final boolean AUTO_LOOP = true;

    private Image3DSwitchView switchView;

    public PicLooperViewBook(Context context) {
        this(context, null);
    }

    public PicLooperViewBook(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setData(ArrayList<MBannerModel.Nodes.Android> originalData) {
        fillItems(originalData);
        setupViews(context);
        switchView.setAutoPlayInterval(3000L);
        switchView.startAutoPlay();
    }

    public void fillItems(ArrayList<MBannerModel.Nodes.Android> originalData) {
        // Always yields at least five items: null or empty input gives five default banners, five
        // or more entries are copied as they are, and shorter lists repeat cyclically, e.g. two
        // entries A,B become A,B,A,B,A.
        if (originalData == null || originalData.size() <= 0) {
            items = new ArrayList<>(5);
            for (int i = 0; i < 5; i++) {
                items.add(R.drawable.banner_default_640x120_ipone5);
            }
        } else if (originalData.size() >= 5) {
            items = new ArrayList<>();
            items.addAll(originalData);
        } else {
            items = new ArrayList<>(5);
            for (int i = 0; i < 5; i++) {
                items.add(originalData.get(i % originalData.size()));
            }
        }
    }

    private void setupViews(Context context) {
        // Clearing first lets a repeated setData replace the carousel instead of appending to it.
        switchView.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            Image3DView imageView = new Image3DView(context);

            Object item = items.get(i);

            if (item instanceof MBannerModel.Nodes.Android) {
                ImageLoader.getInstance(context)
                        .display(imageView,
                                ((MBannerModel.Nodes.Android) item).node.image,
                                new AdManager(imageView));
                imageView.setTag(item);
                // The index passed on is the slot in the padded list, so with two real banners a
                // click on slot 4 reports 4 while it shows banner A.
                setItemClick(imageView,i);
            }else{
                imageView.setImageResource((Integer)item);
            }

            switchView.addView(imageView);
        }
        switchView.setCurrentItem(0);
        switchView.setScrollDuration(5);
        switchView.setSnapDuration(5);

    }


    private void setItemClick(ImageView view, final int position) {
        // Only views tagged with a banner entry get a handler; the tag is read back to build the
        // link bean.
        if (view.getTag() == null)
            return;
        MBannerModel.Nodes.Android originalData = (MBannerModel.Nodes.Android) view.getTag();

        //%1、封装viewpager uilDetailBean对象 点击跳转bean
        UrlListDetailBean urlListDetailBean = new UrlListDetailBean(originalData.node.navto,
                null,
                originalData.node.detail,
                originalData.node.list,
                originalData.node.weburl, "");
        //%2、用FloatLinkClickListener设置点击响应
        FloatLinkClickListener clickListener = new FloatLinkClickListener(context, urlListDetailBean);
        // The callback reports the click with its slot index to both analytics helpers, besides
        // whatever the listener does with the link bean.
        clickListener.setCallback(v -> onItemClicked(position, v));
        view.setOnClickListener(clickListener);
    }


    //广告统计
    private void onItemClicked(int position,View view){
        //统计点击广告事件
        AnalyticsTracker.trackItemClick(context, position);
        //记录点击广告事件
        AnalyticsUtil.logBannerClick(context, position);
    }

    @Override
    protected void onFinishInflate() {
        if (!isInEditMode()) {
            // The child with id picslooper must be an Image3DSwitchView; in edit mode switchView
            // stays null, so setData must not be called there.
            switchView = (Image3DSwitchView) findViewById(R.id.picslooper);
        }
        super.onFinishInflate();
    }
}
