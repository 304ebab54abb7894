package tat.example.ildar.seer;

import java.io.IOException;

/**
 * Used where the reply is ignored. Failures are only printed.
 * b ignores the response and c only prints the exception.
 */
public final class EmptyResponseCallback implements okhttp3.f {

    @Override
    public final void b(okhttp3.E response) {
        // The response is not used
        response.close();
    }

    @Override
    public final void c(IOException e) {
        e.printStackTrace();
    }

}
