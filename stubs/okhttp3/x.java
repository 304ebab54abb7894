package okhttp3;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okio.BufferedSink;

/**
 * Library-name adapter: MultipartBody by the short name the app's files use. MultipartBody is final
 * in OkHttp 4, so this request body writes the real multipart body that {@link x.a} builds.
 */
public final class x extends RequestBody {
    /** MultipartBody.FORM (multipart/form-data). */
    public static final MediaType f = MultipartBody.FORM;

    public final MultipartBody body;

    x(MultipartBody body) {
        this.body = body;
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

    /**
     * MultipartBody.Builder: {@code c(MediaType)} is setType, {@code a(name, value)} is
     * addFormDataPart, {@code b()} is build(). The parts list is read by the files under two names
     * ({@code c} and {@code c_3}); adding to it is addPart.
     */
    public static final class a {
        public final List<c> c = new ArrayList<>();
        public final List<c> c_3 = c;
        private MediaType type = MultipartBody.MIXED;

        public a c(MediaType type) {
            this.type = type;
            return this;
        }

        public a a(String name, String value) {
            c.add(new c(MultipartBody.Part.createFormData(name, value)));
            return this;
        }

        public x b() {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(type);
            for (c part : c) {
                builder.addPart(part.part);
            }
            return new x(builder.build());
        }
    }

    /** MultipartBody.Part; {@code a} stands for its companion (createFormData). */
    public static final class c {
        public static final Factory a = new Factory();

        public final MultipartBody.Part part;

        c(MultipartBody.Part part) {
            this.part = part;
        }

        public static final class Factory {
            /** MultipartBody.Part.createFormData(name, filename, body). */
            public c a(String name, String filename, RequestBody body) {
                return new c(MultipartBody.Part.createFormData(name, filename, body));
            }
        }
    }
}
