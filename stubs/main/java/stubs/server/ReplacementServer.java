// Replacement for the app's servers (every host the app calls): answers each action from data kept in memory, seeded from seed.json.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A plain JDK HTTP server on a loopback port. The app reaches it when the system property
 * zensalio.server (com.android.http.retrofit2.ServerInterceptor.SERVER_PROPERTY) holds its url.
 * Each action is one method marked {@link Action} in one of the {@link #ENDPOINTS} classes; a part
 * that needs more actions adds its own class to that list.
 * Run on its own: java -cp ... stubs.server.ReplacementServer [port]
 */
public final class ReplacementServer {

    /** The endpoint classes; each has a constructor taking the {@link Data}. */
    static final Class<?>[] ENDPOINTS = {
            StartEndpoints.class,
            UserEndpoints.class,
            NewsEndpoints.class,
            TabEndpoints.class,
            CyanEndpoints.class,
            AccountEndpoints.class,
            WebshareEndpoints.class,
            DrugEndpoints.class,
            ChangeEndpoints.class,
            SettingEndpoints.class,
            BeanEndpoints.class,
            CircleEndpoints.class,
            CircleMemberEndpoints.class,
            PushEndpoints.class,
            LiveEndpoints.class,
    };

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final Data data;
    private final Map<String, Object> owners = new HashMap<>();
    private final Map<String, Method> actions = new HashMap<>();

    private ReplacementServer(int port) throws IOException {
        data = Data.seeded();
        for (Class<?> type : ENDPOINTS) {
            Object owner;
            try {
                owner = type.getDeclaredConstructor(Data.class).newInstance(data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(type + " needs a constructor taking Data", e);
            }
            for (Method method : type.getDeclaredMethods()) {
                Action action = method.getAnnotation(Action.class);
                if (action == null) {
                    continue;
                }
                method.setAccessible(true);
                for (String name : action.value()) {
                    if (actions.put(name, method) != null) {
                        throw new IllegalStateException("action answered twice: " + name);
                    }
                    owners.put(name, owner);
                }
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::answer);
    }

    /** Starts on the given loopback port (0: any free port). */
    public static ReplacementServer start(int port) throws IOException {
        ReplacementServer server = new ReplacementServer(port);
        server.http.start();
        return server;
    }

    /** The value for the zensalio.server setting: "http://127.0.0.1:port". */
    public String url() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort();
    }

    public Data data() {
        return data;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ReplacementServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("replacement server on " + server.url() + " (run the app with -Dzensalio.server="
                + server.url() + ")");
    }

    /** "interfaceController.do?druglogin&x=1" is "druglogin"; "/snsPros/msg/getCount" is "msg/getCount". */
    static String actionName(String path, String rawQuery) {
        if (path.endsWith(".do")) {
            String query = rawQuery == null ? "" : rawQuery;
            for (String token : query.split("&")) {
                if (!token.isEmpty() && token.indexOf('=') < 0) {
                    return token;
                }
            }
            return "";
        }
        String trimmed = path.startsWith("/") ? path.substring(1) : path;
        int slash = trimmed.indexOf('/');
        return slash < 0 ? trimmed : trimmed.substring(slash + 1);
    }

    private void answer(HttpExchange exchange) throws IOException {
        int code = 200;
        String body;
        byte[] file = null;
        String type = "application/json;charset=utf-8";
        try {
            Req req = new Req(exchange);
            String name = actionName(req.path, exchange.getRequestURI().getRawQuery());
            Method method = actions.get(name);
            // An action one controller answers in its own form ("interfaceController.do?smartsearch") goes there.
            String controller = req.path.substring(req.path.lastIndexOf('/') + 1) + "?" + name;
            if (actions.containsKey(controller)) {
                name = controller;
                method = actions.get(name);
            }
            if (method == null && name.lastIndexOf('/') > 0) {
                req.pathParam = name.substring(name.lastIndexOf('/') + 1);
                name = name.substring(0, name.lastIndexOf('/')) + "/*";
                method = actions.get(name);
            }
            if (method == null) {
                code = 404;
                body = "{\"success\":false,\"status\":0,\"errCode\":\"404\",\"message\":\"no action " + name + "\"}";
                System.err.println("replacement server: no action for " + exchange.getRequestURI());
            } else {
                Object result;
                synchronized (data) {
                    result = method.invoke(owners.get(name), req);
                }
                if (result instanceof JsonElement) {
                    body = GSON.toJson((JsonElement) result);
                } else if (result instanceof byte[]) {
                    // A file the action serves (an edition's APK, a picture sent with a post).
                    body = "";
                    file = (byte[]) result;
                    String picture = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(file));
                    type = picture != null ? picture : "application/vnd.android.package-archive";
                } else {
                    body = String.valueOf(result);
                    if (body.startsWith("<")) {
                        type = "text/html;charset=utf-8";
                    } else if (body.startsWith("%PDF")) {
                        type = "application/pdf";
                    }
                }
            }
        } catch (InvocationTargetException | IllegalAccessException | RuntimeException e) {
            Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
            cause.printStackTrace();
            code = 500;
            body = "{\"success\":false,\"status\":0,\"errCode\":\"500\"}";
        }
        byte[] bytes = file != null ? file : body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(exchange.getRequestMethod())) {
            // A HEAD reply tells the length of the body a GET would get, and sends none.
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            exchange.sendResponseHeaders(code, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
