// Stands in for the app's backend (every host under /swallow/) and for the Qiniu upload service: one server on
// 127.0.0.1:80 (http) and :443 (https, key from the build's keystore), reached through the hosts file in stubs/hosts.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {
    private static boolean started;

    /** Starts the backend and keeps it running (the README's start command). */
    public static void main(String[] args) {
        start();
    }

    /**
     * Binds 127.0.0.1:80 and :443 once per JVM. The keystore is the one javax.net.ssl.trustStore names (its password
     * javax.net.ssl.trustStorePassword); it holds the server key too. A port already taken means a copy of this class
     * under another class loader (Robolectric loads one per sandbox) already serves, so this returns quietly.
     */
    public static synchronized void start() {
        if (started) {
            return;
        }
        String store = System.getProperty("javax.net.ssl.trustStore");
        String password = System.getProperty("javax.net.ssl.trustStorePassword");
        if (store == null || password == null) {
            throw new IllegalStateException("javax.net.ssl.trustStore and javax.net.ssl.trustStorePassword must name the backend keystore");
        }
        HttpServer http = null;
        try (InputStream in = Backend.class.getResourceAsStream("seed.json")) {
            Api api = new Api(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            char[] pw = password.toCharArray();
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(KeyStore.getInstance(new File(store), pw), pw);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keys.getKeyManagers(), null, null);
            // The JDK's TLS tables take the EC curves from the first provider once per JVM; Robolectric puts Conscrypt
            // (a classpath provider) there, which lacks the binary curves, so they are built now with the JDK's in front.
            java.security.Provider first = java.security.Security.getProviders()[0];
            boolean foreign = !first.getClass().getModule().isNamed();
            if (foreign) {
                java.security.Security.removeProvider(first.getName());
            }
            try {
                tls.createSSLEngine();
            } finally {
                if (foreign) {
                    java.security.Security.insertProviderAt(first, 1);
                }
            }
            InetAddress loopback = InetAddress.getByName("127.0.0.1");
            http = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
            for (HttpServer server : new HttpServer[] {http, https}) {
                server.createContext("/", ex -> serve(api, ex));
                server.setExecutor(Executors.newCachedThreadPool());
                server.start();
            }
            System.out.println("[backend] serving http://127.0.0.1:80 and https://127.0.0.1:443");
        } catch (BindException e) {
            if (http != null) {
                http.stop(0);
            }
            System.out.println("[backend] ports 80/443 taken: a backend already runs in this JVM");
        } catch (Exception e) {
            throw new IllegalStateException("backend failed to start", e);
        }
        started = true;
    }

    /** The last SMS code sent to a phone (also printed on the console); readable from any class loader of this JVM. */
    public static String lastVcode(String phone) {
        return System.getProperty("backend.vcode." + phone);
    }

    /** The /swallow/ requests that came over plain http since the last call, a line each; readable from any class loader. */
    public static String takeCleartext() {
        synchronized (System.getProperties()) {
            return (String) System.getProperties().remove("backend.cleartext");
        }
    }

    private static void serve(Api api, HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath();
            if (!(ex instanceof HttpsExchange) && path.startsWith("/swallow/")) {
                synchronized (System.getProperties()) {
                    System.setProperty("backend.cleartext", System.getProperty("backend.cleartext", "") + uri + "\n");
                }
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> query = form(uri.getRawQuery());
            Reply reply = path.startsWith("/swallow/") ? api.handle(path.substring("/swallow".length()), query, body)
                    : api.qiniu.handle(ex.getRequestMethod(), path, query, ex.getRequestHeaders().getFirst("Content-Type"), body);
            reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
            ex.getResponseHeaders().set("Content-Type", reply.type);
            ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            if (reply.body.length > 0 && !"HEAD".equals(ex.getRequestMethod())) {
                ex.getResponseBody().write(reply.body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    /** Decodes a query string or a form body (a=1&b=2). */
    static Map<String, String> form(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    /** A small solid PNG whose colour follows the name, so that different images tell apart. */
    static byte[] png(String name) {
        int w = 160, h = 100, c = name.hashCode();
        byte[] rgb = {(byte) (48 + (c & 0x9f)), (byte) (48 + (c >> 8 & 0x9f)), (byte) (48 + (c >> 16 & 0x9f))};
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < h; y++) {
                z.write(0);
                for (int x = 0; x < w; x++) {
                    z.write(rgb);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 137, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[] {8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(8).putInt(data.length).put(name).array());
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** One HTTP answer. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new HashMap<>();

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(int status, Object value) {
            return new Reply(status, "application/json; charset=utf-8", JSON.toJSONString(value, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
        }

        static Reply text(int status, String type, String text) {
            return new Reply(status, type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        static Reply notFound() {
            return text(404, "text/plain", "404 not found");
        }
    }
}
