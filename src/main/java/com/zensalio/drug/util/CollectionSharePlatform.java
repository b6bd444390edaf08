/*
 * Defines a ShareSDK custom platform whose getName returns "collection" and whose checkAuthorize
 * returns true for every action and argument.
 */
package com.zensalio.drug.util;

import android.content.Context;

import cn.sharesdk.framework.CustomPlatform;

final class CollectionSharePlatform extends CustomPlatform{
    CollectionSharePlatform(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return "collection";
    }

    @Override
    protected boolean checkAuthorize(int i, Object o) {
        return true;
    }
}
