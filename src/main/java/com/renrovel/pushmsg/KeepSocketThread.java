/*
 * Holds one long-lived connection to the push server's primary port and turns the lines it reads
 * into push messages. After a handshake line, each line read is either a control word (KEEP,
 * CONNECTED, CLOSE) or a URL-encoded payload. A payload is decoded, passed through
 * StringCodec.encrypt and, if it mentions taskId, parsed as JSON. Messages not seen before go to
 * PushManager's listener, and their keys are appended to a history file that PushManager trims.
 * SdkState's paused flag stays true for as long as the thread runs.
 */
package com.renrovel.pushmsg;

import android.provider.Settings;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.net.URLDecoder;

import com.renrovel.apptrack.AppTrack;

import org.json.JSONObject;

import sdk.common.SdkLog;
import sdk.common.SdkState;
import sdk.common.StringCodec;

public class KeepSocketThread extends Thread {
    /**
     * Package-visible so NotificationService.onDestroy can close it, which makes the blocking
     * readLine fail and ends the loop.
     */
    Socket socket = null;
    BufferedReader reader = null;
    BufferedWriter writer = null;

    @Override
    public void run() {
        SdkState.setPaused(true);
        SdkLog.log("i", "KeepSocketThread started");
        try {
            SdkLog.log("i", SdkState.getHost()
                    + "\t\t"
                    + SdkState.getPrimaryPort());
            socket = new Socket(SdkState.getHost(),
                    SdkState.getPrimaryPort());
            socket.setKeepAlive(true);
            reader = new BufferedReader(new InputStreamReader(
                    socket.getInputStream()));
            writer = new BufferedWriter(new OutputStreamWriter(
                    socket.getOutputStream()));
            if (writer != null) {
                String androidid = Settings.Secure.getString(
                        SdkState.getContext().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                // Handshake line "cu_<tag>_<appCode>_<androidId>", ending in a newline.
                writer.write("cu_" + AppTrack.getOpenUrlTag() + "_"
                        + SdkState.getAppCode() + "_" + androidid
                        + "\n");
                writer.flush();
            }
            String response = null;
            while ((response = reader.readLine()) != null) {
                // Every line except KEEP is logged. Control words still fall through to the decode
                // step; only CLOSE stops before it.
                if (!response.equals("KEEP"))
                    SdkLog.log("i",
                            "KeepSocketThread socketReader\t\t"
                                    + response);

                if (response.equals("CONNECTED")) {
                    // Once the server confirms the connection, a mute uid set earlier through
                    // PushManager.setMute is sent again.
                    if (PushManager.uid != null && PushManager.uid.length() > 0)
                        PushManager.setMute(PushManager.uid);

                }

                if (response.equals("CLOSE")) {
                    reader.close();
                    writer.close();
                    break;
                }

                String decodeResp = URLDecoder.decode(response,
                        "UTF8").toString();
                decodeResp = StringCodec.encrypt(decodeResp);
                if (decodeResp.contains("taskId")) {
                    JSONObject pmObj = new JSONObject(decodeResp);
                    String isProdRec = pmObj.optString("isProdRec");
                    // taskId, ticker, title and message are required: getLong and getString throw
                    // JSONException when they are absent, and the outer catch then ends this
                    // thread. The optString fields default to "".
                    PushMessage pushMessage = new PushMessage(
                            Long.valueOf(pmObj.getLong("taskId")),
                            pmObj.optString("largeicon"),
                            pmObj.optString("smallicon"),
                            pmObj.getString("ticker"),
                            pmObj.getString("title"),
                            pmObj.getString("message"),
                            pmObj.optString("extmsg"), isProdRec,
                            pmObj.optString("pushInfo"));
                    String uid = pmObj.optString("uid", null);
                    // The acknowledgement "Get <tag> <taskId> <urlEncodedUid>" is sent only when
                    // the payload carries a uid.
                    if (uid != null)
                        writer.write("Get "
                                + AppTrack.getOpenUrlTag()
                                + " "
                                + pushMessage.taskId
                                + " "
                                + StringCodec.urlEncode(uid)
                                + "\n");
                    writer.flush();
                    // Key used to skip repeats. For example, taskId 42 with uid "u7" gives
                    // "42_u7", and with no uid it gives "42_null".
                    String taskId = pushMessage.taskId + "_" + uid;
                    // Only a key not yet in SdkState's tags reaches the listener and is appended
                    // to pushTaskHistory_SZ.txt.
                    if (!SdkState.getTags().contains(taskId)) {
                        PushListener pl = PushManager.getPushListener();
                        if (pl != null)
                            pl.onPushMessage(pushMessage);
                        File file = SdkState
                                .getService().getFileStreamPath(
                                        "pushTaskHistory_SZ" + ".txt");
                        FileWriter fw = new FileWriter(file, true);
                        BufferedWriter bw = new BufferedWriter(fw);
                        bw.write(taskId + "\n");
                        bw.flush();
                        bw.close();
                    }
                }
            }

        } catch (Exception e) {
            // Any failure, including a malformed payload, ends the thread; NotificationService
            // starts a new one on its next onStartCommand.
            e.printStackTrace();
        } finally {
            SdkState.setPaused(false);
            if (socket != null)
                try {
                    socket.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
}
