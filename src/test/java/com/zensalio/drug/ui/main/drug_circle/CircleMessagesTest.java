package com.zensalio.drug.ui.main.drug_circle;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.zensalio.drug.R;
import com.zensalio.drug.ui.circle.chat.ChatActivity;
import com.zensalio.drug.ui.circle.message.CircleMessageActivity;
import com.zensalio.drug.ui.circle.message.YDSystemMessageActivity;
import com.zensalio.drug.ui.main.discover_tab.activity.CircleActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The circle's messages page (notices, system messages, chats) from the feed's bell, and a chat:
 * its history, two messages sent, and one that fails while the server is away.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class CircleMessagesTest {
    @Rule
    public CircleSession session = new CircleSession();

    /** The web view that loaded a page whose address holds the part. */
    static WebView webView(View view, String part) {
        if (view instanceof WebView && String.valueOf(shadowOf((WebView) view).getLastLoadedUrl()).contains(part)) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The page the web view loaded, as the replacement server writes it for that path and query. */
    static String page(CircleSession session, WebView web) throws IOException {
        URL loaded = new URL(shadowOf(web).getLastLoadedUrl());
        try (InputStream in = new URL(session.server.url() + loaded.getFile()).openStream()) {
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    /** Calls a method of the page's bridge (window.drug_app) as the page's script does. */
    private static void bridge(WebView web, String method, Object... args) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("drug_app");
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(method)) {
                m.setAccessible(true);
                m.invoke(bridge, args);
                return;
            }
        }
        throw new AssertionError("no bridge method " + method);
    }

    /** Alice's messages page, from the feed's bell. */
    private CircleMessageActivity openMessages() {
        session.login("alice", "alice123");
        CircleActivity circle = CircleFeedTest.openCircle();
        circle.findViewById(R.id.alarm_container).performClick();
        return CircleSession.follow(circle, CircleMessageActivity.class);
    }

    @Test
    public void noticesAndSystemMessages() throws Exception {
        CircleMessageActivity messages = openMessages();
        WebView notices = webView(messages.getWindow().getDecorView(), "msg/msgIndex?memberId=1001");
        assertNotNull(notices);
        String html = page(session, notices);
        assertTrue(html, html.contains("Bob Li 评论了你") && html.contains("Yes, they are clearer now.") && html.contains("Bob Li 赞了你"));

        String system = html.replaceAll("(?s).*openSystemMessage\\('([^']*)'.*", "$1");
        bridge(notices, "openSystemMessage", system);
        YDSystemMessageActivity systemPage = CircleSession.follow(messages, YDSystemMessageActivity.class);
        WebView systemWeb = webView(systemPage.getWindow().getDecorView(), system);
        assertNotNull(systemWeb);
        assertTrue(page(session, systemWeb).contains("Welcome to the drug circle"));
    }

    /** Alice's chat with Bob, from the chat list of her messages page, once its history is in. */
    private ChatActivity openChat() throws Exception {
        CircleMessageActivity messages = openMessages();
        messages.findViewById(R.id.tab_chat).performClick();
        CircleSession.settle(500);
        WebView chats = webView(messages.getWindow().getDecorView(), "chatMsg/chatMsgIndexList?memberId=1001");
        assertNotNull(chats);
        String html = page(session, chats);
        assertTrue(html, html.contains("Hi Alice, can I ask about the tables?"));

        bridge(chats, "openDetail", "1002", "Bob Li", "1001-1002");
        ChatActivity chat = CircleSession.follow(messages, ChatActivity.class);
        View root = chat.getWindow().getDecorView();
        CircleSession.await(() -> CircleSession.findText(root, "Hi Alice, can I ask about the tables?") != null, 10000);
        return chat;
    }

    @Test
    public void chatHistorySendingAndAFailedSend() throws Exception {
        ChatActivity chat = openChat();
        View root = chat.getWindow().getDecorView();

        EditText input = chat.findViewById(R.id.aurora_et_chat_input);
        for (String text : new String[]{"Sure, ask away.", "They are on page 12."}) {
            input.setText(text);
            chat.findViewById(R.id.submit_btn).performClick();
            CircleSession.await(() -> session.server.data().where("chats", "content", text).size() == 1, 10000);
            CircleSession.settle(500);
        }
        CircleSession.await(() -> CircleSession.findText(root, "They are on page 12.") != null, 10000);
        CircleSession.shot(chat, "chat");
        assertNotNull(CircleSession.findText(root, "Sure, ask away."));
        assertNull(CircleSession.findText(root, chat.getString(R.string.chat_msg_resend)));
        assertNull(CircleSession.findText(root, chat.getString(R.string.chat_msg_sending)));

        // while the server cannot be reached a message is listed as failed
        System.setProperty(com.android.http.retrofit2.ServerInterceptor.SERVER_PROPERTY, "http://127.0.0.1:9");
        input.setText("Are you there?");
        chat.findViewById(R.id.submit_btn).performClick();
        CircleSession.await(() -> CircleSession.findText(root, chat.getString(R.string.chat_msg_resend)) != null, 15000);
    }

    @Test
    public void aTappedFaceGoesIntoTheChatInputAtItsCursor() throws Exception {
        ChatActivity chat = openChat();
        EditText input = chat.findViewById(R.id.aurora_et_chat_input);
        input.setText("ab");
        input.setSelection(1);
        chat.findViewById(R.id.face_btn).performClick();
        CircleSession.settle(300);
        View panel = chat.findViewById(R.id.face_layout);
        assertEquals(View.VISIBLE, panel.getVisibility());
        String smile = new String(Character.toChars(0x1F600));
        TextView face = CircleSession.findText(panel, smile);
        assertNotNull(face);
        CircleSession.shot(chat, "chat-faces");
        face.performClick();
        assertEquals("a" + smile + "b", input.getText().toString());
    }
}
