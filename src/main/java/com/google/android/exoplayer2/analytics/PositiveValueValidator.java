/*
 * Combines a listener event, a per-value validator chosen by mode, and a list validator that
 * delegates to JsonParsers.c.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;
import com.yandex.div.internal.parser.JsonParsers;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import java.util.List;

public final class PositiveValueValidator implements ListenerSet.Event, ListValidator, ValueValidator {

  public final int mode;

  /**
   * Uses mode 0, the strictly positive Long check.
   */
  public PositiveValueValidator(AnalyticsListener.EventTime eventTime, String text) {mode = 0;}

  public PositiveValueValidator(int mode) {this.mode = mode;}

@Override
  public final void invoke(Object obj) {
  }

  @Override
  public boolean isValid(Object value) {
      // Modes 0 and 1 and unlisted modes need a Long above zero, so 1 passes and 0 fails. Mode 2
      // also admits 0. Mode 3 accepts any Double of 0.0 or more.
      switch (mode) {
              case 0:
                  return ((Long) value).longValue() > 0;
              case 1:
                  return ((Long) value).longValue() > 0;
              case 2:
                  return ((Long) value).longValue() >= 0L;
              case 3:
                  return ((Double) value).doubleValue() >= 0.0d;
              default:
                  return ((Long) value).longValue() > 0;
          }
  }

  @Override
  public boolean isValid(List list) {
      // The list check ignores the mode, so it gives the same answer for every instance.
      return JsonParsers.c(list);
  }

}
