package com.yandex.mobile.ads.common;

/** Stand-in for Yandex Mobile Ads' AdRequestError (part of the ad stand-in, {@link AdStandIn}). */
public final class AdRequestError {
    private final int code;
    private final String description;

    public AdRequestError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "AdRequestError (code: " + code + ", description: " + description + ")";
    }
}
