/*
 * Tells the push server, over a one-shot connection to the secondary port, to drop the mute user
 * id for this app. The message is "clearmu_&_" followed by the open-url tag and the app code,
 * joined by "_&_". Nothing is read back, and any failure is only printed.
 */
package com.renrovel.pushmsg;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.Socket;

import com.renrovel.apptrack.AppTrack;

import sdk.common.SdkState;

final class ClearMuteThread extends Thread {
    @Override
    public void run() {
        Socket socket = null;
        BufferedWriter writer = null;
        try {
            socket = new Socket(SdkState.getHost(),
                    SdkState.getSecondaryPort());
            writer = new BufferedWriter(new OutputStreamWriter(
                    socket.getOutputStream()));
            if (writer != null) {
                writer.write("clearmu_&_" + AppTrack.getOpenUrlTag() + "_&_"
                        + SdkState.getAppCode());
                writer.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the socket also closes its output stream, so the writer is not closed on its
            // own.
            if (socket != null)
                try {
                    socket.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
        }
    }
}
