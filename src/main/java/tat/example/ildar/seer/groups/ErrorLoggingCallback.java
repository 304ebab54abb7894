package tat.example.ildar.seer.groups;

import java.io.IOException;

/**
 * Ignores b() entirely; c() only prints the exception's stack trace.
 */
public final class ErrorLoggingCallback implements okhttp3.f {

    @Override
    public void b(okhttp3.E response) {
    }

    @Override
    public void c(IOException exception) {
        exception.printStackTrace();
    }
}
