package androidx.arch.core.executor;

import android.os.Looper;
import android.view.View;

/**
 * Shared instance that checks for and posts tasks to the main thread.
 */
public final class a extends c {
    /**
     * This is volatile so that the unlocked read in f() sees a fully built instance.
     */
    public static volatile a d;
    public final b c = new b();

    public a() {
        // Kind 0, so toString keeps the default form.
        super(0);
    }

    /**
     * Returns the shared instance, creating it on first use.
     */
    public static a f() {
        if (d != null) {
            return d;
        }

        // The second check under the class lock stops two threads from each creating an instance.
        synchronized (a.class) {
            if (d == null) {
                d = new a();
            }
        }

        return d;
    }

    /**
     * Whether the calling thread is the main thread.
     */
    public final boolean g() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * Posts the task through a main-looper handler that is created lazily under the holder's lock.
     */
    public final void h(Runnable runnable) {
        b holder = c;
        if (holder.d == null) {
            Object lock = holder.c;
            synchronized (lock) {
                if (holder.d == null) {
                    holder.d = b.f(Looper.getMainLooper());
                }
            }
        }
        // The task is always queued and never run inline, even when called on the main thread.
        holder.d.post(runnable);
    }

    /**
     * This class does not support it, and every call throws.
     */
    @Override
    public View c(int id) {
        throw new AbstractMethodError();
    }

    @Override
    public boolean d() {
        throw new AbstractMethodError();
    }
}
