package okhttp3;

import java.io.File;
import java.io.IOException;

import okio.BufferedSink;

/**
 * Library-name adapter: RequestBody by the short name the app's files use. {@code c(file, type)}
 * is RequestBody.create(file, type); the body it returns writes the real one.
 */
public final class D extends RequestBody {
    public final RequestBody body;

    D(RequestBody body) {
        this.body = body;
    }

    public static D c(File file, w type) {
        return new D(RequestBody.create(file, type != null ? type.type : null));
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }
}
