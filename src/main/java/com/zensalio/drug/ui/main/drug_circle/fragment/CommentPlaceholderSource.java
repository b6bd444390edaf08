/*
 * Supplies the single row drawn by AllItemsLoadedItem in a comment list, and recognises that row
 * among comment beans by a marker status.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import android.text.TextUtils;

import com.base.BasePagination.SectionItemProvider;
import com.zensalio.api.model.CommentBean;
import com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem.AllItemsLoadedItem;

import com.base.AdapterItem;

class CommentPlaceholderSource implements SectionItemProvider<CommentBean> {
    final CommentListFragment.CommentAdapterHost adapterHost;

    CommentPlaceholderSource(CommentListFragment.CommentAdapterHost adapterHost) {
        this.adapterHost = adapterHost;
    }

    @Override
    public CommentBean getSectionItem() {
        return createPlaceholder();
    }

    @Override
    public boolean matchesItem(CommentBean commentBean) {
        return isPlaceholder(commentBean);
    }

    public CommentBean createPlaceholder() {
        final CommentBean commentBean = new CommentBean();
        // The status is String.valueOf(Integer.MAX_VALUE - 1), "2147483646", one below the
        // empty-row marker "2147483647" in CommentEmptySource, so the two rows never match each
        // other's test and get different view types.
        commentBean.status = String.valueOf(Integer.MAX_VALUE - 1);
        return commentBean;
    }

    @Override
    public AdapterItem<CommentBean> getViewHolderFactory() {
        return new AllItemsLoadedItem<>();
    }

    @Override
    public int getItemType() {
        return Integer.MAX_VALUE - 1;
    }

    public boolean isPlaceholder(CommentBean commentBean) {
        // The match is by exact string, so only beans built by createPlaceholder, or any bean
        // given that same status, count as the placeholder.
        return TextUtils.equals(commentBean.status, String.valueOf(Integer.MAX_VALUE - 1));
    }
}
