/*
 * Checks the static validators in StringUtils and InputChecker against accepted and rejected
 * samples. The samples cover phone numbers, emails, server placeholders for empty values, names,
 * free text with emoji or markup, and the wide-character count used in length limits.
 */
package com.android.common.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * What the account, feedback and purchase forms accept from the user.
 */
@RunWith(RobolectricTestRunner.class)
public class InputChecksTest {

    @Test
    public void phoneNumbersAreElevenDigitsFromOne() {
        assertTrue(StringUtils.isPhoneNumber("13812345678"));
        // The padded number passes, so surrounding spaces are ignored. A first digit of 2 fails,
        // as do ten digits, and null gives false rather than an exception.
        assertTrue(StringUtils.isPhoneNumber(" 13812345678 "));
        assertFalse(StringUtils.isPhoneNumber("23812345678"));
        assertFalse(StringUtils.isPhoneNumber("1381234567"));
        assertFalse(StringUtils.isPhoneNumber(null));
    }

    @Test
    public void emailsNeedNameAndDottedDomain() {
        assertTrue(StringUtils.isValidEmail("li.ming@example.com"));
        assertTrue(StringUtils.isEmail("a_b@mail.example.cn"));
        // A domain without a dot and a space in the name part are both rejected.
        assertFalse(StringUtils.isEmail("li.ming@example"));
        assertFalse(StringUtils.isEmail("li ming@example.com"));
    }

    @Test
    public void serverEmptyValuesCountAsEmpty() {
        // The literal texts null, [] and {} count as empty, and the padded [] shows they are
        // trimmed first. A JSON object with content does not count as empty.
        assertTrue(StringUtils.isEmptyValue("null"));
        assertTrue(StringUtils.isEmptyValue(" [] "));
        assertTrue(StringUtils.isEmptyValue("{}"));
        assertFalse(StringUtils.isEmptyValue("{\"uid\":\"1\"}"));
        assertTrue(StringUtils.isEmpty("null"));
        // isEmpty also treats the text null as empty, but a zero is real content.
        assertFalse(StringUtils.isEmpty("0"));
    }

    @Test
    public void namesAndIntroductionsRejectSymbols() {
        assertTrue(InputChecker.isValidName("李明_Li-2"));
        assertFalse(InputChecker.isValidName("李 明"));
        assertFalse(InputChecker.isValidName("<b>"));
        // The escaped pair is one emoji written as two UTF-16 chars. It makes the text invalid, as
        // does an angle-bracket tag, while CJK punctuation passes.
        assertTrue(InputChecker.containsInvalidContent("你好\uD83D\uDE00"));
        assertTrue(InputChecker.containsInvalidContent("a<script>"));
        assertFalse(InputChecker.containsInvalidContent("药学研究，十年。"));
        assertTrue(StringUtils.containsEmoji("☀"));
    }

    @Test
    public void wideCharactersCountDoubleInLengthLimits() {
        // The name screen allows 20 units: 10 wide or 20 narrow characters.
        String name = "李明ab";
        // Two wide characters plus two narrow ones give a length of 4 plus 2 wide, which is 6
        // units, the figure compared with the limit. Null counts as 0.
        assertEquals(2, StringUtils.countWideChars(name));
        assertEquals(6, name.length() + StringUtils.countWideChars(name));
        assertEquals(0, StringUtils.countWideChars(null));
    }
}
