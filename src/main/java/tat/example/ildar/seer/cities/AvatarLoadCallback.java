/*
 * Supplies a Picasso load callback whose success and error handlers both do nothing, for image
 * loads that need no follow-up.
 */
package tat.example.ildar.seer.cities;

import com.squareup.picasso.Callback;

public final class AvatarLoadCallback implements Callback {
    public AvatarLoadCallback() { }

    @Override
    public final void onSuccess() { }

    @Override
    public final void onError(Exception e) { }
}
