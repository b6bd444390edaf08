/*
 * Base class for fragments that take part in back-press handling. The host activity must implement
 * BackHandledInterface, or onCreate throws. Each fragment registers itself with the host as the
 * selected fragment whenever it starts, so the host knows which fragment to ask about back
 * presses.
 */
package com.zensalio.drug.ui.fragment;

import android.os.Bundle;

import callback.BackHandledInterface;

public abstract class BackHandledFragment extends BaseFragment {

    protected BackHandledInterface backHandler;

    /**
     * 判断是否可以返回
     */
    public abstract boolean handleBackPressed();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!(this.getActivity() instanceof BackHandledInterface)) {
            throw new ClassCastException("Hosting Activity must implement BackHandledInterface");
        } else {
            this.backHandler = (BackHandledInterface) this.activity;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // 告诉FragmentActivity，当前Fragment在栈顶
        backHandler.setSelectedFragment(this);
    }
}
