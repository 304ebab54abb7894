/*
 * Click handler that plays the click sound and then finishes the Open_Image_Activity it was built
 * with.
 */
package tat.example.ildar.seer;

import android.view.View;

public final class CloseImageListener implements View.OnClickListener{
    public final Open_Image_Activity activity;

    public CloseImageListener(final Open_Image_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v){
        activity.playClickSound();
        activity.finish();
    }
}
