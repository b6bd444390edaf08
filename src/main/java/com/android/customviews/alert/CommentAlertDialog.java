/*
 * Shows a single message in a fragment-based dialog using toast_center_layout, with no title and
 * no dismissal by touching outside. The message travels in the fragment arguments under
 * ARG_ALERT_MESSAGE, so it survives the fragment being recreated. It is read in onCreate and bound
 * to the text view in onViewCreated. Static helpers find an existing instance by TAG or create
 * one, add it with a transaction that tolerates state loss, and dismiss it. An optional listener
 * is told of each dismissal.
 */
package com.android.customviews.alert;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelroza.android.customviews.R;

public class CommentAlertDialog extends LDialogFragment {

  private static final String TAG = "CommentAlertDialog";

  public static final String ARG_ALERT_MESSAGE = "ALERT_MESSAGE";

  private OnDismissListener dismissListener;

  private String message;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NO_TITLE, R.style.BufferProgressDialog);
    // Arguments are read without a null check, so instances must come from newInstance or be
    // recreated by the framework with their saved arguments.
    message = getArguments().getString(ARG_ALERT_MESSAGE);
  }

  public static CommentAlertDialog newInstance(String message) {
    Bundle args = new Bundle();
    CommentAlertDialog fragment = new CommentAlertDialog();
    args.putString(ARG_ALERT_MESSAGE, message);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public View createContentView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.toast_center_layout, container, false);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    TextView textView = (TextView) view.findViewById(R.id.text_info);
    textView.setText(message);
  }

  @Override @NonNull public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    dialog.setCanceledOnTouchOutside(false);
    return dialog;
  }

  public static void show(FragmentActivity activity, CommentAlertDialog dialog) {
    FragmentManager manager = activity.getSupportFragmentManager();
    if (!activity.isFinishing()) {
      show(manager, dialog);
    }
  }

  public static void show(FragmentManager manager, CommentAlertDialog dialog) {
    // The isAdded check avoids adding the same fragment twice, which getOrCreate can return.
    // commitAllowingStateLoss lets the add go through even after the activity saved its state,
    // though the add is then not kept in the saved state.
    if (dialog != null && !dialog.isAdded() && manager != null) {
      FragmentTransaction transaction = manager.beginTransaction();
      transaction.add(dialog, TAG).commitAllowingStateLoss();
    }
  }

  public static void dismiss(CommentAlertDialog dialog){
    if (dialog != null && dialog.isAdded()){
      dialog.dismissAllowingStateLoss();
    }
  }

  public static CommentAlertDialog getOrCreate(FragmentManager manager, String message) {
    // When a dialog is already registered under TAG, it is returned as is, so the message argument
    // is ignored and the old message stays.
    CommentAlertDialog dialog = (CommentAlertDialog) manager.findFragmentByTag(TAG);
    if (dialog == null) {
      dialog = newInstance(message);
    }
    return dialog;
  }

  public static CommentAlertDialog getOrCreate(FragmentActivity activity, String message) {
    return getOrCreate(activity.getSupportFragmentManager(), message);
  }

  public void setDismissListener(OnDismissListener dismissListener) {
    this.dismissListener = dismissListener;
  }

  /**
   * The listener is not saved in the arguments, so a fragment recreated by the framework has none
   * and its dismissal notifies nobody.
   */
  @Override public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    if (dismissListener != null) {
      dismissListener.onDismissed();
    }
  }

  public interface OnDismissListener {
    void onDismissed();
  }
}
