/*
 * Runnable with three jobs, chosen by the mode. Mode 0 unpacks a Pair and calls X on the drm.l
 * listener from a Q0.a. Mode 1 applies a seek map to a source.G and reports its duration,
 * seekability and live flag to the G's h. Any other mode shows a message as a toast on a
 * Group_Create_Message_Activity.
 */
package com.google.android.exoplayer2;

import android.util.Pair;
import android.view.WindowManager;
import android.widget.Toast;

import tat.example.ildar.seer.groups.Group_Create_Message_Activity;

public final class O0 implements Runnable {

    public final int b;

    public final Object c;

    public final Object d;

    public O0(Object target, int mode, Object argument) {
        this.b = mode;
        this.c = target;
        this.d = argument;
    }

    @Override
    public final void run() {
        // These defaults are used in mode 1: isLive stays false unless the check below sets it,
        // and C falls back to 1.
        boolean isLive = false;
        int dataType = 1;
        Object target = this.c;
        Object argument = this.d;
        switch (this.b) {
            case 0: {
                com.google.android.exoplayer2.drm.l eventListener = ((Q0.a) target).this$0.h;
                Pair pair = (Pair) argument;
                eventListener.X(((Integer) pair.first).intValue(), (com.google.android.exoplayer2.source.w.b) pair.second);
                return;
            }
            case 1: {
                com.google.android.exoplayer2.source.G mediaPeriod = (com.google.android.exoplayer2.source.G) target;
                com.google.android.exoplayer2.metadata.icy.b icyHeaders = mediaPeriod.s;
                com.google.android.exoplayer2.extractor.v seekMap = (com.google.android.exoplayer2.extractor.v) argument;
                // When s is null the given seek map is stored. Otherwise a v.b built from
                // -9223372036854775807L takes its place.
                mediaPeriod.z = icyHeaders == null ? seekMap : new com.google.android.exoplayer2.extractor.v.b(-9223372036854775807L);
                // A is read from the given seek map, not from z, so it does not change when z is
                // replaced.
                mediaPeriod.A = seekMap.i();
                // The live flag is set only when G_2 is false and the duration equals
                // -9223372036854775807L.
                if (!mediaPeriod.G_2 && seekMap.i() == -9223372036854775807L) {
                    isLive = true;
                }
                mediaPeriod.B = isLive;
                // C becomes 7 for a live source and stays 1 otherwise.
                mediaPeriod.C = isLive ? 7 : dataType;
                long durationUs = mediaPeriod.A;
                boolean isSeekable = seekMap.c();
                boolean live = mediaPeriod.B;
                ((com.google.android.exoplayer2.source.H) mediaPeriod.h).u(durationUs, isSeekable, live);
                // n() runs here only while w_2 is false.
                if (!mediaPeriod.w_2) {
                    mediaPeriod.n();
                }
                return;
            }
            default: {
                String message = (String) argument;
                int zeroValue = Group_Create_Message_Activity.zeroValue;
                Group_Create_Message_Activity activity = (Group_Create_Message_Activity) target;
                activity.getClass();
                try {
                    // No toast is shown once the activity is finishing. An earlier toast is
                    // cancelled first, so a new message replaces it instead of queuing behind it.
                    if (!activity.isFinishing()) {
                        Toast toast = activity.toast;
                        if (toast != null) {
                            toast.cancel();
                        }
                        // 1 is Toast.LENGTH_LONG, and 17 below is Gravity.CENTER with no offset.
                        Toast newToast = Toast.makeText(activity, message, 1);
                        activity.toast = newToast;
                        newToast.setGravity(17, 0, 0);
                        activity.toast.show();
                    }
                } catch (WindowManager.BadTokenException e) {
                    // the activity window is already gone
                }
                return;
            }
        }
    }
}
