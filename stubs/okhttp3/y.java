package okhttp3;

/**
 * Library-name adapter: the app's files call OkHttpClient by this short name. It is the real
 * client (OkHttp 4.12), created with its defaults as {@code new OkHttpClient()} is.
 */
public class y extends OkHttpClient {
    public y() {
        super();
    }
}
