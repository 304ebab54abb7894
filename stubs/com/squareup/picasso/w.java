package com.squareup.picasso;

import android.widget.ImageView;

/**
 * Library-name adapter: RequestCreator by the short name the app's files use. {@code f} is
 * transform, {@code a(int)} placeholder, {@code c(view, callback)} into, {@code e(int)} and
 * {@code d(int)} set memory and network policy flags (2 = NO_STORE), {@code b.a(w, h)} resize.
 */
public final class w {
    public final RequestCreator creator;
    public final Data b = new Data();

    w(RequestCreator creator) {
        this.creator = creator;
    }

    public w f(Transformation transformation) {
        creator.transform(transformation);
        return this;
    }

    public w a(int placeholderResId) {
        creator.placeholder(placeholderResId);
        return this;
    }

    public w e(int memoryPolicyFlags) {
        for (MemoryPolicy policy : MemoryPolicy.values()) {
            if ((memoryPolicyFlags & policy.index) != 0) {
                creator.memoryPolicy(policy);
            }
        }
        return this;
    }

    public w d(int networkPolicyFlags) {
        for (NetworkPolicy policy : NetworkPolicy.values()) {
            if ((networkPolicyFlags & policy.index) != 0) {
                creator.networkPolicy(policy);
            }
        }
        return this;
    }

    public void c(ImageView target, Callback callback) {
        creator.into(target, callback);
    }

    /** The request data (Request.Builder): {@code a(width, height)} is resize. */
    public final class Data {
        public Data a(int targetWidth, int targetHeight) {
            creator.resize(targetWidth, targetHeight);
            return this;
        }
    }
}
