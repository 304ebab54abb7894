/*
 * Per-frame animator listener that feeds the animated float into a map object held by
 * Main_Activity. On the first frame, while pulseCircle is null, it fills an options object with
 * latLng, the value, fixed ARGB colours and width 5 and adds it through map.a. The returned object
 * becomes pulseCircle, so later frames only pass the new value to pulseCircle.c.
 */
package tat.example.ildar.seer;

import android.animation.ValueAnimator;
import android.graphics.Color;

import com.google.android.gms.maps.model.LatLng;

public final class CircleRadiusAnimationListener implements ValueAnimator.AnimatorUpdateListener{

    public final LatLng latLng;
    public final Main_Activity activity;
    public CircleRadiusAnimationListener(final Main_Activity activity, final LatLng latLng) {
        this.activity = activity;
        this.latLng = latLng;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (activity.pulseCircle != null)
            activity.pulseCircle.c((float) valueAnimator.getAnimatedValue());
        else {
            // first frame: add the circle to the map
            com.google.android.gms.maps.model.d options = new com.google.android.gms.maps.model.d();
            options.b_4 = latLng;
            // getAnimatedValue is cast to float, so the animator must produce Float values; an int
            // animator would throw ClassCastException here.
            options.c = (float) valueAnimator.getAnimatedValue();
            options.e = Color.argb(100, 253, 7, 7);
            options.d = 5.0f;
            options.f = Color.argb(100, 253, 7, 7);
            activity.pulseCircle = activity.map.a(options);
        }
    }
}
