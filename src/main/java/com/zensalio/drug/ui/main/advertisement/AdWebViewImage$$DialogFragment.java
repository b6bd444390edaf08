/*
 * Full-screen ad dialog that shows web or image content and closes itself. onCreate picks the
 * child fragment, onViewCreated sets up the close TimeButton, and onActivityCreated starts both
 * the three-second auto-dismiss timer and the button's countdown. The close button, delayedDismiss
 * and unsubscribeSubscriptions all set the shared closeRequested flag, so the countdown does not
 * dismiss a dialog another path is already closing. After dismissal, an optional DialogInterface
 * listener is notified.
 */
package com.zensalio.drug.ui.main.advertisement;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindString;
import butterknife.BindView;

import com.android.common.util.CloseHelper;
import com.android.customviews.button.TimeButton;
import com.base.BaseFragment;
import com.rx.transformer.ApiTransformers;
import com.zensalio.api.model.FloatMakMode;
import com.zensalio.drug.R;
import com.zensalio.drug.webviews.BackHandledDialogFragment;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class AdWebViewImage$$DialogFragment extends BackHandledDialogFragment {

    private static final String TAG = "AdWebViewImage$$DialogF";

    private static String modeKey = "FLOATMAKE";

    @BindString(R.string.splash_time_before)
    String mBefore;
    @BindString(R.string.splash_time_end)
    String mEnd;

    @BindView(R.id.btn_close)
    TimeButton mBtnClose;

    /**
     * Optional. onDismiss calls its dismiss method after the dialog closes; AliasDialogListener,
     * for example, records that the ad was shown.
     */
    private DialogInterface dismissListener;

    /**
     * Package-visible so the close listener and the countdown subscriber can share it. When it is
     * true, the countdown tick must not dismiss.
     */
    boolean closeRequested = false;

    public static AdWebViewImage$$DialogFragment newInstance(FloatMakMode fm) {
        Bundle args = new Bundle();
        args.putSerializable(modeKey, fm);

        AdWebViewImage$$DialogFragment fragment = new AdWebViewImage$$DialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The child is added before the view exists; its transaction targets
        // R.id.fragment_container, which createContentView inflates.
        loadContentFragment();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_container, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindCloseButton();
    }

    @Override
    public void onResume() {
        // The window is resized on every resume so that the dialog fills the whole screen.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attr.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(attr);
        }

        super.onResume();
    }

    private void bindCloseButton() {
        String before = mBefore;
        mBtnClose.setBeforeText(before);
        // 3000 ms matches the three-second auto-dismiss timer, so the button's countdown ends as
        // the dialog closes.
        mBtnClose.setDuration(3000L);
        String end = mEnd;
        mBtnClose.setFinishText(end);
        View.OnClickListener closeClickListener =
                AdCloseClickListener.create(this);
        mBtnClose.setOnClickListener(closeClickListener);
    }

    private void loadContentFragment() {
        BaseFragment contentFragment = null;

        Bundle args = getArguments();
        if (args != null && args.containsKey(modeKey)) {
            FloatMakMode fm = (FloatMakMode) args.getSerializable(modeKey);
            if (fm != null) {
                // floatingType 2 selects the web content fragment; every other value gets the
                // image fragment.
                if (fm.user.floatingType == 2) {
                    contentFragment = AdWebViewContentFragment.newInstance(fm);
                } else {
                    contentFragment = AdImageFragment.newInstance(fm);
                }

                getChildFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, contentFragment)
                        .commitAllowingStateLoss();
            } else {
                // A null mode or missing arguments dismiss the dialog at once, since there is
                // nothing to show.
                dismissAllowingStateLoss();
            }
        } else {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Results arrive on the main thread, where dismissing is allowed. The subscription is
        // tracked with the fragment's other subscriptions.
        addSubscription(Observable.timer(3L, TimeUnit.SECONDS)
                .compose(ApiTransformers.applyObserveOnMain())
                .subscribe(new AdCountdownSubscriber(this)));

        mBtnClose.start();
    }


    @Override
    public boolean unsubscribeSubscriptions() {
        // The flag is set first so a pending countdown will not dismiss again. When
        // CloseHelper.dismiss returns true, the parent call is skipped.
        closeRequested = true;
        return CloseHelper.dismiss(this)
                || super.unsubscribeSubscriptions();
    }

    /**
     * 延时对话框关闭。
     *
     * @param closeRequested 对话框需要关闭
     */
    public void delayedDismiss(boolean closeRequested) {
        // Passing false lets the three-second countdown still dismiss, while the one-second timer
        // dismisses either way. Example: a tap at second 1 closes the dialog at second 2, and the
        // countdown at second 3 is then skipped.
        this.closeRequested = closeRequested;
        addSubscription(Observable.timer(1L, TimeUnit.SECONDS)
                .compose(ApiTransformers.applyObserveOnMain())
                .subscribe(new AdDelayDismissSubscriber(this)));
    }


    @Override
    public void onDestroyView() {
        if (mBtnClose != null) {
            // Stops the button's countdown before the view is torn down; the check covers a button
            // that was never bound.
            mBtnClose.clearTimer();
        }
        super.onDestroyView();
    }

    public static AdWebViewImage$$DialogFragment show(FragmentManager fm, FloatMakMode mode) {
        AdWebViewImage$$DialogFragment ad = AdWebViewImage$$DialogFragment.newInstance(mode);
        ad.setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen);
        // The fragment is added by tag without a container, so it is shown as a dialog, and the
        // commit can proceed after state is saved. setCancelable(false) blocks back presses and
        // outside touches from closing it.
        fm.beginTransaction()
                .add(ad, TAG)
                .commitAllowingStateLoss();
        ad.setCancelable(false);
        return ad;
    }

    public void setDismissListener(DialogInterface dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.dismiss();
        }
    }
}
