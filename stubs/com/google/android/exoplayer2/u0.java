/*
 * Wraps a real ExoPlayer MediaItem under a short name. The six-argument constructor turns the
 * nested short-named parts into one MediaItem.Builder call. Each nested part holds an already
 * built library configuration, except the DRM builder, which keeps the scheme and license URI
 * until its part is built.
 */
package com.google.android.exoplayer2;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Adapter: the app's short name for ExoPlayer's {@link MediaItem}. It wraps a real MediaItem; the
 * nested classes are the configuration parts that the app puts one together from.
 */
public final class u0 {
    public final MediaItem mediaItem;

    public u0(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    /** The media item as MediaItem.Builder.build() assembles it from its parts. */
    public u0(String mediaId, c clipping, f local, e live, y0 metadata, g request) {
        MediaItem.Builder builder = new MediaItem.Builder()
                .setMediaId(mediaId)
                .setClippingConfiguration(clipping.configuration)
                .setLiveConfiguration(live.configuration)
                .setMediaMetadata(metadata.metadata)
                .setRequestMetadata(request.metadata);
        if (local != null) {
            builder.setUri(local.uri)
                    .setMimeType(local.mimeType)
                    .setCustomCacheKey(local.customCacheKey)
                    .setTag(local.tag);
            if (local.drm != null) {
                builder.setDrmConfiguration(local.drm.configuration);
            }
            List<com.google.android.exoplayer2.offline.StreamKey> streamKeys = new ArrayList<>();
            for (com.google.android.exoplayer2.offline.a key : local.streamKeys) {
                streamKeys.add(key.streamKey);
            }
            builder.setStreamKeys(streamKeys);
            if (local.subtitles instanceof List) {
                List<MediaItem.SubtitleConfiguration> subtitles = new ArrayList<>();
                for (Object subtitle : (List<?>) local.subtitles) {
                    subtitles.add((MediaItem.SubtitleConfiguration) subtitle);
                }
                builder.setSubtitleConfigurations(subtitles);
            }
        }
        this.mediaItem = builder.build();
    }

    /** MediaItem.fromUri(String). */
    public static u0 a(String uri) {
        return new u0(MediaItem.fromUri(uri));
    }

    /** MediaItem.ClippingConfiguration. */
    public static class b {
        /** MediaItem.ClippingConfiguration.Builder. */
        public static final class a {
            final MediaItem.ClippingConfiguration.Builder builder = new MediaItem.ClippingConfiguration.Builder();
        }
    }

    /** MediaItem.ClippingProperties, built from a clipping builder. */
    public static final class c {
        final MediaItem.ClippingConfiguration configuration;

        public c(b.a builder) {
            this.configuration = builder.builder.build();
        }
    }

    /** MediaItem.DrmConfiguration, built from its builder. */
    public static final class d {
        final MediaItem.DrmConfiguration configuration;

        public d(a builder) {
            this.configuration = new MediaItem.DrmConfiguration.Builder(builder.a).setLicenseUri(builder.b).build();
        }

        /** MediaItem.DrmConfiguration.Builder: a is the scheme, b the license URI. */
        public static final class a {
            public UUID a;
            public Uri b;
        }
    }

    /** MediaItem.LiveConfiguration. */
    public static final class e {
        final MediaItem.LiveConfiguration configuration;

        public e(long targetOffsetMs, long minOffsetMs, long maxOffsetMs, float minPlaybackSpeed, float maxPlaybackSpeed) {
            this.configuration = new MediaItem.LiveConfiguration.Builder()
                    .setTargetOffsetMs(targetOffsetMs)
                    .setMinOffsetMs(minOffsetMs)
                    .setMaxOffsetMs(maxOffsetMs)
                    .setMinPlaybackSpeed(minPlaybackSpeed)
                    .setMaxPlaybackSpeed(maxPlaybackSpeed)
                    .build();
        }
    }

    /** MediaItem.LocalConfiguration: the URI and what is played with it. */
    public static final class f {
        final Uri uri;
        final String mimeType;
        final d drm;
        final List<com.google.android.exoplayer2.offline.a> streamKeys;
        final String customCacheKey;
        final Object subtitles;
        final Object tag;

        /**
         * adsConfiguration is accepted but not kept, so the built item never carries an ads
         * configuration, while the library's local configuration holds one.
         */
        public f(Uri uri, String mimeType, d drm, Object adsConfiguration,
                List<com.google.android.exoplayer2.offline.a> streamKeys, String customCacheKey,
                Object subtitles, Object tag) {
            this.uri = uri;
            this.mimeType = mimeType;
            this.drm = drm;
            this.streamKeys = streamKeys;
            this.customCacheKey = customCacheKey;
            this.subtitles = subtitles;
            this.tag = tag;
        }
    }

    /** MediaItem.RequestMetadata; d is EMPTY. */
    public static final class g {
        public static final g d = new g(MediaItem.RequestMetadata.EMPTY);
        final MediaItem.RequestMetadata metadata;

        g(MediaItem.RequestMetadata metadata) {
            this.metadata = metadata;
        }
    }
}
