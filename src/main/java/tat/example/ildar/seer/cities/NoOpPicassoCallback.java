/*
 * Picasso callback that ignores both the success and the failure of an image load.
 */
package tat.example.ildar.seer.cities;

import com.squareup.picasso.Callback;

public final class NoOpPicassoCallback implements Callback {
	@Override
	public final void onSuccess() {

	}

	@Override
	public final void onError(Exception e) {

	}
}
