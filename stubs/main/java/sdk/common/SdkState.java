// Stand-in for the AppTrack SDK's shared state (not served): the push service, the paused flag,
// the task ids already shown (the push history file), and the push server's host and ports, which
// it asks of the server the zensalio.server setting names ("replacement/pushServer"); unset, there
// is no push server.
package sdk.common;

import android.app.Service;
import android.content.Context;

import com.android.http.retrofit2.ServerInterceptor;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Scanner;
import java.util.Set;

public final class SdkState {

    private static volatile boolean paused;
    private static volatile Service service;
    private static String host;
    private static String lookedUpAt;
    private static int primaryPort;
    private static int secondaryPort;

    private SdkState() {
    }

    public static void setPaused(boolean value) {
        paused = value;
    }

    public static boolean isPaused() {
        return paused;
    }

    public static void setService(Service value) {
        service = value;
    }

    public static Service getService() {
        return service;
    }

    public static Context getContext() {
        return service.getApplicationContext();
    }

    public static String getAppCode() {
        return getContext().getPackageName();
    }

    /** The push task ids ("taskId_uid") already shown, from the push history file. */
    public static Set<String> getTags() {
        Set<String> tags = new LinkedHashSet<>();
        File file = service.getFileStreamPath("pushTaskHistory_SZ.txt");
        if (file.exists()) {
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (!line.isEmpty()) {
                        tags.add(line);
                    }
                }
            } catch (IOException e) {
                SdkLog.log("e", e.getMessage());
            }
        }
        return tags;
    }

    public static String getHost() throws IOException {
        lookUpServer();
        return host;
    }

    public static int getPrimaryPort() throws IOException {
        lookUpServer();
        return primaryPort;
    }

    public static int getSecondaryPort() throws IOException {
        lookUpServer();
        return secondaryPort;
    }

    private static synchronized void lookUpServer() throws IOException {
        String server = System.getProperty(ServerInterceptor.SERVER_PROPERTY);
        if (server == null) {
            throw new IOException("no push server: " + ServerInterceptor.SERVER_PROPERTY + " is not set");
        }
        if (server.equals(lookedUpAt)) {
            return;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server + "/replacement/pushServer").openConnection();
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name())) {
            JSONObject answer = new JSONObject(scanner.useDelimiter("\\A").next());
            primaryPort = answer.getInt("primary");
            secondaryPort = answer.getInt("secondary");
            host = answer.getString("host");
            lookedUpAt = server;
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        } finally {
            connection.disconnect();
        }
    }
}
