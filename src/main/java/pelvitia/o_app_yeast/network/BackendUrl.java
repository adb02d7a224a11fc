package pelvitia.o_app_yeast.network;

/**
 * Points the app's fixed service URLs at another server: when the system property "backend.url" is set (e.g.
 * http://127.0.0.1:8123), it replaces the scheme and host(:port) of a base URL and keeps its path; otherwise the URL
 * is returned as it is.
 */
public final class BackendUrl
{
    public static final String PROPERTY = "backend.url";

    private BackendUrl()
    {
        // static helper
    }

    public static String of(String url)
    {
        String backend = System.getProperty(PROPERTY);
        if (backend == null || backend.trim().isEmpty())
        {
            return url;
        }
        int hostStart = url.indexOf("://") + 3;
        int pathStart = url.indexOf('/', hostStart);
        String origin = backend.trim().replaceAll("/+$", "");
        return pathStart < 0 ? origin : origin + url.substring(pathStart);
    }
}
