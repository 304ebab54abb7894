package okhttp3;

import java.io.IOException;

/**
 * Library-name adapter: Callback by the short name the app's files use, with the Call parameter
 * left out: {@code b(E)} is onResponse, {@code c(IOException)} is onFailure. It is a real
 * okhttp3.Callback, so it can be handed to Call.enqueue.
 */
public interface f extends Callback {
    void b(E response) throws IOException;

    void c(IOException e);

    @Override
    default void onResponse(Call call, Response response) throws IOException {
        b(new E(response));
    }

    @Override
    default void onFailure(Call call, IOException e) {
        c(e);
    }
}
