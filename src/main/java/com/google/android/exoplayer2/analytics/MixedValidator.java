/*
 * Validates values by a mode chosen at construction and calls rp2.a from
 * onInitializationCompleted. It also offers a static boolean hash that matches Boolean.hashCode.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;
import com.yandex.div.internal.parser.JsonTopologicalSorting;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.mobile.ads.impl.ly;
import com.yandex.mobile.ads.impl.rp2;

public final class MixedValidator implements ListenerSet.Event, ValueValidator, ly {

  public final int mode;

  /**
   * Uses mode 0, the strictly positive Long check.
   */
  public MixedValidator(AnalyticsListener.EventTime eventTime, long value) {mode = 0;}

  public MixedValidator(int mode) {this.mode = mode;}

  /** Returns the same hash values as {@link Boolean#hashCode(boolean)}. */
  public static int hashBoolean(boolean value) {
      // Uses the same constants as the JDK: true gives 1231 and false gives 1237.
      return value ? 1231 : 1237;
  }

@Override
  public final void invoke(Object obj) {
  }

  @Override
  public boolean isValid(Object value) {
      // Mode 0 and unlisted modes need a Long strictly above zero, so 0 fails and 1 passes. Mode 2
      // also admits 0. Mode 1 instead casts the value to String and defers to
      // JsonTopologicalSorting.a.
      switch (mode) {
              case 0:
                  return ((Long) value).longValue() > 0;
              case 1:
                  return JsonTopologicalSorting.a((String) value);
              case 2:
                  return ((Long) value).longValue() >= 0L;
              default:
                  return ((Long) value).longValue() > 0;
          }
  }

  @Override
  public void onInitializationCompleted() {
      rp2.a();
  }

}
