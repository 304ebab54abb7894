package tat.example.ildar.seer.groups;

import java.io.IOException;

/**
 * b() only closes the response; c() only prints the exception's stack trace.
 */
public final class ErrorLoggingCallback implements okhttp3.f {

    @Override
    public void b(okhttp3.E response) {
        response.close();
    }

    @Override
    public void c(IOException exception) {
        exception.printStackTrace();
    }
}
