// Stand-in for the AppTrack SDK's string helpers (not served): URL encoding, an MD5 hex digest, and
// the push line codec, which leaves the text as it is (the replacement push server sends plain
// JSON).
package sdk.common;

import com.android.common.util.HashUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class StringCodec {

    private StringCodec() {
    }

    public static String urlEncode(String text) {
        try {
            return URLEncoder.encode(text == null ? "" : text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encrypt(String text) {
        return text;
    }

    public static String digestHex(String text) {
        return HashUtils.hash(text);
    }
}
