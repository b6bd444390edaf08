/*
 * Connects an ItemAdapter's change notifications to CategoryView: each onChanged rebuilds the
 * view's rows, while onInvalidated leaves them as they are.
 */
package com.zensalio.drug.ui.main.discover_tab.view;

import android.database.DataSetObserver;

class CategoryDataObserver extends DataSetObserver {
     final CategoryView categoryView;

    CategoryDataObserver(CategoryView categoryView) {
        this.categoryView = categoryView;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        categoryView.addItemViews();
    }

    @Override
    public void onInvalidated() {
        super.onInvalidated();
    }
}
