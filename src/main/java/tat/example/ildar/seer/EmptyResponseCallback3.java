package tat.example.ildar.seer;

import java.io.IOException;

public final class EmptyResponseCallback3 implements okhttp3.f {
    /**
     * The response is only closed. Only failures are logged.
     */
    @Override
    public void b(okhttp3.E r) {
        r.close();
    }

    @Override
    public void c(IOException e) {
        e.printStackTrace();
    }
}
