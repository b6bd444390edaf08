// Stand-in for the Sohu Cyan comment SDK (not served): the settings the app reads back (the comment list style).
package com.sohu.cyan.android.sdk.api;

public class Config {
    public UiConfig ui = new UiConfig();

    public static class UiConfig {
        /** "floor": replies show nested under the comment they answer. */
        public String style = "floor";
    }
}
