/*
 * flatMap function for MainBaseActivity's phonebrand pipeline. It turns the compressed request
 * body into the phonebrand API call, passing the string given to create as the first argument.
 */
package com.base;

import com.zensalio.api.ZensalioService;

import rx.functions.Func1;

final class PhoneBrandFunc implements Func1 {
    private final String phoneBrand;

    private PhoneBrandFunc(String phoneBrand) {
        this.phoneBrand = phoneBrand;
    }

    public static Func1 create(String phoneBrand) {
        return new PhoneBrandFunc(phoneBrand);
    }

    @Override
    public Object call(Object requestBody) {
        // The incoming item must be a String, which is the output of StringMapFunc in that
        // pipeline.
        return ZensalioService.INSTANCE.getZensalioApi().phonebrand(phoneBrand, (String) (requestBody));
    }
}
