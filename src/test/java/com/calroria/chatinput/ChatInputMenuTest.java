/*
 * Puts a ChatInputView in an activity and registers a listener that records sent text and accepts
 * it when it is longer than one character. It then clicks the voice menu item twice and the submit
 * button twice. getMenuState tracks the menu, and the input box is checked after each submit.
 */
package com.calroria.chatinput;

import android.app.Activity;
import android.view.View;

import com.calroria.chatinput.model.FileItem;
import com.zensalio.drug.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The input bar's menu: an item opens its panel, a second tap on the same item closes the menu,
 * and the box is emptied only when the listener takes the text.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatInputMenuTest {

    @Test
    public void menuItemsSwitchPanelsAndTextIsClearedOnlyWhenTaken() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChatInputView input = new ChatInputView(activity);
        activity.setContentView(input);
        List<String> sent = new ArrayList<>();
        input.setMenuClickListener(new OnMenuClickListener() {
            @Override
            public boolean onSendTextMessage(CharSequence text) {
                sent.add(text.toString());
                // Returning false leaves the text in the box and true lets the view clear it, so x
                // is refused and hello is accepted.
                return text.length() > 1;
            }

            // The remaining callbacks are not reached by these clicks and do nothing.
            @Override
            public void onSendFiles(List<FileItem> list) {
            }

            @Override
            public void switchToMicrophoneMode() {
            }

            @Override
            public void switchToGalleryMode() {
            }

            @Override
            public void switchToCameraMode() {
            }
        });

        // The first tap on the voice item shows the menu with the record-voice panel visible.
        input.findViewById(R.id.aurora_menuitem_ib_voice).performClick();
        assertEquals(View.VISIBLE, input.getMenuState());
        assertEquals(View.VISIBLE, input.findViewById(R.id.aurora_rl_recordvoice_container).getVisibility());
        // A second tap on the same item hides the menu, leaving it GONE rather than INVISIBLE.
        input.findViewById(R.id.aurora_menuitem_ib_voice).performClick();
        assertEquals(View.GONE, input.getMenuState());

        input.getInputView().setText("x");
        // The listener refuses a single character, so x stays in the box.
        input.findViewById(R.id.submit_btn).performClick();
        assertEquals("x", input.getInputView().getText().toString());
        input.getInputView().setText("hello");
        input.findViewById(R.id.submit_btn).performClick();
        assertEquals("", input.getInputView().getText().toString());
        // Both texts reached the listener in order, including the refused one.
        assertEquals("[x, hello]", sent.toString());
    }
}
