/*
 * Returns a new, empty PlaybackMetrics builder on each call for callers to fill; this class exists
 * from Android API level 31.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsFactory {

  public static PlaybackMetrics.Builder createBuilder() {
    return new PlaybackMetrics.Builder();
  }
}
