/*
 * Sets the player name on a PlaybackMetrics builder to the fixed string ExoPlayerLib and returns
 * the builder so calls can be chained.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.PlaybackMetrics;

public final class PlayerNameSetter {

  public static PlaybackMetrics.Builder applyPlayerName(PlaybackMetrics.Builder builder) {
    return builder.setPlayerName("ExoPlayerLib");
  }
}
