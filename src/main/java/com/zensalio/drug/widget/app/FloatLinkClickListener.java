package com.zensalio.drug.widget.app;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zensalio.drug.model.UrlListDetailBean;
import com.zensalio.drug.ui.drug_library.DrugDetailsActivity;
import com.zensalio.drug.ui.main.data_tab.YouzanActivity;
import com.zensalio.drug.ui.newslist.NewsDetailActivity;
import com.zensalio.drug.util.SearchUtil;

/**
 * A banner link's tap: the callback hears of it first, then the link opens by its navto, as the
 * current banner's links do: "detail" the drug (pmpid), "weburl" the page, "list" the search for
 * its words.
 */
public class FloatLinkClickListener implements View.OnClickListener {

    private final Context context;
    private final UrlListDetailBean bean;
    private View.OnClickListener callback;

    public FloatLinkClickListener(Context context, UrlListDetailBean bean) {
        this.context = context;
        this.bean = bean;
    }

    public void setCallback(View.OnClickListener callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            callback.onClick(v);
        }
        if (bean.navto == null) {
            return;
        }
        switch (bean.navto) {
            case "detail":
                if (!TextUtils.isEmpty(bean.pmpid)) {
                    DrugDetailsActivity.start(context, bean.pmpid);
                }
                break;
            case "weburl":
                if (YouzanActivity.ensureYouZan(context, bean.weburl)) {
                    NewsDetailActivity.start(context, bean.weburl);
                }
                break;
            case "list":
                SearchUtil.openSearchFromText(context, bean.list);
                break;
        }
    }
}
