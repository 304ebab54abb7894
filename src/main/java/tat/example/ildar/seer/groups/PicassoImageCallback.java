package tat.example.ildar.seer.groups;

/**
 * Each call to onSuccess() wraps imagePreview in a new attacher with v set to false. onError does nothing.
 */
public final class PicassoImageCallback implements com.squareup.picasso.Callback {
    public final Group_Change_Activity activity;

    public PicassoImageCallback(Group_Change_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        com.github.chrisbanes.photoview.k attacher = new com.github.chrisbanes.photoview.k(activity.imagePreview);
        attacher.v = false;
        attacher.f();
        attacher.f();
    }

    @Override
    public final void onError(Exception e) {
    }
}
