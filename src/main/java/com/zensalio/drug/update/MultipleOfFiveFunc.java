/*
 * Rx filter that keeps only non-null progress values divisible by five, so 35 passes and 37 is
 * dropped; one stateless instance is shared.
 */
package com.zensalio.drug.update;

import rx.functions.Func1;

final class MultipleOfFiveFunc implements Func1<Integer, Boolean> {
    private static final MultipleOfFiveFunc INSTANCE = new MultipleOfFiveFunc();

    private MultipleOfFiveFunc() {
    }

    public static Func1<Integer, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(final Integer input) {
        // 进度是5的倍数才显示到通知栏
        return input != null && input % 5 == 0;
    }
}
