/*
 * Inflates the login warning layout and wires its OK button to this fragment, whose click handler
 * starts UserLoginActivity; nothing here closes or replaces the fragment once the login screen is
 * started.
 */
package com.zensalio.drug.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zensalio.drug.R;
import com.zensalio.drug.ui.activity.user.login.UserLoginActivity;

/**
 * 当进入收藏页面时，如果是未登录状态，显示提示语。
 */
public class FavoritesNeedLoginWarningFragment extends BaseFragment implements View.OnClickListener {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Button button = (Button) view.findViewById(R.id.OKButton);
        button.setOnClickListener(this);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_favorites_need_login_warning, container, false);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getActivity(), UserLoginActivity.class);
        startActivity(intent);
    }
}
