/*
 * Wraps one object that its two methods cast to different types: a treats it as a View and commits
 * input-method content to it, while apply treats it as an mp4 d and returns the source sample
 * unchanged. a builds a ClipData from the content URI and description, adds the link URI and
 * options, and hands the result to c0.u.
 */
package androidx.core.view.inputmethod;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.core.view.c0;
import androidx.core.view.i;

import com.google.android.exoplayer2.extractor.mp4.j;

public final class d implements com.google.common.base.e {

    public final Object b;

    public d(Object object) {
        b = object;
    }

    /**
     * Commits the content to the wrapped view. With flag 1 on API 25+ read permission is
     * requested first. Returns true when the view left no content over.
     */
    public boolean a(g inputContentInfo, int flags, Bundle opts) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 25 && (flags & 1) != 0) {
            try {
                inputContentInfo.a.b();
            } catch (Exception e) {
                Log.w("InputConnectionCompat",
                        "Can't insert content from IME; requestPermission() failed", e);
                // A failed permission request aborts the commit entirely.
                return false;
            }
            final Parcelable inputContentInfoPlatformObject =
                    (Parcelable) inputContentInfo.a.d();
            // The caller's bundle is copied rather than changed, and a null one is replaced,
            // before the platform object is added.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO",
                    inputContentInfoPlatformObject);
        }

        final g.c impl = inputContentInfo.a;
        ClipData data = new ClipData(impl.getDescription(), new ClipData.Item(impl.a()));
        i.b builder;
        if (sdk >= 31) {
            // Both branches use source value 2 and the same clip, so only the builder class
            // depends on API level.
            builder = new i.a(data, 2);
        } else {
            i.c compatBuilder = new i.c();
            builder = compatBuilder;
            compatBuilder.a = data;
            compatBuilder.b = 2;
        }
        builder.b(impl.c());
        builder.a(opts);
        final i info = builder.build();
        return c0.u((View) b, info) == null;
    }

    @Override
    public Object apply(Object source) {
        j sample = (j) source;
        ((com.google.android.exoplayer2.extractor.mp4.d) b).getClass();
        return sample;
    }
}
