package com.zensalio.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The checks the account and feedback forms run on what the user typed.
 */
@RunWith(RobolectricTestRunner.class)
public class ValidateUtilTest {

    @Test
    public void emptyMeansNothingButBlanks() {
        assertTrue(ValidateUtil.isEmpty(null));
        assertTrue(ValidateUtil.isEmpty(""));
        assertTrue(ValidateUtil.isEmpty("   "));
        assertFalse(ValidateUtil.isEmpty(" a "));
    }

    @Test
    public void emailNeedsANameAndADottedDomain() {
        assertTrue(ValidateUtil.isEmail("li.ming@example.com"));
        assertTrue(ValidateUtil.isEmail("a+b@mail.example.cn"));
        assertFalse(ValidateUtil.isEmail("li.ming@example"));
        assertFalse(ValidateUtil.isEmail("@example.com"));
        assertFalse(ValidateUtil.isEmail("li ming@example.com"));
        assertFalse(ValidateUtil.isEmail(null));
    }

    @Test
    public void mobileIsElevenDigitsStartingWithOne() {
        assertTrue(ValidateUtil.isMobile("13812345678"));
        assertFalse(ValidateUtil.isMobile("23812345678"));
        assertFalse(ValidateUtil.isMobile("1381234567"));
        assertFalse(ValidateUtil.isMobile("138123456789"));
        assertFalse(ValidateUtil.isMobile("1381234567a"));
        assertFalse(ValidateUtil.isMobile(null));
    }
}
