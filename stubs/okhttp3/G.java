package okhttp3;

import java.io.IOException;

/** Library-name adapter: ResponseBody by the short name the app's files use; {@code i()} is string(). */
public final class G {
    public final ResponseBody body;

    G(ResponseBody body) {
        this.body = body;
    }

    public String i() throws IOException {
        return body.string();
    }

    public void close() {
        body.close();
    }
}
