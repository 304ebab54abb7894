package com.abedelazizshe.lightcompressorlibrary.utils;

import com.squareup.picasso.Callback;

/** Loading a feed picture: either outcome leaves the view as Picasso left it. */
public final class b implements Callback {
    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onError(Exception e) {
    }
}
