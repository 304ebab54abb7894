/*
 * Picasso callback for one image page. On success it wraps the page's image view in photoview's k
 * and hides the progress bar. On error it leaves the page as it is.
 */
package tat.example.ildar.seer.groups;

import android.view.View;

public final class ImageLoadCallback implements com.squareup.picasso.Callback {
    public final Group_Open_Content_Activity.ImagePagerAdapter.PageViewHolder viewHolder;

    public ImageLoadCallback(Group_Open_Content_Activity.ImagePagerAdapter.PageViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onSuccess() {
        com.github.chrisbanes.photoview.k mAttacher;
        mAttacher = new com.github.chrisbanes.photoview.k(viewHolder.imageView);
        mAttacher.v = true;
        mAttacher.f();
        mAttacher.f();
        // The bar is hidden only after the attacher has been created and set up.
        viewHolder.progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onError(Exception e) {
    }
}
