/*
 * Shared screen for editing one login detail through three text fields (old, new, confirm), each
 * with a hint label. onCreate binds all six views from one layout, and the submit button calls
 * changeLoginUserInfo. That method is empty here, so each subclass supplies its own checks and
 * request. Subclasses can read the protected fields only after super.onCreate has run, because
 * they are null before it.
 */
package com.zensalio.drug.activity.user;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zensalio.drug.R;
import com.zensalio.drug.activity.UMengJPushBaseFragmentActivity;
import com.zensalio.drug.widget.CommonNavBarView;

public class BaseChangeInfoActivity extends UMengJPushBaseFragmentActivity {

    public static final int USER_INFO_CHANGE_RESULT = 1;
    public static final int USER_INFO_CHANGE_ERROR = 2;

    protected EditText _oldText = null;
    protected EditText _newText = null;
    protected EditText _confirmText = null;

    protected TextView _oldTextHint = null;
    protected TextView _newTextHint = null;
    protected TextView _confirmTextHint = null;

    /**
     * Created with this activity; onDestroy clears whatever is still queued on it.
     */
    public Handler handler = new ChangeInfoHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_changelogininfo);

        navigationBar = (CommonNavBarView) findViewById(R.id.app_navbar);
        navigationBar.setVisibility(View.VISIBLE);

        _oldTextHint = (TextView)findViewById(R.id.oldinfo_hint_textview);
        _newTextHint = (TextView)findViewById(R.id.newinfo_hint_textview);
        _confirmTextHint = (TextView)findViewById(R.id.confirminfo_hint_textview);

        _oldText = (EditText) findViewById(R.id.oldinfo_EditText);
        _newText = (EditText) findViewById(R.id.newinfo_EditText);
        _confirmText = (EditText) findViewById(R.id.confirminfo_EditText);

        // Key events on the confirm field go to a ConfirmKeyListener built with this activity.
        _confirmText.setOnKeyListener(confirmKeyListener);

    }

    protected void changeLoginUserInfo() {
    }

    public void ButtonClick(View v) {
        switch (v.getId()) {
            case R.id.submit_changes_button:
                changeLoginUserInfo();
                break;
        }
    }

    private View.OnKeyListener
            confirmKeyListener = new ConfirmKeyListener(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every queued callback and message, so none of them runs after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
