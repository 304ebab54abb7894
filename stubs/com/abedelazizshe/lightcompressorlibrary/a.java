package com.abedelazizshe.lightcompressorlibrary;

/**
 * Stand-in for LightCompressor's CompressionListener under the app's short name (part of the
 * LightCompressor stand-in, {@link VideoCompressor}); the app's listener is for one video, so the
 * index arguments are left out: i() is onStart, b(percent) onProgress, d(index, size, path)
 * onSuccess, a() onFailure and c() onCancelled.
 */
public interface a {
    void i();

    void b(float percent);

    void d(int index, long size, String path);

    void a();

    void c();
}
