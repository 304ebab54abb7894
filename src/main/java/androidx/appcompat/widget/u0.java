package androidx.appcompat.widget;

import tat.example.ildar.seer.MainUiRunnable;
import tat.example.ildar.seer.Main_Activity;

/**
 * The app's UI work posted by kind. Kind 2: the group picture of the map screen's open marker was
 * tapped, which opens the group. Other kinds belong to the other screens that post this class,
 * which bring their branch.
 */
public final class u0 implements Runnable {
    public final int kind;
    public final Object target;

    public u0(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                new MainUiRunnable((Main_Activity) target, 0).run();
                break;
            }
        }
    }
}
