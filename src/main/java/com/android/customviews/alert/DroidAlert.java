/*
 * show puts the DialogData into the fragment arguments and adds the fragment. onCreateDialog reads
 * the data back, picks each text from its string or resource, gives the buttons shared listener
 * instances, and records dialog to data in the static weak map. onPositiveClick and
 * onNegativeClick look up the clicked dialog in that map and forward to the caller's listener. The
 * listeners reach the dialog only while the arguments Bundle still holds the same DialogData
 * object; when the data is read back from a Parcel, its listener fields are null.
 */
package com.android.customviews.alert;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialogFragment;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The app's alert: a title, a message and up to two buttons, shown as a dialog fragment. Texts
 * are given as strings or string resources; the button listeners are kept for the run of the
 * app (they don't survive the dialog being recreated, then a button only closes it).
 */
public class DroidAlert extends AppCompatDialogFragment {

    private static final String TAG = "DroidAlert";
    private static final String KEY_DATA = "dialog_data";

    /** The data of each dialog on screen, for the shared button listeners. */
    private static final Map<DialogInterface, DialogData> shownDialogs = new WeakHashMap<>();

    public static void show(FragmentActivity activity, DialogData data) {
        // For a missing or finishing activity the call does nothing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        DroidAlert alert = new DroidAlert();
        Bundle args = new Bundle();
        args.putParcelable(KEY_DATA, data);
        alert.setArguments(args);
        // commitAllowingStateLoss doesn't throw after the activity's state is saved, but the
        // dialog can then be lost. All alerts share TAG, so several can exist at once.
        activity.getSupportFragmentManager().beginTransaction().add(alert, TAG).commitAllowingStateLoss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Relies on arguments set by show.
        DialogData data = getArguments().getParcelable(KEY_DATA);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        CharSequence title = text(data.title, data.titleRes);
        if (title != null) {
            builder.setTitle(title);
        }
        CharSequence message = text(data.message, data.messageRes);
        if (message != null) {
            builder.setMessage(message);
        }
        // A button appears only when it has text; a listener without text gives no button.
        CharSequence positive = text(data.positiveText, data.positiveTextRes);
        if (positive != null) {
            builder.setPositiveButton(positive, DroidAlertConfirmListener.getInstance());
        }
        CharSequence negative = text(data.negativeText, data.negativeTextRes);
        if (negative != null) {
            builder.setNegativeButton(negative, DroidAlertCancelListener.getInstance());
        }
        // Applies to the fragment's dialog: the back key and outside touches close it only when
        // true.
        setCancelable(data.cancelable);
        AlertDialog dialog = builder.create();
        // The weak key drops the entry once the dialog is garbage collected, so nothing removes
        // entries explicitly.
        shownDialogs.put(dialog, data);
        return dialog;
    }

    private CharSequence text(String text, int textRes) {
        // The string wins over the resource. With a null string and resource 0 the result is null,
        // which leaves that part out.
        return text != null ? text : textRes != 0 ? getString(textRes) : null;
    }

    static void onPositiveClick(DialogInterface dialog, int which) {
        // A dialog missing from the map has no data, and the click runs no listener.
        DialogData data = shownDialogs.get(dialog);
        if (data != null && data.positiveListener != null) {
            data.positiveListener.onClick(dialog, which);
        }
    }

    static void onNegativeClick(DialogInterface dialog, int which) {
        DialogData data = shownDialogs.get(dialog);
        if (data != null && data.negativeListener != null) {
            data.negativeListener.onClick(dialog, which);
        }
    }

    public static class DialogData implements Parcelable {
        public static final Creator<DialogData> CREATOR = new DialogDataCreator();

        String title;
        int titleRes;
        String message;
        int messageRes;
        String positiveText;
        int positiveTextRes;
        String negativeText;
        int negativeTextRes;
        boolean cancelable = true;
        /**
         * Not written by writeToParcel, so data read from a Parcel has no listeners.
         */
        transient DialogInterface.OnClickListener positiveListener;
        transient DialogInterface.OnClickListener negativeListener;

        DialogData() {
        }

        /**
         * Fields must be read in the order writeToParcel writes them; changing one side alone
         * shifts every later value.
         */
        DialogData(Parcel in) {
            title = in.readString();
            titleRes = in.readInt();
            message = in.readString();
            messageRes = in.readInt();
            positiveText = in.readString();
            positiveTextRes = in.readInt();
            negativeText = in.readString();
            negativeTextRes = in.readInt();
            // The boolean travels as an int, 1 for true and 0 for false.
            cancelable = in.readInt() != 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(title);
            out.writeInt(titleRes);
            out.writeString(message);
            out.writeInt(messageRes);
            out.writeString(positiveText);
            out.writeInt(positiveTextRes);
            out.writeString(negativeText);
            out.writeInt(negativeTextRes);
            out.writeInt(cancelable ? 1 : 0);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    public static class Builder {
        private final DialogData data = new DialogData();

        public Builder setTitle(String title) {
            data.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            data.message = message;
            return this;
        }

        /**
         * Used only while the message string is null, because onCreateDialog prefers the string.
         */
        public Builder setMessage(int messageRes) {
            data.messageRes = messageRes;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            data.positiveText = text;
            data.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
            data.positiveTextRes = textRes;
            data.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            data.negativeText = text;
            data.negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textRes, DialogInterface.OnClickListener listener) {
            data.negativeTextRes = textRes;
            data.negativeListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            data.cancelable = cancelable;
            return this;
        }

        /**
         * Returns the same mutable object on each call, so setter calls after build change data
         * that was already built.
         */
        public DialogData build() {
            return data;
        }
    }
}
