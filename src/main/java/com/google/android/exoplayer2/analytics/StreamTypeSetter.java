/*
 * Writes an integer stream type into a PlaybackMetrics builder as given.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.PlaybackMetrics;

public final class StreamTypeSetter {

  public static void applyStreamType(PlaybackMetrics.Builder builder, int streamType) {
    builder.setStreamType(streamType);
  }
}
