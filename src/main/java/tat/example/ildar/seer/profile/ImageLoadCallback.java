/*
 * Picasso callback that, once an image has loaded into its view, builds a
 * com.github.chrisbanes.photoview.k over that view, sets its v field to false and calls f twice.
 * Load errors are ignored.
 */
package tat.example.ildar.seer.profile;

import android.widget.ImageView;

public final class ImageLoadCallback implements com.squareup.picasso.Callback {
    public final ImageView imageView;

    public ImageLoadCallback(ImageView image) {
        this.imageView = image;
    }

    @Override
    public final void onSuccess() {
        com.github.chrisbanes.photoview.k photoViewAttacher = new com.github.chrisbanes.photoview.k(this.imageView);
        photoViewAttacher.v = false;
        photoViewAttacher.f();
        photoViewAttacher.f();
    }

    @Override
    public final void onError(Exception e) {
    }
}
