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
 * In a data file, {server} stands for this stand-in's own address (http://127.0.0.1:PORT, no slash).
 *
 * GET /files/<name> serves <folder>/files/<name> as it is (APKs, game zips, images, videos), with
 * single-range requests (Range: bytes=N- or bytes=N-M) answered 206, so a download can resume.
 */
package standin;

import com.cytavel.library.encrypt.NativeCrypto;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class BackendStandIn {

    /** System property the clients read their base URL from. */
    public static final String URL_PROPERTY = "server.url";

    private static final Pattern ACTION = Pattern.compile("\"action\"\\s*:\\s*\"([^\"]*)\"");
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    /** Path under which the data folder's files/ are served as they are. */
    public static final String FILES = "/files/";

    private final HttpServer server;
    private final File dataDir;

    private BackendStandIn(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.createContext(FILES, this::serveFile);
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
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (encrypted) {
                body = aes(Cipher.DECRYPT_MODE, Base64.getMimeDecoder().decode(body.trim()));
            }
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
                    data = data.replace("{server}", url().substring(0, url().length() - 1));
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

    /** Sends a file of <folder>/files as it is: whole (200), one range (206), or 404 / 416. */
    private void serveFile(HttpExchange exchange) throws IOException {
        try {
            File root = new File(dataDir, "files").getCanonicalFile();
            File file = new File(root, exchange.getRequestURI().getPath().substring(FILES.length())).getCanonicalFile();
            if (!file.isFile() || !file.toPath().startsWith(root.toPath())) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            long length = file.length();
            long from = 0;
            long to = length - 1;
            int code = 200;
            String range = exchange.getRequestHeaders().getFirst("Range");
            Matcher m = range == null ? null : RANGE.matcher(range.trim());
            if (m != null && m.matches()) {
                from = Long.parseLong(m.group(1));
                if (!m.group(2).isEmpty()) {
                    to = Math.min(to, Long.parseLong(m.group(2)));
                }
                if (from >= length || from > to) {
                    exchange.getResponseHeaders().set("Content-Range", "bytes */" + length);
                    exchange.sendResponseHeaders(416, -1);
                    return;
                }
                code = 206;
                exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + length);
            }
            String type = Files.probeContentType(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
            exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
            long count = to - from + 1;
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            exchange.sendResponseHeaders(code, head ? -1 : count == 0 ? -1 : count);
            if (!head && count > 0) {
                try (RandomAccessFile in = new RandomAccessFile(file, "r");
                     OutputStream os = exchange.getResponseBody()) {
                    in.seek(from);
                    byte[] buf = new byte[8 * 1024];
                    int n;
                    while (count > 0 && (n = in.read(buf, 0, (int) Math.min(buf.length, count))) > 0) {
                        os.write(buf, 0, n);
                        count -= n;
                    }
                }
            }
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
