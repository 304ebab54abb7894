package tat.example.ildar.seer;

import java.io.IOException;

public final class EmptyResponseCallback3 implements okhttp3.f {
    /**
     * The response is ignored entirely. Only failures are logged.
     */
    @Override
    public void b(okhttp3.E r) {
    }

    @Override
    public void c(IOException e) {
        e.printStackTrace();
    }
}
