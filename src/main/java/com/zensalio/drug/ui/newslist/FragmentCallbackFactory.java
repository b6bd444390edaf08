/*
 * Forwards the boolean given to an AppPreferences.OnceCallback to NewsFragment.updateTabWidths;
 * create is the only way to get one, since the constructor is private.
 */
package com.zensalio.drug.ui.newslist;

import com.zensalio.drug.util.AppPreferences;

final class FragmentCallbackFactory implements AppPreferences.OnceCallback {
    private final NewsFragment fragment;

    private FragmentCallbackFactory(NewsFragment fragment) {
        this.fragment = fragment;
    }

    public static AppPreferences.OnceCallback create(NewsFragment fragment) {
        return new FragmentCallbackFactory(fragment);
    }

    @Override
    public void onResult(boolean result) {
        fragment.updateTabWidths(result);
    }
}
