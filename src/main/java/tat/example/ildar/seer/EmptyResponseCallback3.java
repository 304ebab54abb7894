package tat.example.ildar.seer;

import java.io.IOException;

public final class EmptyResponseCallback3 implements okhttp3.Callback {
    /**
     * The response is only closed. Only failures are logged.
     */
    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response r) {
        r.close();
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }
}
