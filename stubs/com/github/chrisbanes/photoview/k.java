package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/**
 * Stand-in for PhotoView's PhotoViewAttacher (PhotoView is not served by the registry reached
 * here), under the short name the app's files use. It holds the image view and the zoom flag
 * ({@code v}); {@code f()} (update) fits the loaded image into the view. Pinch and double-tap zoom
 * are not rebuilt.
 */
public final class k {
    public final ImageView imageView;
    public boolean v = true;

    public k(ImageView imageView) {
        this.imageView = imageView;
    }

    public void f() {
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }
}
