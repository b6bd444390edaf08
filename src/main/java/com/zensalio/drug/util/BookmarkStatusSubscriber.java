/*
 * Turns a bookmark-status response into an EventBus event for one information id: an
 * informationFavorite of 0 posts a TextEvent, 1 posts a CodedTextEvent, and any other value posts
 * nothing.
 */
package com.zensalio.drug.util;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.BaseModel;
import com.zensalio.drug.event.CodedTextEvent;
import com.zensalio.drug.event.TextEvent;

import org.greenrobot.eventbus.EventBus;

final class BookmarkStatusSubscriber extends SimpleSubscriber {

    final String informationId;
        BookmarkStatusSubscriber(String informationId) {
            this.informationId = informationId;
        }

        @Override
        public void onNext(Object result) {
            // Throws ClassCastException if the emitted item is not a BaseModel.
            handleFavoriteState((BaseModel) result);
        }

        public void handleFavoriteState(BaseModel resultEntity) {
            if (resultEntity.informationFavorite == 0) {
                EventBus.getDefault().post(new TextEvent(informationId));
            }else if(1 == resultEntity.informationFavorite){
                EventBus.getDefault().post(new CodedTextEvent(informationId));
            }
        }

}
