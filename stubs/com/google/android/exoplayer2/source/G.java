package com.google.android.exoplayer2.source;

/**
 * Stand-in for ExoPlayer's internal progressive media period (not public in the library), with
 * the state that the app's merged seek-map and prepared events read and write: s the stream's
 * icy headers, z the seek map, A the duration, B whether it is live, C the data type, G_2 whether
 * the length is known, h the source that listens to it, w_2 whether it is prepared, M whether it
 * is released and r the callback told when it is prepared.
 */
public final class G {
    /** The callback told when the period is prepared. */
    public interface Callback {
        void a(G period);
    }

    public com.google.android.exoplayer2.metadata.icy.b s;
    public com.google.android.exoplayer2.extractor.v z;
    public long A;
    public boolean B;
    public int C;
    public boolean G_2;
    public Object h;
    public boolean w_2;
    public boolean M;
    public Callback r;

    /** Finishes preparing once: the period counts as prepared and its callback is told. */
    public void n() {
        if (w_2 || M) {
            return;
        }
        w_2 = true;
        if (r != null) {
            r.a(this);
        }
    }
}
