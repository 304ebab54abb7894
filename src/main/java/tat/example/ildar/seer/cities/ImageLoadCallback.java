/*
 * Picasso callback whose success and error handlers both do nothing.
 */
package tat.example.ildar.seer.cities;

public final class ImageLoadCallback implements com.squareup.picasso.Callback {
    @Override
    public final void onSuccess() {
    }
    @Override
    public final void onError(Exception e) {
    }
}
