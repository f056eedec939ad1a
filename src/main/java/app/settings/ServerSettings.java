package app.settings;

/**
 * Where the app's server calls go: one base URL, read from the system property "server.url"
 * (the start command and tests set it to the backend stand-in), else the loopback default. The
 * upload and lookup endpoints are paths under it.
 */
public final class ServerSettings {

    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    private ServerSettings() {
    }

    /** Always ends with '/'. */
    public static String baseUrl() {
        String url = System.getProperty("server.url", DEFAULT_BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    public static String url(String path) {
        return baseUrl() + path;
    }
}
