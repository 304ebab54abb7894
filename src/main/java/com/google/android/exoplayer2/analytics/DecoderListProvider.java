/*
 * Acts as a listener event, a decoder selector and a value validator in one class. Validation
 * accepts only non-negative Long values in every mode. Decoder lookups pass straight to
 * MediaCodecUtil.getDecoderInfos.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.util.ListenerSet;
import com.yandex.div.internal.parser.ValueValidator;

import java.util.List;

public final class DecoderListProvider
        implements ListenerSet.Event, MediaCodecSelector, ValueValidator {

  /**
   * Fixed at construction; the three-argument constructor sets 0.
   */
  public final int mode;

  public DecoderListProvider(
          AnalyticsListener.EventTime eventTime,
          com.google.android.exoplayer2.source.q loadEventInfo,
          com.google.android.exoplayer2.source.t mediaLoadData) {mode = 0;}

  public DecoderListProvider(int mode) {this.mode = mode;}

@Override
  public final void invoke(Object obj) {
  }

  @Override
  public boolean isValid(Object value) {
      // Every branch applies the same test, so 0 and 5 pass and -1 fails; a value that is not a
      // Long throws ClassCastException.
      switch (mode) {
              case 0:
                  return ((Long) value).longValue() >= 0L;
              case 1:
                  return ((Long) value).longValue() >= 0L;
              default:
                  return ((Long) value).longValue() >= 0L;
          }
  }

  @Override
  public List getDecoderInfos(
          String mimeType, boolean secure, boolean tunneling) throws MediaCodecUtil.DecoderQueryException {
      // Passes all three flags on unchanged; a failed query surfaces as DecoderQueryException.
      return MediaCodecUtil.getDecoderInfos(mimeType, secure, tunneling);
  }

}
