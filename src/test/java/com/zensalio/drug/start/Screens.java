package com.zensalio.drug.start;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Steps the screen tests share: wait for the app, find a text on a screen, read a page (the server and login: CircleSession). */
public final class Screens {

    private Screens() {
    }

    /** Runs the main looper until the condition holds, ten seconds at most. */
    public static boolean waitFor(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end && !condition.getAsBoolean(); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return condition.getAsBoolean();
    }

    /** The first TextView under view whose text is the given one, or null. */
    public static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The direct child of parent that holds the view. */
    public static View childHolding(ViewGroup parent, View view) {
        while (view.getParent() != parent) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The body of the page at the address, as a web view would get it. */
    public static String fetch(String address) throws IOException {
        return read(new URL(address).openStream());
    }

    /** Posts a form to the address, as a page's script does; the body of the answer. */
    public static String post(String address, String form) throws IOException {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new URL(address).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return read(connection.getInputStream());
    }

    /** Calls a method of the object a web view offers its page's script (addJavascriptInterface), as the page does. */
    public static Object callBridge(android.webkit.WebView webView, String name, String method, Object... args) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface(name);
        for (java.lang.reflect.Method candidate : bridge.getClass().getMethods()) {
            if (candidate.getName().equals(method) && candidate.getParameterCount() == args.length) {
                candidate.setAccessible(true);
                return candidate.invoke(bridge, args);
            }
        }
        throw new NoSuchMethodException(method);
    }

    private static String read(InputStream stream) throws IOException {
        try (InputStream in = stream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
