/*
 * Tests the Base64 codec three ways: against fixed encodings of each prefix of a short string,
 * against the JDK encoder over all 256 byte values, and on malformed or null input. It then
 * round-trips a report through the zip and gzip text helpers.
 */
package com.android.common.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.Charset;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The Base64 codec, alone and under the zip text codec that packs the device report for upload.
 */
@RunWith(RobolectricTestRunner.class)
public class Base64CodecTest {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Test
    public void encodesEveryRemainderWithStandardPadding() {
        String[] expected = {"", "YQ==", "YWI=", "YWJj", "YWJjZA==", "YWJjZGU="};
        String text = "abcde";
        // Prefix lengths 0 to 5 cover remainders 0, 1 and 2 modulo 3. One byte gives two
        // characters and two pad signs, as in YQ==, two bytes give three characters and one pad,
        // and three bytes give four characters and none.
        for (int n = 0; n <= text.length(); n++) {
            byte[] bytes = text.substring(0, n).getBytes(UTF8);
            assertEquals(expected[n], Base64Codec.encode(bytes));
            assertArrayEquals(bytes, Base64Codec.decode(expected[n]));
        }
        byte[] all = new byte[256];
        for (int i = 0; i < all.length; i++) {
            all[i] = (byte) i;
        }
        // java.util.Base64 is the reference here, so each of the 256 byte values must encode the
        // same way, including the high ones that are negative as Java bytes.
        assertEquals(java.util.Base64.getEncoder().encodeToString(all), Base64Codec.encode(all));
    }

    @Test
    public void decodeSkipsWhitespaceAndRejectsBadInput() {
        assertArrayEquals("abcd".getBytes(UTF8), Base64Codec.decode("YW Jj\nZA=="));
        // A length that is not a multiple of four, a character outside the alphabet, and null
        // input each give null rather than an exception.
        assertNull(Base64Codec.decode("YWJ"));
        assertNull(Base64Codec.decode("YW*j"));
        assertNull(Base64Codec.decode(null));
        assertNull(Base64Codec.encode(null));
    }

    @Test
    public void zipAndGzipTextSurviveTheRoundTrip() {
        // The non-ASCII brand text checks that multi-byte UTF-8 survives compression, not just
        // ASCII.
        String report = "{\"brand\":\"华为\",\"model\":\"P30\",\"cpu\":\"arm64-v8a\"}";
        String zipped = ZipUtils.zipCompress(report);
        assertEquals(report, ZipUtils.zipDecompress(zipped));
        assertEquals(report, ZipUtils.gzipDecompress(ZipUtils.gzipCompress(report)));
        // Empty input gives the empty string, not the encoding of a compressed empty stream.
        assertEquals("", ZipUtils.gzipCompress(""));
    }
}
