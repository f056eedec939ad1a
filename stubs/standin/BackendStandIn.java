/*
 * Stand-in for the app's backend server (not part of this tree, not rebuilt) and for the other servers
 * the start path calls (the dorbelix platform API, the update check, the analytics upload). A loopback
 * HTTP server (JDK com.sun.net.httpserver) that takes the place of every host the clients name: they
 * post to the base URL in the system property "server.url", which start() points here.
 *
 * Each request's JSON body carries an "action". The answer is {"code":0,"msg":"","data":DATA}, where
 * DATA is the content of the file <folder>/<action>.json (any JSON value). An action with no file gets
 * {"code":404,"msg":"no data for <action>","data":null}. A request without an action (e.g. the
 * analytics upload) is accepted with {"code":200,"msg":"ok"}. A GET names its action by its path, slashes
 * read as dots (GET /service/getIpInfo answers from service.getIpInfo.json). A signed and encrypted request (header
 * chaos: true) is read and answered with the AES key of the NativeCrypto stand-in, as the app expects.
 * Each request that reaches it is kept in {@link #received} (path and body, decrypted where it was encrypted).
 */
package standin;

import com.cytavel.library.encrypt.NativeCrypto;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class BackendStandIn {

    /** System property the clients read their base URL from. */
    public static final String URL_PROPERTY = "server.url";

    private static final Pattern ACTION = Pattern.compile("\"action\"\\s*:\\s*\"([^\"]*)\"");

    private final HttpServer server;
    private final File dataDir;

    /** A request as it reached the stand-in. */
    public static final class Received {
        public final String path;
        public final byte[] body;

        Received(String path, byte[] body) {
            this.path = path;
            this.body = body;
        }
    }

    /** The requests that reached the stand-in, oldest first. */
    public final BlockingQueue<Received> received = new LinkedBlockingQueue<>();

    private BackendStandIn(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the stand-in on a free loopback port, answering from dataDir, and points server.url at it. */
    public static BackendStandIn start(File dataDir) throws IOException {
        BackendStandIn standIn = new BackendStandIn(dataDir, 0);
        System.setProperty(URL_PROPERTY, standIn.url());
        return standIn;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            boolean encrypted = "true".equals(exchange.getRequestHeaders().getFirst("chaos"));
            byte[] bytes = exchange.getRequestBody().readAllBytes();
            String body = new String(bytes, StandardCharsets.UTF_8);
            if (encrypted) {
                body = aes(Cipher.DECRYPT_MODE, Base64.getMimeDecoder().decode(body.trim()));
                bytes = body.getBytes(StandardCharsets.UTF_8);
            }
            received.add(new Received(exchange.getRequestURI().getPath(), bytes));
            Matcher m = ACTION.matcher(body);
            String action = m.find() ? m.group(1) : "";
            if ("GET".equals(exchange.getRequestMethod())) {
                action = exchange.getRequestURI().getPath().replaceAll("^/+", "").replace('/', '.');
            }
            String answer;
            if (action.isEmpty()) {
                answer = "{\"code\":200,\"msg\":\"ok\"}";
            } else {
                File file = new File(dataDir, action + ".json");
                if (file.isFile()) {
                    String data = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
                    answer = "{\"code\":0,\"msg\":\"\",\"data\":" + (data.isEmpty() ? "null" : data) + "}";
                } else {
                    answer = "{\"code\":404,\"msg\":\"no data for " + action + "\",\"data\":null}";
                }
            }
            byte[] out = (encrypted ? Base64.getEncoder().encodeToString(encrypt(answer)) : answer)
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        } catch (Exception e) {
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    /** AES/CBC/PKCS5Padding with the key as IV, as SecureParams does. */
    private static Cipher cipher(int mode) throws Exception {
        byte[] key = NativeCrypto.STAND_IN_KEY.getBytes(StandardCharsets.US_ASCII);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        return cipher;
    }

    private static String aes(int mode, byte[] data) throws Exception {
        return new String(cipher(mode).doFinal(data), StandardCharsets.UTF_8);
    }

    private static byte[] encrypt(String text) throws Exception {
        return cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
    }
}
