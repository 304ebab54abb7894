/*
 * Callback for calls whose result is ignored: a failure prints its stack trace, and a response is
 * closed unread to release it.
 */
package tat.example.ildar.seer.groups;

import java.io.IOException;

import okhttp3.Callback;
import okhttp3.Response;

public final class EmptyCallback2 implements Callback {

    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public final void onResponse(okhttp3.Call call, Response response){
        response.close();
    }

}
