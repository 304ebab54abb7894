package tat.example.ildar.seer.groups;

import java.io.IOException;

/**
 * Ignores every response; only the IOException given to c is printed.
 */
public final class EmptyCallback implements okhttp3.f {
    @Override
    public final void b(okhttp3.E response) {
        response.close();
    }

    @Override
    public final void c(IOException iOException) {
        iOException.printStackTrace();
    }
}
