/*
 * Combines a listener event hook with a value validator whose check depends on a mode fixed at
 * construction. Mode 2 checks Doubles and every other mode checks Longs.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.util.ListenerSet;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.mobile.ads.impl.cr;

public final class ErrorValidator implements ListenerSet.Event, ValueValidator, cr {

  public final int mode;

  /**
   * Uses mode 0.
   */
  public ErrorValidator(AnalyticsListener.EventTime eventTime, PlaybackException playbackException) {mode = 0;}

  public ErrorValidator(int mode) {this.mode = mode;}

@Override
  public final void invoke(Object obj) {
  }

  @Override
  public boolean isValid(Object value) {
      // Modes 0 and 1 and any unlisted mode accept a Long of 0 or more. Mode 2 needs a Double
      // strictly above zero, so 0.0 fails and 0.5 passes. A value of the wrong boxed type throws
      // ClassCastException.
      switch (mode) {
              case 0:
                  return ((Long) value).longValue() >= 0L;
              case 1:
                  return ((Long) value).longValue() >= 0L;
              case 2:
                  return ((Double) value).doubleValue() > 0.0d;
              default:
                  return ((Long) value).longValue() >= 0L;
          }
  }

}
