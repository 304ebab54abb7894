package tat.example.ildar.seer;

import java.io.IOException;

/**
 * b ignores the response and c only prints the exception.
 */
public final class EmptyResponseCallback2 implements okhttp3.f {

    @Override
    public final void b(okhttp3.E response) {
        response.close();
    }

    @Override
    public final void c(IOException e) {
        e.printStackTrace();
    }
}
