/*
 * Combines an event hook, a mode-based value validator and an initialization listener that writes
 * a debug log line when initialization completes.
 */
package com.google.android.exoplayer2.analytics;

import android.util.Log;

import com.google.android.exoplayer2.util.ListenerSet;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.mobile.ads.common.InitializationListener;

import java.util.ArrayList;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

public final class SdkInitListener implements ListenerSet.Event, ValueValidator, InitializationListener {

  public final int mode;

  /**
   * Uses mode 0, the strictly positive Long check.
   */
  public SdkInitListener(AnalyticsListener.EventTime eventTime, String text) {mode = 0;}

  public SdkInitListener(int mode) {this.mode = mode;}

@Override
  public final void invoke(Object obj) {
  }

  @Override
  public boolean isValid(Object value) {
      // Mode 0 and unlisted modes need a Long above zero, and mode 1 also allows zero. Mode 2
      // needs a Double between 0.0 and 1.0 inclusive, so 0.5 passes and -0.1 fails. A value of the
      // wrong boxed type throws ClassCastException.
      switch (mode) {
              case 0:
                  return ((Long) value).longValue() > 0;
              case 1:
                  return ((Long) value).longValue() >= 0L;
              case 2:
                  return ((Double) value).doubleValue() >= 0.0d
                          && ((Double) value).doubleValue() <= 1.0d;
              default:
                  return ((Long) value).longValue() > 0;
          }
  }

  @Override
  public void onInitializationCompleted() {
      ArrayList<Feed_Posts_List_Activity.FeedItem> feedItems = Feed_Posts_List_Activity.feedItems;
      Log.d("YandexMobileAds", "SDK initialized");
  }
}
