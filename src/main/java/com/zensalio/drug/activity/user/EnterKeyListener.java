package com.zensalio.drug.activity.user;

import android.view.KeyEvent;
import android.view.View;

/**
 * Enter (on release) in a form's last field submits the form.
 */
abstract class EnterKeyListener implements View.OnKeyListener {

    abstract void submit();

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            submit();
            return true;
        }
        return false;
    }
}
