/*
 * Stand-in for the app's three servers (config.example, lines.example, webapp.example): HTTPS on
 * 127.0.0.1:443 serving stubs/www/<host>/<path> ("/" is index.html). The JVM reaches it through
 * -Djdk.net.hosts.file=stubs/hosts, and trusts its certificate once start() has run.
 */
package stubserver;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public final class StubServer {
    private static final Path ROOT = Path.of("stubs/www").toAbsolutePath();
    private static final Map<String, String> OVERRIDES = new ConcurrentHashMap<>();
    private static HttpsServer server;

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        HeldCertificate certificate = new HeldCertificate.Builder()
                .addSubjectAlternativeName("config.example")
                .addSubjectAlternativeName("lines.example")
                .addSubjectAlternativeName("webapp.example")
                .build();
        HandshakeCertificates serverCertificates = new HandshakeCertificates.Builder()
                .heldCertificate(certificate).build();
        HttpsURLConnection.setDefaultSSLSocketFactory(new HandshakeCertificates.Builder()
                .addTrustedCertificate(certificate.certificate()).build().sslSocketFactory());
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(serverCertificates.sslContext()));
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
            String path = exchange.getRequestURI().getPath();
            String key = host + path;
            byte[] body = null;
            if (OVERRIDES.containsKey(key)) {
                String text = OVERRIDES.get(key);
                body = text.isEmpty() ? null : text.getBytes(StandardCharsets.UTF_8);
            } else {
                Path file = ROOT.resolve(host).resolve(path.equals("/") ? "index.html" : path.substring(1)).normalize();
                if (file.startsWith(ROOT) && Files.isRegularFile(file)) {
                    body = Files.readAllBytes(file);
                }
            }
            boolean head = exchange.getRequestMethod().equals("HEAD");
            exchange.sendResponseHeaders(body == null ? 404 : 200, head || body == null ? -1 : body.length);
            if (!head && body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
    }

    /** Serves body at host + path instead of the file; an empty body answers 404. */
    public static void override(String hostAndPath, String body) {
        OVERRIDES.put(hostAndPath, body);
    }

    public static void clearOverrides() {
        OVERRIDES.clear();
    }
}
