/*
 * Shows a tagged dialog fragment that displays a text message passed in through its arguments.
 * show reuses the fragment registered under the tag "message" or builds one with newInstance. It
 * adds the fragment only when the activity isn't finishing and the fragment isn't already added.
 * onCreate applies the no-title style and reads the message, and onViewCreated writes it into the
 * layout's text view.
 */
package com.android.customviews.alert;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelroza.android.customviews.R;

public class LoginMessageDialog extends LDialogFragment {
    private String message;
    public static LoginMessageDialog newInstance(String message) {
        Bundle args = new Bundle();
        LoginMessageDialog f = new LoginMessageDialog();
        args.putString("message", message);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BufferProgressDialog);
        // Read here so the value is set before onViewCreated binds it; newInstance always stores
        // the key, though the stored string may be null.
        message = getArguments().getString("message");
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with attachToRoot false, so the view comes back unattached and LDialogFragment
        // can cache it.
        return inflater.inflate(R.layout.loading_message_layout, container, false);
    }

    @Override
    public void onViewCreated(View contentView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        TextView textView = (TextView) contentView.findViewById(R.id.alert_message);
        textView.setText(message);
    }

    public static LoginMessageDialog show(AppCompatActivity activity, String message) {
        FragmentManager fm = activity.getSupportFragmentManager();
        LoginMessageDialog f = (LoginMessageDialog) fm.findFragmentByTag("message");
        if (f == null) {
            f = newInstance(message);
        }

        if (!activity.isFinishing() && f != null && !f.isAdded()) {
            fm.beginTransaction().add(f, "message").commitAllowingStateLoss();
        }

        return f;
    }
}
