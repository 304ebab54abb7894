/*
 * Wraps one object that each implemented interface reads as a different type: as load data passed
 * to an analytics listener, as a format used to score decoders, and as an argument to es1.c. Each
 * method casts the stored object to the type it needs. An instance built for one use and called
 * through another interface therefore fails with ClassCastException.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.util.ListenerSet;
import com.yandex.mobile.ads.impl.bw1;
import com.yandex.mobile.ads.impl.cv1;
import com.yandex.mobile.ads.impl.es1;

import java.io.IOException;

public final class DecoderFilter implements ListenerSet.Event, MediaCodecUtil.ScoreProvider, bw1 {

    /**
     * Holds whatever the constructor received; from the five-argument constructor it is the media
     * load data.
     */
    public final Object format;

    public DecoderFilter(AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.source.q loadEventInfo,
                         com.google.android.exoplayer2.source.t mediaLoadData,
                         IOException error, boolean wasCanceled) {
        this.format = mediaLoadData;
    }

    public DecoderFilter(Object format) {
        this.format = format;
    }

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).e((com.google.android.exoplayer2.source.t) this.format);
    }

    /** Scores 1 for a decoder whose MIME type matches the format and that accepts it, else 0. */
    @Override
    public final int getScore(Object obj) {
        com.google.android.exoplayer2.mediacodec.u decoderInfo = (com.google.android.exoplayer2.mediacodec.u) obj;
        // getClass() makes a null decoder info fail here with NullPointerException, before any
        // field is read.
        decoderInfo.getClass();
        com.google.android.exoplayer2.n0 format = (com.google.android.exoplayer2.n0) this.format;
        String mimeType = format.m;
        String decoderMimeType = decoderInfo.b;
        // A decoder qualifies if its type equals the format's own type or the value
        // MediaCodecUtil.b returns for the format; otherwise it scores 0 without calling c.
        if (!decoderMimeType.equals(mimeType) && !decoderMimeType.equals(MediaCodecUtil.b(format))) {
            return 0;
        }
        // Example: the types match and c(format, false) returns true, giving 1; the types match
        // but c returns false, giving 0.
        if (decoderInfo.c(format, false)) {
            return 1;
        }
        return 0;
    }

    @Override
    public final boolean a(cv1 cv1Value) {
        return es1.c((es1) this.format, cv1Value);
    }

}
