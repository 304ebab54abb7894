package tat.example.ildar.seer.profile;

import android.widget.ImageView;

public final class ImageLoadCallback implements com.squareup.picasso.e {
    public final ImageView imageView;

    public ImageLoadCallback(ImageView image) {
        this.imageView = image;
    }

    @Override
    public final void a() {
        com.github.chrisbanes.photoview.k photoViewAttacher = new com.github.chrisbanes.photoview.k(this.imageView);
        photoViewAttacher.v = false;
        photoViewAttacher.f();
        photoViewAttacher.f();
    }

    @Override
    public final void onError() {
    }
}
