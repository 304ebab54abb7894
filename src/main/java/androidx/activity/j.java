package androidx.activity;

/**
 * Forwards lifecycle events together with the dispatcher and its handler.
 */
public final class j implements androidx.lifecycle.l {

    public final B a;
    public final k b;

    /**
     * The handler comes first in the arguments but is stored in b, while the dispatcher goes into
     * a.
     */
    public j(k handler, B dispatcher) {
        a = dispatcher;
        b = handler;
    }

    @Override
    public final void a(androidx.lifecycle.n source, androidx.lifecycle.j.a event) {
        k.a(a, b, source, event);
    }
}
