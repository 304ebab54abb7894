/*
 * Copies a duration in milliseconds into a playback metrics builder as given.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.PlaybackMetrics;

public final class DurationSetter {

  public static void applyMediaDuration(PlaybackMetrics.Builder builder, long durationMs) {
    builder.setMediaDurationMillis(durationMs);
  }
}
