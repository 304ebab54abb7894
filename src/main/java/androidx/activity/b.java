/*
 * Serves several callback interfaces with one object whose int kind, set at construction, steers
 * the shared methods: bundle conversion goes to qv0.b for kind 5 and to wf1.a otherwise, and
 * isValid picks its numeric range by kind.
 */
package androidx.activity;

import android.os.Bundle;
import android.util.Log;

import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.mobile.ads.impl.dq;
import com.yandex.mobile.ads.impl.eq;
import com.yandex.mobile.ads.impl.qv0;
import com.yandex.mobile.ads.impl.wf1;

import tat.example.ildar.seer.menu.Pay_Activity_Ru;

public final class b implements com.google.android.exoplayer2.util.r.a, ValueValidator, dq,
        ru.rustore.sdk.core.tasks.d {
    public final int b;

    public b(int kind) {
        b = kind;
    }

    /**
     * Appends the number, then the character, and returns the builder's whole text: "a" with 7 and
     * ':' gives "a7:".
     */
    public static String a(StringBuilder builder, int timesSeen, char column) {
        builder.append(timesSeen);
        builder.append(column);
        return builder.toString();
    }

    @Override
    public eq fromBundle_2(Bundle arg) {
        switch (b) {
            case 5:
                return qv0.b(arg);
            default:
                return wf1.a(arg);
        }
    }

    @Override
    public void invoke(Object obj) {
        ((com.google.android.exoplayer2.analytics.b) obj).getClass();
    }

    @Override
    public boolean isValid(Object obj) {
        switch (b) {
            case 2:
                return ((Long) obj).longValue() >= 0;
            case 3:
                double value = (Double) obj;
                return value >= 0.0d && value <= 1.0d;
            default:
                // Every other kind, including 1 from the second constructor, needs a positive
                // long, so 0 fails here but passes under kind 2.
                return ((Long) obj).longValue() > 0;
        }
    }

    @Override
    public void onFailure(Throwable e) {
        int i = Pay_Activity_Ru.DEFAULT_CODE;
        Log.d("rupay", String.valueOf(e));
    }

    public b(com.google.android.exoplayer2.analytics.b.a event, boolean flag, int value) {
        b = 1;
    }
}
