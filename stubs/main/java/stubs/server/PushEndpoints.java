// Replacement server: the push SDK's socket server. "replacement/pushServer" names its two loopback
// ports (opened on the first ask): on the first a client says "cu_<app tag>_<app code>_<device>",
// hears "CONNECTED" and then gets each pushed message as one URL-encoded JSON line, which it
// acknowledges with "Get <app tag> <task id> <uid>"; on the second a client binds its app tag to a
// user ("setmu_&_<tag>_&_<uid>_&_<code>") or frees it ("clearmu_&_<tag>_&_<code>").
// "replacement/pushSend" pushes a message to the connected clients (with uid: those bound to it).
package stubs.server;

import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class PushEndpoints {

    private final Data data;
    private ServerSocket primary;
    private ServerSocket secondary;
    /** Connected clients: app tag and the line writer. */
    private final List<Map.Entry<String, Writer>> clients = new CopyOnWriteArrayList<>();
    /** App tag to the user bound to it. */
    private final Map<String, String> users = new ConcurrentHashMap<>();
    /** Acknowledged deliveries, "tag taskId uid". */
    private final List<String> delivered = new CopyOnWriteArrayList<>();

    PushEndpoints(Data data) {
        this.data = data;
    }

    @Action("pushServer")
    JsonObject pushServer(Req req) throws IOException {
        if (primary == null) {
            InetAddress loopback = InetAddress.getLoopbackAddress();
            primary = new ServerSocket(0, 50, loopback);
            secondary = new ServerSocket(0, 50, loopback);
            daemon(() -> accept(primary, this::keep));
            daemon(() -> accept(secondary, this::bind));
        }
        return Data.ok("host", primary.getInetAddress().getHostAddress(), "primary", primary.getLocalPort(),
                "secondary", secondary.getLocalPort(), "delivered", delivered.size());
    }

    @Action("pushSend")
    JsonObject pushSend(Req req) {
        String uid = req.param("uid", "");
        JsonObject message = Data.obj("taskId", Long.parseLong(req.param("taskId", "1")),
                "largeicon", req.param("largeicon", ""), "smallicon", req.param("smallicon", ""),
                "ticker", req.param("ticker", req.param("title", "")), "title", req.param("title", ""),
                "message", req.param("message", ""), "extmsg", req.param("extmsg", ""),
                "isProdRec", req.param("isProdRec", "0"), "pushInfo", req.param("pushInfo", ""), "uid", uid);
        String line;
        try {
            line = URLEncoder.encode(message.toString(), "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        List<Map.Entry<String, Writer>> sentTo = new ArrayList<>();
        for (Map.Entry<String, Writer> client : clients) {
            if (!uid.isEmpty() && !uid.equals(users.get(client.getKey()))) {
                continue;
            }
            try {
                client.getValue().write(line + "\n");
                client.getValue().flush();
                sentTo.add(client);
            } catch (IOException e) {
                clients.remove(client);
            }
        }
        return Data.ok("sent", sentTo.size());
    }

    private interface Conversation {
        void talk(Socket socket) throws IOException;
    }

    private static void daemon(Runnable body) {
        Thread thread = new Thread(body, "replacement push");
        thread.setDaemon(true);
        thread.start();
    }

    private static void accept(ServerSocket server, Conversation conversation) {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                daemon(() -> {
                    try (Socket s = socket) {
                        conversation.talk(s);
                    } catch (IOException e) {
                        // the client went away
                    }
                });
            } catch (IOException e) {
                return;
            }
        }
    }

    private void keep(Socket socket) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        Writer writer = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
        String hello = reader.readLine();
        if (hello == null || !hello.startsWith("cu_")) {
            return;
        }
        String tag = hello.substring(3).split("_", 2)[0];
        Map.Entry<String, Writer> client = new java.util.AbstractMap.SimpleEntry<>(tag, writer);
        writer.write("CONNECTED\n");
        writer.flush();
        clients.add(client);
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("Get ")) {
                    delivered.add(line.substring(4));
                }
            }
        } finally {
            clients.remove(client);
        }
    }

    private void bind(Socket socket) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        StringBuilder text = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            text.append(line);
        }
        String[] parts = text.toString().split("_&_");
        if (parts[0].equals("setmu") && parts.length >= 3) {
            users.put(parts[1], java.net.URLDecoder.decode(parts[2], "UTF-8"));
        } else if (parts[0].equals("clearmu") && parts.length >= 2) {
            users.remove(parts[1]);
        }
    }
}
