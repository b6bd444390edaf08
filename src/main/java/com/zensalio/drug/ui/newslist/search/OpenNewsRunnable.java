/*
 * Runnable that saves a NewsList row holding only the opened bookmark's information id, using the
 * shared LiteOrm instance. NewsSearchPresenter.openBookMark hands it to ThreadManager instead of
 * running it inline.
 */
package com.zensalio.drug.ui.newslist.search;

import com.bean.database.NewsList;
import com.zensalio.api.model.NewsListModel;
import com.zensalio.drug.util.LiteOrmUtil;

final class OpenNewsRunnable implements Runnable {
    private final NewsListModel.BookMarkInformation information;

    private OpenNewsRunnable(NewsListModel.BookMarkInformation information) {
        this.information = information;
    }

    @Override
    public void run() {
        NewsList newsList = new NewsList();
        newsList.newsId = information.information.informationId;
        LiteOrmUtil.INSTANCE.getLiteOrm().save(newsList);
    }

    public static Runnable create(NewsListModel.BookMarkInformation information) {
        return new OpenNewsRunnable(information);
    }
}
