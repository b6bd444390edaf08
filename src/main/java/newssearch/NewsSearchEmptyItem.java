/*
 * Row view holder shown when a news search returns no results; its layout is fixed, so it binds
 * nothing.
 */
package newssearch;

import com.base.BaseViewHolder;
import com.zensalio.drug.R;

public class NewsSearchEmptyItem extends BaseViewHolder {
    @Override
    public int getLayoutId() {
        return R.layout.item_news_search_no_result;
    }

    @Override
    public void bindDataAt(Object data, int position) {

    }
}
