// Stand-in for the remote instance (a host, not served here): a small working server on the
// loopback address for tests and the start. Tests pass baseUrl() to the app as the environment
// URL and seed the stores through records(), tokens(), oauth() and attachments().
package com.zennetec.stubs.instance;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Routes each request to the handler of its API area. Every route but the open ones (sign-in
 * and what the app asks before sign-in) needs "Authorization: Bearer &lt;access token&gt;" with a
 * live token, else 401.
 */
public final class InstanceServer implements AutoCloseable {

    interface Action {
        void handle(Exchange exchange) throws IOException;
    }

    private static final class Route {
        final String method;
        final String[] pattern;
        final boolean open;
        final Action action;

        Route(String method, String pattern, boolean open, Action action) {
            this.method = method;
            this.pattern = pattern.isEmpty() ? new String[0] : pattern.split("/");
            this.open = open;
            this.action = action;
        }

        /** The path variables when the segments fit the pattern, else null. */
        Map<String, String> match(List<String> segments) {
            if (segments.size() != pattern.length) {
                return null;
            }
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < pattern.length; i++) {
                String part = pattern[i];
                String segment = segments.get(i);
                if (part.startsWith("{")) {
                    int close = part.indexOf('}');
                    String suffix = part.substring(close + 1);
                    if (!segment.endsWith(suffix) || segment.length() == suffix.length()) {
                        return null;
                    }
                    vars.put(part.substring(1, close), segment.substring(0, segment.length() - suffix.length()));
                } else if (!part.equals(segment)) {
                    return null;
                }
            }
            return vars;
        }
    }

    private final Records records = new Records();
    private final Tokens tokens = new Tokens();
    private final List<Route> routes = new ArrayList<>();
    private final OAuthHandler oauth;
    private final AttachmentHandler attachments;
    private final ChatHandler chat;
    private final AmbHandler amb;
    private final TransactionHandler transactions;
    private HttpServer http;
    private ExecutorService executor;

    public InstanceServer() {
        oauth = new OAuthHandler(this);
        new PreAuthHandler(this);
        new UserHandler(this);
        attachments = new AttachmentHandler(this);
        chat = new ChatHandler(this);
        amb = new AmbHandler(this);
        new DocumentHandler(this);
        new ListHandler(this);
        new FilterHandler(this);
        new AppletLauncherHandler(this);
        new ReportHandler(this);
        new ApplicationHandler(this);
        new OfflineHandler(this);
        new PushHandler(this);
        new MobileDeviceHandler(this);
        new FavoriteHandler(this);
        new SearchHandler(this);
        new ImpersonationHandler(this);
        new UiRuleScriptHandler(this);
        new UserClientHandler(this);
        new NotificationPreferenceHandler(this);
        new WritebackHandler(this);
        new CredentialsHandler(this);
        new PreferencesHandler(this);
        new ScheduleHandler(this);
        new AnalyticsHandler(this);
        new DeepLinkHandler(this);
        transactions = new TransactionHandler(this);
        new PageHandler(this);
    }

    /** Binds a free port on the loopback address and starts serving. */
    public synchronized InstanceServer start() throws IOException {
        if (http != null) {
            return this;
        }
        // Binds only the loopback address at port 0, so the system picks a free port each start,
        // whereas the remote instance this stands in for is a separate host; the app therefore has
        // to be given baseUrl() after start() rather than a fixed address.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "instance-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::dispatch);
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
            executor = null;
        }
    }

    @Override
    public void close() {
        stop();
    }

    /** "http://host:port/" of the running server. */
    public synchronized String baseUrl() {
        if (http == null) {
            throw new IllegalStateException("The instance stand-in is not started");
        }
        InetSocketAddress address = http.getAddress();
        String host = address.getAddress().getHostAddress();
        if (address.getAddress() instanceof Inet6Address) {
            host = "[" + host + "]";
        }
        return "http://" + host + ":" + address.getPort() + "/";
    }

    public Records records() {
        return records;
    }

    public Tokens tokens() {
        return tokens;
    }

    public OAuthHandler oauth() {
        return oauth;
    }

    public AttachmentHandler attachments() {
        return attachments;
    }

    public ChatHandler chat() {
        return chat;
    }

    public AmbHandler amb() {
        return amb;
    }

    /** Adds a route; pattern segments like "{name}" or "{name}.ext" bind path variables. */
    void route(String method, String pattern, boolean open, Action action) {
        synchronized (routes) {
            routes.add(new Route(method, pattern, open, action));
        }
    }

    private void dispatch(HttpExchange http) throws IOException {
        Exchange exchange = new Exchange(http);
        try {
            Route found = null;
            boolean pathKnown = false;
            synchronized (routes) {
                for (Route route : routes) {
                    Map<String, String> vars = route.match(exchange.segments);
                    if (vars == null) {
                        continue;
                    }
                    pathKnown = true;
                    if (route.method.equals(exchange.method)) {
                        found = route;
                        exchange.vars = vars;
                        break;
                    }
                }
            }
            if (found == null) {
                if (Boolean.getBoolean("instance.log")) {
                    System.out.println("Instance: no route for " + exchange.method + " " + String.join("/", exchange.segments));
                }
                exchange.sendError(pathKnown ? 405 : 404, pathKnown ? "Method not allowed" : "No such resource");
                return;
            }
            if (!found.open) {
                exchange.userId = tokens.userFor(bearerToken(exchange));
                if (exchange.userId == null) {
                    http.getResponseHeaders().set("WWW-Authenticate", "Bearer");
                    exchange.sendError(401, "Not authenticated");
                    return;
                }
            }
            long started = System.nanoTime();
            String transaction = transactions.begin(exchange);
            found.action.handle(exchange);
            transactions.end(transaction, started);
        } catch (com.google.gson.JsonParseException | IllegalArgumentException e) {
            exchange.sendError(400, String.valueOf(e.getMessage()));
        } catch (RuntimeException e) {
            exchange.sendError(500, String.valueOf(e));
        } finally {
            http.close();
        }
    }

    static String bearerToken(Exchange exchange) {
        String header = exchange.header("Authorization");
        if (header == null || !header.regionMatches(true, 0, "Bearer ", 0, 7)) {
            return null;
        }
        return header.substring(7).trim();
    }
}
