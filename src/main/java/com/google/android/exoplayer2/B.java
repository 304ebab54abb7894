package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.common.base.Supplier;

/** Hands the player builder a media source factory for the context, with the default extractors. */
public final class B implements Supplier<MediaSource.Factory> {
    public final Context context;

    public B(Context context) {
        this.context = context;
    }

    @Override
    public final MediaSource.Factory get() {
        return new DefaultMediaSourceFactory(context, new DefaultExtractorsFactory());
    }
}
