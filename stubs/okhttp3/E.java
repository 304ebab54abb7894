package okhttp3;

/**
 * Library-name adapter: Response by the short name the app's files use. Response is final in
 * OkHttp 4, so this holds the real response: {@code h} is its body, {@code c()} isSuccessful().
 */
public final class E {
    public final Response response;
    public final G h;

    public E(Response response) {
        this.response = response;
        ResponseBody body = response.body();
        this.h = body != null ? new G(body) : null;
    }

    public boolean c() {
        return response.isSuccessful();
    }

    public void close() {
        response.close();
    }

    @Override
    public String toString() {
        return response.toString();
    }
}
