/*
 * Turns a friends-list response into its user list for an RxJava map step, and get() hands out one
 * shared instance.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source.remote;

import com.zensalio.api.exception.RequestFailException;
import com.zensalio.api.model.CircleUserBean;
import com.zensalio.api.model.GetFriendsResultBean;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

final class FriendsListMapper implements Func1<GetFriendsResultBean, List<CircleUserBean>> {

    private static final FriendsListMapper INSTANCE = new FriendsListMapper();

    private FriendsListMapper(){}

    public static Func1<GetFriendsResultBean, List<CircleUserBean>> get(){
        return INSTANCE;
    }

    @Override
    public List<CircleUserBean> call(GetFriendsResultBean resultBean) {
        // A null or unsuccessful response throws RequestFailException, which Rx delivers as
        // onError and which ends the stream.
        if (resultBean == null || !resultBean.isSuccess()){
            throw new RequestFailException("获取好友列表失败");
        }

        // A missing list is replaced by an empty one inside the response itself, so the following
        // flatMap emits nothing instead of failing on null.
        if (resultBean.returnList == null){
            resultBean.returnList = new ArrayList<>();
        }

        return resultBean.returnList;
    }
}
