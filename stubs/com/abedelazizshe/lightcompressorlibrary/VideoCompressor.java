package com.abedelazizshe.lightcompressorlibrary;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.abedelazizshe.lightcompressorlibrary.config.Configuration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Stand-in for LightCompressor's VideoCompressor (the library is not served here): each video is
 * copied unchanged, on a worker thread, into the app's files under the given directory name, and
 * the listener hears start, progress (100), then success with the copy's size and path, or
 * failure if the copy fails. The configuration is not applied.
 */
public final class VideoCompressor {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private VideoCompressor() {
    }

    public static void start(Context context, List<Uri> uris, boolean isStreamable, String saveAt, a listener,
            Configuration configuration) {
        Context appContext = context.getApplicationContext();
        new Thread(() -> {
            for (int index = 0; index < uris.size(); index++) {
                int videoIndex = index;
                MAIN.post(listener::i);
                try {
                    File copy = copy(appContext, uris.get(index), saveAt, index);
                    listener.b(100.0f);
                    MAIN.post(() -> listener.d(videoIndex, copy.length(), copy.getPath()));
                } catch (IOException | RuntimeException e) {
                    MAIN.post(listener::a);
                }
            }
        }, "VideoCompressor").start();
    }

    private static File copy(Context context, Uri uri, String saveAt, int index) throws IOException {
        File base = context.getExternalFilesDir(saveAt);
        if (base == null) {
            base = new File(context.getFilesDir(), saveAt);
        }
        if (!base.isDirectory() && !base.mkdirs()) {
            throw new IOException("cannot make " + base);
        }
        File target = new File(base, "VID_" + System.currentTimeMillis() + "_" + index + ".mp4");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                throw new IOException("cannot read " + uri);
            }
            in.transferTo(out);
        }
        return target;
    }
}
