/*
 * Shows a notice that the favorites need a logged-in user, with one button that opens the login
 * screen. The fragment itself listens for the button's click.
 */
package com.zensalio.drug.ui.drug_library;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;

import com.base.BaseFragment;
import com.zensalio.drug.R;
import com.zensalio.drug.user.login.YDUserLoginActivity;

public class FavoritesNeedLoginWarningFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.OKButton)
    Button mButton;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is attached after the base class's setup in onViewCreated.
        mButton.setOnClickListener(this);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_favorites_need_login_warning, container, false);
    }

    @Override
    public void onClick(View v) {
        // Opens login on top of this screen without closing it. Each tap starts another login
        // activity.
        startActivity(new Intent(getActivity(), YDUserLoginActivity.class));
    }
}
