/*
 * Stand-in for the app's two content servers, waj-content.example and content-host.example, which
 * can't be reached here: an HTTPS server on this machine (127.0.0.1:443) that answers a GET for an
 * address with the JSON that it was given for that address, and 404 for any other. Its key and
 * certificate are in target/server.p12, which the build makes; the test JVM points both host
 * names at 127.0.0.1 and trusts that certificate.
 */
package contentserver;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ContentServer {
    private final Map<String, String> files = new ConcurrentHashMap<>();
    private final HttpsServer server;

    public ContentServer(String keyStoreFile, String password) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStoreFile)) {
            keyStore.load(in, password.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);

        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", exchange -> {
            String address = "https://" + exchange.getRequestHeaders().getFirst("Host")
                    + exchange.getRequestURI().getPath();
            String json = files.get(address);
            byte[] body = (json == null ? "" : json).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(json == null ? 404 : 200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** Serves json at address, such as https://waj-content.example/a/b.json. */
    public void serve(String address, String json) {
        files.put(address, json);
    }

    public void stop() {
        server.stop(0);
    }
}
