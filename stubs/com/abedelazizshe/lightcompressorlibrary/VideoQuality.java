package com.abedelazizshe.lightcompressorlibrary;

/** Stand-in for LightCompressor's VideoQuality (part of the LightCompressor stand-in, {@link VideoCompressor}). */
public enum VideoQuality {
    VERY_HIGH, HIGH, MEDIUM, LOW, VERY_LOW
}
