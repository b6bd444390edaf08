/*
 * Watches the SMS provider and, on each change, reads the newest inbox message whose address
 * starts with the sender prefix, checks its signature and pulls out a 4 to 6 digit code. start
 * registers the observer and stop unregisters it, so the two are called in pairs. lastCode keeps
 * the last delivered code, so repeated change notifications for one message reach the listener
 * once.
 */
package com.zensalio.drug.user.sms;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 监听收件箱，把来自指定号码（并带有指定签名）的最新短信中的数字验证码交给监听者。
 */
public class SmsCodeReader {

    private static final Uri SMS_INBOX = Uri.parse("content://sms/inbox");
    /**
     * The lookarounds stop a match inside a longer number: in "order 1234567 code 482913" the
     * 7-digit run fails every length and 482913 matches.
     */
    private static final Pattern CODE = Pattern.compile("(?<!\\d)(\\d{4,6})(?!\\d)");

    private final Context context;
    private final SmsCodeListener listener;
    private final SmsSenderInfo sender;
    private final ContentObserver observer;
    private String lastCode;

    public SmsCodeReader(Context context, SmsCodeListener listener, SmsSenderInfo sender) {
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.sender = sender;
        // The observer is bound to a main-looper Handler, so onChange, and with it the listener,
        // runs on the main thread.
        this.observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange) {
                readLatest();
            }
        };
    }

    public void start() {
        context.getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, observer);
    }

    public void stop() {
        context.getContentResolver().unregisterContentObserver(observer);
    }

    void readLatest() {
        Cursor cursor = null;
        try {
            // Only the first row by date DESC is examined, so an older matching message in the
            // inbox is never read.
            cursor = context.getContentResolver().query(SMS_INBOX, new String[]{"address", "body"},
                    "address LIKE ?", new String[]{sender.numberPrefix + "%"}, "date DESC");
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String body = cursor.getString(cursor.getColumnIndex("body"));
            if (body == null || (!TextUtils.isEmpty(sender.signature) && !body.contains(sender.signature))) {
                return;
            }
            Matcher matcher = CODE.matcher(body);
            if (matcher.find() && !matcher.group(1).equals(lastCode)) {
                lastCode = matcher.group(1);
                listener.onCodeReceived(lastCode);
            }
        } catch (SecurityException e) {
            // without the SMS permission the code is typed in by hand
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
