package com.yandex.div.internal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for DivKit's SwitchView (DivKit, Yandex's layout kit for its ads, is not served here):
 * an on/off switch; a click turns it over.
 */
public class SwitchView extends View {
    private boolean checked;

    public SwitchView(Context context) {
        super(context);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isChecked() {
        return checked;
    }

    /** The switch's click handler: the switch turns over. */
    public static void a(SwitchView switchView, View clicked) {
        switchView.checked = !switchView.checked;
    }
}
