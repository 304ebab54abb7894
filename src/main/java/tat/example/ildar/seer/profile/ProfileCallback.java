package tat.example.ildar.seer.profile;

import java.io.IOException;

import okhttp3.E;

/**
 * Обработчик ответа сервера
 */
public final class ProfileCallback implements okhttp3.f {
	public final My_Profile_Activity.DeleteImageTask holder;

    public ProfileCallback(My_Profile_Activity.DeleteImageTask holder) {
        this.holder = holder;
    }

    @Override
    public final void b(E response) {
        try {
            holder.activity.runOnUiThread(new com.google.android.exoplayer2.source.E(3, this));
        } finally {
            response.close();
        }
    }

    @Override
    public final void c(IOException exception) {
        exception.printStackTrace();
    }
}
