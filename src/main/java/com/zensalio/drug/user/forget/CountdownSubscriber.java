/*
 * RxJava subscriber that starts the page's countdown button on each emission and ignores the Long
 * value; if the countdown is already running, it is left alone rather than restarted.
 */
package com.zensalio.drug.user.forget;

import com.rx.transformer.SimpleSubscriber;

class CountdownSubscriber extends SimpleSubscriber<Long> {
    final YDForgotPassVerficode page;

    CountdownSubscriber(YDForgotPassVerficode page) {
        this.page = page;
    }

    @Override
    public void onNext(Long aLong) {
        startCountdownIfIdle(aLong);
    }

    public void startCountdownIfIdle(Long aLong) {
        if (!page.mBtnYanzhengma.isCounting())
            page.mBtnYanzhengma.start();
    }
}
