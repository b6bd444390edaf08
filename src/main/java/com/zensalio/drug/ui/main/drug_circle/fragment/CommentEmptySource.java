/*
 * Provides the single placeholder row shown when a comment list has no comments, together with the
 * view factory that draws it with the no-comment text.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import android.text.TextUtils;

import com.android.common.util.UiThreadUtils;
import com.base.BasePagination.SectionListProvider;
import com.zensalio.api.model.CommentBean;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem.CircleDetailEmptyItem;

import java.util.ArrayList;
import java.util.List;

import com.base.AdapterItem;

class CommentEmptySource implements SectionListProvider<CommentBean> {
    final CommentListFragment.CommentAdapterHost adapterHost;

    CommentEmptySource(CommentListFragment.CommentAdapterHost adapterHost) {
        this.adapterHost = adapterHost;
    }

    @Override
    public List<CommentBean> getSectionItems() {
        final List<CommentBean> commentBeanList = new ArrayList<>();
        CommentBean commentBean = new CommentBean();
        // The marker status is String.valueOf(Integer.MAX_VALUE), "2147483647"; matchesItem finds
        // the row by this exact string, and getItemType returns the same number as its view type.
        commentBean.status = String.valueOf(Integer.MAX_VALUE);
        commentBeanList.add(commentBean);

        return commentBeanList;
    }

    @Override
    public AdapterItem<CommentBean> getViewHolderFactory() {
        return new CircleDetailEmptyItem<>(UiThreadUtils.getString(R.string.no_comment_now));
    }

    @Override
    public int getItemType() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean matchesItem(CommentBean commentBean) {
        // Matching is by exact string, so any comment whose status equals "2147483647" would be
        // handled as this empty row.
        return TextUtils.equals(commentBean.status, String.valueOf(Integer.MAX_VALUE));
    }
}
