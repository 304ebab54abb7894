package io.appmetrica.analytics.impl;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.UcResponseCallback;

/**
 * The app's UI work posted with a text. Kind 1: the number of users online arrived for the map
 * screen's user count button. Other kinds belong to the other screens that post this class, which
 * bring their branch.
 */
public final class dp implements Runnable {
    public final Object target;
    public final int kind;
    public final String value;

    public dp(Object target, int kind, String value) {
        this.target = target;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                Main_Activity activity = ((UcResponseCallback) target).holder.activity;
                activity.userCount = value;
                if (activity.userCountText.length() == 0) {
                    activity.userCountText = activity.getResources().getString(R.string.user_count_text);
                }
                activity.updateUi();
                break;
            }
        }
    }
}
