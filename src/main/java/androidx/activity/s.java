/*
 * Runnable whose kind, fixed at construction, selects what run does with the target object, which
 * each branch casts to the type it expects. Kinds 0 and 2 pass the target to static methods of its
 * own class, kind 1 shows a progress bar, and any kind outside 0 to 3 hides an image-sending
 * progress bar. Kind 3 drives Main_Activity: a one-time payment offer, then a chain of flag checks
 * that may run its first and second actions.
 */
package androidx.activity;

import android.content.Intent;
import android.util.Log;

import androidx.core.widget.ContentLoadingProgressBar;

import com.yandex.mobile.ads.impl.yd2;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.ImageSendCallback;
import tat.example.ildar.seer.menu.Pay_Activity_Ru;

public final class s implements Runnable {
    public final int b;
    public final Object c;

    public s(int kind, Object target) {
        b = kind;
        c = target;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0:
                t.a((t) c);
                break;
            case 1:
                ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) c;
                System.currentTimeMillis();
                contentLoadingProgressBar.setVisibility(android.view.View.VISIBLE);
                break;
            case 2:
                yd2.b((yd2) c);
                break;
            case 3:
                Main_Activity main_Activity = (Main_Activity) c;
                // Opens the payment screen once when the counter hits a multiple of ten up to 120.
                if (main_Activity.payOfferCount == 0 && (main_Activity.launchCount == 120 | (main_Activity.launchCount == 10 | (main_Activity.launchCount == 20) | (main_Activity.launchCount == 30) | (main_Activity.launchCount == 40) | (main_Activity.launchCount == 50) | (main_Activity.launchCount == 60) | (main_Activity.launchCount == 70) | (main_Activity.launchCount == 80) | (main_Activity.launchCount == 90) | (main_Activity.launchCount == 100) | (main_Activity.launchCount == 110)))) {
                    if (!main_Activity.isFinishing()) {
                        main_Activity.payScreenOpened = true;
                        main_Activity.startActivity(new Intent(main_Activity, (Class<?>) Pay_Activity_Ru.class));
                    }
                    // Counted even when the activity is finishing and nothing opens, so a
                    // finishing activity still uses up the single offer.
                    main_Activity.payOfferCount++;
                }
                Log.d("lllll", "Получили 1");
                // Each failed check returns early and skips the rest; the numbered log messages
                // show how far the chain got.
                if (!main_Activity.initialized) {
                    return;
                }
                Log.d("lllll", "Получили 2");
                if (main_Activity.blocked) {
                    return;
                }
                Log.d("lllll", "Получили 3");
                boolean enabled = main_Activity.enabled;
                Log.d("lllll", String.valueOf(enabled));
                if (enabled) {
                    Log.d("lllll", "Получили 4");
                    if (main_Activity.isAllowed()) {
                        // Each flag is set before its action runs, so a later run of this task
                        // skips an action while its flag stays set.
                        if (!main_Activity.firstActionDone) {
                            main_Activity.firstActionDone = true;
                            main_Activity.runFirstAction();
                        }
                        if (!main_Activity.secondActionDone) {
                            main_Activity.secondActionDone = true;
                            main_Activity.runSecondAction();
                            break;
                        }
                    }
                }
                break;
            default:
                // Reached for every kind outside 0 to 3, so an unexpected kind fails the cast here
                // unless the target is an ImageSendCallback.
                ImageSendCallback imageSendCallback = (ImageSendCallback) c;
                // INVISIBLE, so the view keeps its space in the layout.
                imageSendCallback.callback.activity.progressBar.setVisibility(android.view.View.INVISIBLE);
                break;
        }
    }
}
