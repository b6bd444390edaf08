/*
 * List fragment base that mirrors BaseFragment. It caches the host BaseActivity and its
 * application, keeps the view from createView across recreations and binds an AQuery to that view.
 * Once the view exists it also stores the ListView, and network callbacks are empty defaults.
 */
package com.zensalio.drug.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.zensalio.drug.framework.ConstantInterface;
import com.zensalio.application.MyApplication;
import com.base.BaseActivity;

import com.zensalio.drug.netrequest.RequestCallback;
import com.androidquery.AQuery;

public abstract class BaseListFragment extends ListFragment implements RequestCallback<String>, ConstantInterface {
    public BaseActivity activity;
    public AQuery viewFinder;
    public View view;
    public MyApplication app;
    public ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = BaseActivity.class.cast(getActivity());
        app = (MyApplication) activity.getApplication();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getListView needs the content to hold a ListView with id android.R.id.list, otherwise it
        // throws. The default ListFragment layout has one, and a custom createView layout must
        // supply one as well.
        listView = getListView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = createView(inflater, container, savedInstanceState);
        }
        // When createView returns null, ListFragment's own default layout is used instead.
        if (view == null) {
            view = super.onCreateView(inflater, container, savedInstanceState);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        // Detaches a reused view from its previous parent so that it can be attached again.
        if (parent != null) {
            parent.removeAllViews();
        }
        viewFinder = new AQuery(activity, view);
        return view;
    }

    @Override
    public void onSuccess(ResponseInfo<String> info, int requestCode) {

    }

    @Override
    public void onFailure(HttpException error, String msg, int requestCode) {

    }

    public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
}
