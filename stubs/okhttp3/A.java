package okhttp3;

/**
 * Library-name adapter: Request by the short name the app's files use. Request is final in
 * OkHttp 4, so this holds the real request that {@link A.a} builds.
 */
public final class A {
    public final Request request;

    A(Request request) {
        this.request = request;
    }

    @Override
    public String toString() {
        return request.toString();
    }

    /** Request.Builder: {@code d} is url(String), {@code c} is method(String, RequestBody), {@code a} is build(). */
    public static class a extends Request.Builder {
        public a d(String url) {
            url(url);
            return this;
        }

        public a c(String method, RequestBody body) {
            method(method, body);
            return this;
        }

        public A a() {
            return new A(build());
        }
    }
}
