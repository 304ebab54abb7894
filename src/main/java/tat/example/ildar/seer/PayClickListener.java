package tat.example.ildar.seer;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.menu.Pay_Activity_Ru;
import tat.example.ildar.seer.menu.Pay_Terms_Activity;

/**
 * kind picks the target type: 0 is the Main_Activity distance view, which offers the premium
 * subscription, 1 the terms-of-use button of Pay_Activity_Ru, which opens the payment terms.
 */
public final class PayClickListener implements View.OnClickListener {
    public final int kind;
    public final FragmentActivity target;

    public PayClickListener(FragmentActivity target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Main_Activity activity = (Main_Activity) target;
                activity.playClickSound();
                // Subscribers have nothing to buy.
                if (!activity.subscriptionActive) {
                    activity.payScreenOpened = true;
                    activity.startActivity(new Intent(activity, Pay_Activity_Ru.class));
                }
                return;
            }
            case 1: {
                Pay_Activity_Ru activity = (Pay_Activity_Ru) target;
                activity.playClickSound();
                activity.startActivity(new Intent(activity, Pay_Terms_Activity.class));
                return;
            }
        }
    }
}
