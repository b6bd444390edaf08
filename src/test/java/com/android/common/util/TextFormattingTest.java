/*
 * Checks the display text helpers: keyword highlighting with colour spans, full-width character
 * tests and counts, collapsing multi-line descriptions onto one line, and the shape of the
 * current-time string.
 */
package com.android.common.util;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * How the news list and search screens format the text they show.
 */
@RunWith(RobolectricTestRunner.class)
public class TextFormattingTest {

    private static final int RED = 0xFFFF0000;

    @Test
    public void highlightColoursEachKeywordWherever() {
        // The keyword list is comma-separated and matching ignores case, so Aspirin, aspirin and
        // the CJK keyword give three spans.
        CharSequence text = StringUtils.highlight("Aspirin 与 aspirin 联用", "aspirin,联用", RED, true);
        Spanned spanned = (Spanned) text;
        ForegroundColorSpan[] spans = spanned.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(3, spans.length);
        assertEquals(0, spanned.getSpanStart(spans[0]));
        // The first span covers Aspirin from 0 to 7, its seven letters, with the end exclusive.
        assertEquals(7, spanned.getSpanEnd(spans[0]));
        assertEquals(RED, spans[0].getForegroundColor());
        // Spans only add colour; the characters and their case are unchanged.
        assertEquals("Aspirin 与 aspirin 联用", text.toString());
    }

    @Test
    public void highlightOffOrNoKeywordsLeavesPlainText() {
        // With highlighting turned off or an empty keyword list, the result is a plain sequence
        // that is not Spanned. Null text yields an empty one.
        assertFalse(StringUtils.highlight("Aspirin", "aspirin", RED, false) instanceof Spanned);
        assertFalse(StringUtils.highlightKeywords("Aspirin", "", RED) instanceof Spanned);
        assertEquals("", StringUtils.highlight(null, "a", RED, true).toString());
    }

    @Test
    public void tabWidthsCountFullWidthCharacters() {
        assertTrue(StringUtils.isFullWidth("新闻"));
        assertFalse(StringUtils.isFullWidth("新闻AI"));
        // Two CJK characters plus two Latin letters count as 2, so isFullWidth is false for mixed
        // text while hasFullWidthChars is true.
        assertEquals(2, StringUtils.countFullWidthChars("新闻AI"));
        assertTrue(StringUtils.hasFullWidthChars("AI新"));
        assertFalse(StringUtils.hasFullWidthChars("News"));
    }

    @Test
    public void descriptionsAreJoinedOnOneLine() {
        // Line breaks and runs of spaces collapse to a single space, and both ends are trimmed.
        assertEquals("药企 研发", StringUtils.formatText("  药企\n\n  研发 \r\n"));
        assertEquals("", StringUtils.formatText(null));
    }

    @Test
    public void currentTimeIsDateAndSeconds() {
        // The test checks the pattern year-month-day hour:minute:second rather than the value, so
        // it does not depend on the clock.
        assertTrue(DateUtil.getCurrentTime().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }
}
