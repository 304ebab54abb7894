/*
 * Validates values by a mode set at construction and answers histogram reports through
 * HistogramFilter.Companion.b. It also offers a static helper that appends to a string builder.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;
import com.yandex.div.histogram.HistogramFilter;
import com.yandex.div.internal.parser.ValueValidator;

public final class RangeValidator implements ListenerSet.Event, HistogramFilter, ValueValidator {

  public final int mode;

  public RangeValidator(AnalyticsListener.EventTime eventTime, int i) {mode = 0;}

  public RangeValidator(int mode) {this.mode = mode;}

  /** Appends the text and then the character, and returns the builder's whole content. */
  public static String appendAndBuild(StringBuilder builder, String text, char suffix) {
      // Changes the builder in place, so results build up across calls: "a" with ',' gives "a,",
      // then "b" with ',' on the same builder gives "a,b,".
      builder.append(text);
      builder.append(suffix);
      return builder.toString();
  }

@Override
  public boolean isValid(Object value) {
      // Mode 4 accepts a Double in the closed range 0.0 to 1.0, so both ends pass and 1.01 fails.
      // Every other mode accepts a Long of 0 or more.
      switch (mode) {
              case 0:
                  return ((Long) value).longValue() >= 0L;
              case 4:
                  return ((Double) value).doubleValue() >= 0.0d
                          && ((Double) value).doubleValue() <= 1.0d;
              default:
                  return ((Long) value).longValue() >= 0L;
          }
  }

  @Override
  public boolean report(String str) {
      // Returns whatever the companion's b decides for the name; the mode plays no part.
      return HistogramFilter.Companion.b(str);
  }

  @Override
  public final void invoke(Object obj) {
  }
}
