package com.zensalio.api.interfaces;

import app.text.TextFormatter;

/**
 * Something that can be inserted into a post as a mention: the text shown, its markup and its
 * colour.
 */
public interface ProfilePagerAdapter {

    CharSequence charSequence();

    TextFormatter.Formatter formatData();

    int color();
}
