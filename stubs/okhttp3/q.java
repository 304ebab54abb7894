package okhttp3;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okio.BufferedSink;

/**
 * Library-name adapter: FormBody by the short name the app's files use. FormBody is final, so this
 * request body writes the real FormBody made from the encoded names and values of {@link q.a}.
 */
public final class q extends RequestBody {
    public final FormBody body;

    public q(List<String> encodedNames, List<String> encodedValues) {
        FormBody.Builder builder = new FormBody.Builder();
        for (int i = 0; i < encodedNames.size(); i++) {
            builder.addEncoded(encodedNames.get(i), encodedValues.get(i));
        }
        this.body = builder.build();
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }

    /**
     * FormBody.Builder with its one use folded in: {@code a(value)} adds the message id field
     * (the only field its callers send). {@code b} (also read as {@code b_4}) and {@code c} are
     * the encoded names and values.
     */
    public static final class a {
        public final List<String> b = new ArrayList<>();
        public final List<String> b_4 = b;
        public final List<String> c = new ArrayList<>();

        public a a(String value) {
            FormBody one = new FormBody.Builder().add("message_id", value).build();
            b.add(one.encodedName(0));
            c.add(one.encodedValue(0));
            return this;
        }
    }
}
