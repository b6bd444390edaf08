/*
 * Robolectric tests that drive the circle's messages screen and a chat screen against the
 * replacement server held by the CircleSession rule. Several helpers support them: one finds a
 * WebView by the address it last loaded, one fetches that address's page again from the session's
 * server, and one calls the page's JavaScript bridge by reflection, standing in for the page's own
 * script. openMessages logs in and taps the feed's bell. openChat builds on it by switching to the
 * chat tab, opening a conversation through the bridge and waiting for its history. The recording
 * tests register a create listener so the players list gathers every MediaPlayer shadow the chat
 * makes, in creation order.
 */
package com.zensalio.drug.ui.main.drug_circle;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calroria.chatinput.ChatInputView;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
    /**
     * JUnit builds a new test instance for each test, so every test gets its own session; its
     * server supplies both the base address pages are fetched from and the data the assertions
     * query.
     */
    @Rule
    public CircleSession session = new CircleSession();

    /** The web view that loaded a page whose address holds the part. */
    static WebView webView(View view, String part) {
        // Depth-first search that checks the view itself first; String.valueOf turns a web view
        // with no loaded address into the text "null", so such a view is compared rather than
        // throwing.
        if (view instanceof WebView && String.valueOf(shadowOf((WebView) view).getLastLoadedUrl()).contains(part)) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            // Children are searched in order and the first match returned, so a matching web view
            // earlier in the tree hides any later one.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        // No match anywhere in the tree gives null, which the callers turn into a failed
        // assertNotNull.
        return null;
    }

    /** The page the web view loaded, as the replacement server writes it for that path and query. */
    static String page(CircleSession session, WebView web) throws IOException {
        // Only the path and query of the loaded address are kept, because URL.getFile returns
        // both.
        URL loaded = new URL(shadowOf(web).getLastLoadedUrl());
        // They are appended to the session server's base, so a page loaded at some base plus
        // "/msg/msgIndex?memberId=1001" is fetched again as server base plus that same path and
        // query.
        try (InputStream in = new URL(session.server.url() + loaded.getFile()).openStream()) {
            // The "\A" delimiter matches only at the start of input, so the whole body is read as
            // one token; an empty body would make next throw.
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    /** Calls a method of the page's bridge (window.drug_app) as the page's script does. */
    private static void bridge(WebView web, String method, Object... args) throws Exception {
        // The bridge object is the one the web view registered under the name drug_app.
        Object bridge = shadowOf(web).getJavascriptInterface("drug_app");
        // Methods are matched by name only, so with overloads whichever one getMethods yields
        // first is called, and the arguments must fit it exactly.
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(method)) {
                m.setAccessible(true);
                m.invoke(bridge, args);
                return;
            }
        }
        // A missing bridge method fails the test instead of passing silently.
        throw new AssertionError("no bridge method " + method);
    }

    /** Alice's messages page, from the feed's bell. */
    private CircleMessageActivity openMessages() {
        // The login has to come before the circle is opened, because the feed and the messages
        // pages are loaded for the logged-in member.
        session.login("alice", "alice123");
        CircleActivity circle = CircleFeedTest.openCircle();
        circle.findViewById(R.id.alarm_container).performClick();
        return CircleSession.follow(circle, CircleMessageActivity.class);
    }

    @Test
    public void noticesAndSystemMessages() throws Exception {
        CircleMessageActivity messages = openMessages();
        // The notices page is the web view whose address asks for member 1001's message index.
        WebView notices = webView(messages.getWindow().getDecorView(), "msg/msgIndex?memberId=1001");
        assertNotNull(notices);
        String html = page(session, notices);
        // The page itself is the assertion message, so a failure shows what the server actually
        // wrote.
        assertTrue(html, html.contains("Bob Li 评论了你") && html.contains("Yes, they are clearer now.") && html.contains("Bob Li 赞了你"));

        // (?s) lets . cross line breaks and the greedy leading .* makes the capture the argument
        // of the last openSystemMessage('...') call on the page; a page with no such call is left
        // unchanged, and the whole page would be passed on.
        String system = html.replaceAll("(?s).*openSystemMessage\\('([^']*)'.*", "$1");
        bridge(notices, "openSystemMessage", system);
        YDSystemMessageActivity systemPage = CircleSession.follow(messages, YDSystemMessageActivity.class);
        // The system-message screen's web view is found by the same argument appearing in its
        // address.
        WebView systemWeb = webView(systemPage.getWindow().getDecorView(), system);
        assertNotNull(systemWeb);
        assertTrue(page(session, systemWeb).contains("Welcome to the drug circle"));
    }

    /** Alice's chat with Bob, from the chat list of her messages page, once its history is in. */
    private ChatActivity openChat() throws Exception {
        CircleMessageActivity messages = openMessages();
        messages.findViewById(R.id.tab_chat).performClick();
        // Gives the chat tab time to load its list before its web view is looked up.
        CircleSession.settle(500);
        WebView chats = webView(messages.getWindow().getDecorView(), "chatMsg/chatMsgIndexList?memberId=1001");
        assertNotNull(chats);
        String html = page(session, chats);
        assertTrue(html, html.contains("Hi Alice, can I ask about the tables?"));

        // The three arguments are the ones the list page's script passes: the other member's id,
        // their display name and the conversation id.
        bridge(chats, "openDetail", "1002", "Bob Li", "1001-1002");
        ChatActivity chat = CircleSession.follow(messages, ChatActivity.class);
        View root = chat.getWindow().getDecorView();
        // openChat returns only once the earlier history is drawn, so each caller starts from a
        // loaded conversation.
        CircleSession.await(() -> CircleSession.findText(root, "Hi Alice, can I ask about the tables?") != null, 10000);
        return chat;
    }

    @Test
    public void chatHistorySendingAndAFailedSend() throws Exception {
        ChatActivity chat = openChat();
        View root = chat.getWindow().getDecorView();

        EditText input = chat.findViewById(R.id.aurora_et_chat_input);
        // The two messages are sent one after another, and each must reach the server before the
        // next is typed.
        for (String text : new String[]{"Sure, ask away.", "They are on page 12."}) {
            input.setText(text);
            chat.findViewById(R.id.submit_btn).performClick();
            // Requiring exactly one stored row with that content also fails if a send were stored
            // twice.
            CircleSession.await(() -> session.server.data().where("chats", "content", text).size() == 1, 10000);
            CircleSession.settle(500);
        }
        CircleSession.await(() -> CircleSession.findText(root, "They are on page 12.") != null, 10000);
        CircleSession.shot(chat, "chat");
        assertNotNull(CircleSession.findText(root, "Sure, ask away."));
        // With neither the resend nor the sending label left anywhere on screen, both sends count
        // as completed.
        assertNull(CircleSession.findText(root, chat.getString(R.string.chat_msg_resend)));
        assertNull(CircleSession.findText(root, chat.getString(R.string.chat_msg_sending)));

        // while the server cannot be reached a message is listed as failed
        System.setProperty(com.android.http.retrofit2.ServerInterceptor.SERVER_PROPERTY, "http://127.0.0.1:9");
        // The server property now points at an unreachable address, so this third send cannot get
        // through.
        input.setText("Are you there?");
        chat.findViewById(R.id.submit_btn).performClick();
        // The failure is allowed a longer limit, 15000, than the successful sends, and is shown by
        // the resend label.
        CircleSession.await(() -> CircleSession.findText(root, chat.getString(R.string.chat_msg_resend)) != null, 15000);
    }

    @Test
    public void aTappedFaceGoesIntoTheChatInputAtItsCursor() throws Exception {
        ChatActivity chat = openChat();
        EditText input = chat.findViewById(R.id.aurora_et_chat_input);
        input.setText("ab");
        // The cursor sits between "a" and "b", so the assertion below tells insertion at the
        // cursor apart from appending.
        input.setSelection(1);
        chat.findViewById(R.id.face_btn).performClick();
        CircleSession.settle(300);
        View panel = chat.findViewById(R.id.face_layout);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Character.toChars yields a surrogate pair for a code point above 0xFFFF, so the face is
        // a two-char string, the same as the panel's text.
        String smile = new String(Character.toChars(0x1F600));
        TextView face = CircleSession.findText(panel, smile);
        assertNotNull(face);
        CircleSession.shot(chat, "chat-faces");
        face.performClick();
        // The face lands at the cursor: "a", then the face, then "b".
        assertEquals("a" + smile + "b", input.getText().toString());
    }

    private static void touch(View view, int action) {
        // A one-pointer event at (1,1) inside the view, with down time 0 and the current uptime as
        // event time.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 1, 1, 0);
        view.dispatchTouchEvent(event);
        // The event is recycled only after dispatch has finished with it.
        event.recycle();
    }

    private static boolean shows(ImageView view, int drawable) {
        // Drawables loaded from the same resource share one constant state, so comparing states
        // tells which icon is shown without comparing pixels.
        return view.getDrawable().getConstantState() == view.getContext().getDrawable(drawable).getConstantState();
    }

    @Test
    public void typingLightsTheSendIconAndEmptyingTheInputPutsItBack() throws Exception {
        ChatActivity chat = openChat();
        EditText input = chat.findViewById(R.id.aurora_et_chat_input);
        ImageView send = chat.findViewById(R.id.aurora_menuitem_ib_send);
        assertTrue(shows(send, R.drawable.chat_icon_send));
        // Two appends rather than one setText, so the icon changes as text arrives character by
        // character.
        input.append("O");
        input.append("k");
        assertTrue(shows(send, R.drawable.chat_icon_send_pres));
        // Clearing the editable directly, not setText, must also bring back the plain icon.
        input.getText().clear();
        assertTrue(shows(send, R.drawable.chat_icon_send));
    }

    @Test
    public void tappingTheInputClosesTheMenuAndShowsTheKeyboard() throws Exception {
        ChatActivity chat = openChat();
        ChatInputView bar = chat.findViewById(R.id.chat_input);
        EditText input = bar.getInputView();
        input.setText("Draft");
        // The cursor is put at 0 first so that the final check can see the tap move it to the end.
        input.setSelection(0);
        chat.findViewById(R.id.face_btn).performClick();
        // Both the face panel and the voice menu are opened, so the tap must close both of them.
        chat.findViewById(R.id.aurora_menuitem_ib_voice).performClick();
        assertTrue(bar.isFaceLayoutShown());
        assertEquals(View.VISIBLE, bar.getMenuState());

        // A down followed by an up on the input acts as a tap.
        touch(input, MotionEvent.ACTION_DOWN);
        touch(input, MotionEvent.ACTION_UP);
        CircleSession.settle(100);
        assertFalse(bar.isFaceLayoutShown());
        assertEquals(View.GONE, bar.getMenuState());
        assertTrue(bar.getSoftInputState());
        assertTrue(shadowOf(chat.getSystemService(InputMethodManager.class)).isSoftInputVisible());
        // After the tap the cursor is at the end of the draft, position 5.
        assertEquals("Draft".length(), input.getSelectionStart());
    }

    /** The players the chat made, as Robolectric shadows them. */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    /** Holds the record button down and lets go; the recording (the file the chat names) plays as the given media. */
    private View record(ChatActivity chat, ShadowMediaPlayer.MediaInfo media) {
        // Every MediaPlayer the chat creates is added in order, so players.get(0) is the first one
        // made.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        chat.findViewById(R.id.aurora_menuitem_ib_voice).performClick();
        View button = chat.findViewById(R.id.aurora_rvb_recordvoice_record);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // The name is rebuilt for both the press and the release from the current time,
            // formatted with the China locale in the recording file's pattern, so the media is
            // registered for whichever second the chat picks.
            String name = DateFormat.format("yyyy_MMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".m4a";
            // The media is registered at that name under the app's files directory, in its voice
            // folder.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(chat.getFilesDir() + "/voice/" + name), media);
            touch(button, action);
            CircleSession.settle(300);
        }
        // Releasing the record button must leave the preview showing.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.aurora_ll_recordvoice_preview_container).getVisibility());
        return chat.findViewById(R.id.aurora_pb_recordvoice_play_audio);
    }

    @Test
    public void aRecordingPlaysInThePreviewToItsEndAndSendingItClosesTheMenu() throws Exception {
        ChatActivity chat = openChat();
        // MediaInfo(500, 0) is half a second of audio that prepares with no delay.
        View play = record(chat, new ShadowMediaPlayer.MediaInfo(500, 0));
        play.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        assertTrue(play.isSelected());
        // 800 exceeds the 500 duration, so playback has ended by now and the play button is no
        // longer selected.
        CircleSession.settle(800);
        assertEquals(ShadowMediaPlayer.State.IDLE, players.get(0).getState());
        assertFalse(play.isSelected());
        chat.findViewById(R.id.aurora_btn_recordvoice_send).performClick();
        ShadowLooper.idleMainLooper();
        // Sending the recording closes the whole menu container.
        assertEquals(View.GONE, chat.findViewById(R.id.aurora_fl_menu_container).getVisibility());
    }

    @Test
    public void aPreviewThatFailsStopsAndPlaysAgainOnTheNextTap() throws Exception {
        // Ten seconds of audio with an error scheduled 50 ms in, so the 300 settle below passes
        // the error long before the end.
        ShadowMediaPlayer.MediaInfo media = new ShadowMediaPlayer.MediaInfo(10000, 0);
        media.scheduleErrorAtOffset(50, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        View play = record(openChat(), media);
        play.performClick();
        CircleSession.settle(300);
        assertFalse(play.isSelected());
        // A second tap after the error has to start playback again.
        play.performClick();
        ShadowLooper.idleMainLooper();
        // The first player created is the one checked, so it must be playing again after the
        // error.
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
    }
}
