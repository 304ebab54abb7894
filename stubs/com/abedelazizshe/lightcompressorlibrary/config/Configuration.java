/*
 * Holds the settings of one compression as given, with no checks; the VideoCompressor in this
 * package never reads them.
 */
package com.abedelazizshe.lightcompressorlibrary.config;

import com.abedelazizshe.lightcompressorlibrary.VideoQuality;

/**
 * Stand-in for LightCompressor's Configuration (part of the LightCompressor stand-in,
 * VideoCompressor): the settings of a compression, kept as given.
 */
public final class Configuration {
    public final VideoQuality quality;
    public final Integer frameRate;
    public final boolean isMinBitrateCheckEnabled;
    public final Integer videoBitrate;
    public final boolean disableAudio;
    public final boolean keepOriginalResolution;
    public final Double videoHeight;
    public final Double videoWidth;

    public Configuration(VideoQuality quality, Integer frameRate, boolean isMinBitrateCheckEnabled, Integer videoBitrate,
            boolean disableAudio, boolean keepOriginalResolution, Double videoHeight, Double videoWidth) {
        this.quality = quality;
        this.frameRate = frameRate;
        this.isMinBitrateCheckEnabled = isMinBitrateCheckEnabled;
        this.videoBitrate = videoBitrate;
        this.disableAudio = disableAudio;
        this.keepOriginalResolution = keepOriginalResolution;
        this.videoHeight = videoHeight;
        this.videoWidth = videoWidth;
    }
}
