/*
 * Holds input-method content behind interface c, choosing the implementation once at construction
 * by API level. On API 25 and above, a wraps a platform InputContentInfo and forwards every call
 * to it; below that, b just stores the three values it was given. Callers reach either one through
 * field a.
 */
package androidx.core.view.inputmethod;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

/**
 * Content shared by an input method, backed by InputContentInfo on API 25+.
 */
public final class g {
    public final c a;

    public g(Uri contentUri, ClipDescription description, Uri linkUri) {
        if (Build.VERSION.SDK_INT >= 25) {
            a = new a(contentUri, description, linkUri);
        } else {
            a = new b(contentUri, description, linkUri);
        }
    }

    /**
     * Takes an existing wrapper as is, without an API-level check.
     */
    public g(a inputContentInfo) {
        a = inputContentInfo;
    }

    /**
     * Wraps a platform InputContentInfo.
     */
    public static final class a implements c {
        public final InputContentInfo a;

        /**
         * The argument must be an InputContentInfo; anything else throws ClassCastException.
         */
        public a(Object inputContentInfo) {
            a = (InputContentInfo) inputContentInfo;
        }

        @Override
        public final Uri a() {
            return a.getContentUri();
        }

        @Override
        public final void b() {
            a.requestPermission();
        }

        @Override
        public final Uri c() {
            return a.getLinkUri();
        }

        @Override
        public final Object d() {
            // Hands out the wrapped platform object itself, which d.a puts into the options
            // bundle.
            return a;
        }

        @Override
        public final ClipDescription getDescription() {
            return a.getDescription();
        }

        public a(Uri contentUri, ClipDescription description, Uri linkUri) {
            a = new InputContentInfo(contentUri, description, linkUri);
        }
    }

    public interface c {
        Uri a();

        void b();

        Uri c();

        Object d();

        ClipDescription getDescription();
    }

    /**
     * Plain holder used below API 25; requesting permission does nothing.
     */
    public static final class b implements c {
        public final Uri a;
        public final ClipDescription b;
        public final Uri c;

        public b(Uri contentUri, ClipDescription description, Uri linkUri) {
            a = contentUri;
            b = description;
            c = linkUri;
        }

        @Override
        public final Uri a() {
            return a;
        }

        @Override
        public final void b() {
        }

        @Override
        public final Uri c() {
            return c;
        }

        @Override
        public final Object d() {
            // No platform object exists here; d.a only asks for it on API 25 and above, where the
            // Uri constructor picks a.
            return null;
        }

        @Override
        public final ClipDescription getDescription() {
            return b;
        }
    }
}
