/*
 * OkHttp callback for the request held by My_Profile_Activity.DeleteImageTask: any received reply,
 * whatever its status, posts one runnable to the UI thread, while a transport failure is only
 * logged.
 */
package tat.example.ildar.seer.profile;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Обработчик ответа сервера
 */
public final class ProfileCallback implements okhttp3.Callback {
	public final My_Profile_Activity.DeleteImageTask holder;

    public ProfileCallback(My_Profile_Activity.DeleteImageTask holder) {
        this.holder = holder;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            holder.activity.runOnUiThread(new com.google.android.exoplayer2.source.E(3, this));
        } finally {
            // The body is never read, so closing in finally releases the connection even if
            // posting throws.
            response.close();
        }
    }

    @Override
    public final void onFailure(Call call, IOException exception) {
        exception.printStackTrace();
    }
}
