package com.google.android.material.textfield;

import android.content.Intent;
import android.view.View;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_HashTag_Map_Activity;
import tat.example.ildar.seer.menu.Pay_Activity_Ru;
import tat.example.ildar.seer.menu.Help_Activity;

/**
 * Click handler by kind. Kind 1: the help button of the map screen opens the help. Kind 2: the
 * layers button of the hashtag map switches between the normal and the satellite map. Kind 3: the
 * monthly plan of the purchase screen is chosen (the yearly one is FragmentClickHandler's).
 */
public final class A implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public A(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                Main_Activity activity = (Main_Activity) target;
                activity.prepareMainAction();
                activity.startActivity(new Intent(activity, Help_Activity.class));
                break;
            }
            case 2: {
                Group_HashTag_Map_Activity activity = (Group_HashTag_Map_Activity) target;
                if (activity.soundReady) {
                    activity.soundPool.play(activity.clickSoundId, 0.12f, 0.12f, 1, 0, 1f);
                }
                // 1 is the normal map, 2 the satellite map.
                activity.mapType = activity.mapType == 1 ? 2 : 1;
                activity.map.l(activity.mapType);
                break;
            }
            case 3: {
                Pay_Activity_Ru activity = (Pay_Activity_Ru) target;
                activity.playClickSound();
                activity.layout1MonthView.setBackgroundResource(R.drawable.paywall_variant_select);
                activity.layout1YearView.setBackgroundResource(R.drawable.paywall_variant_non_select);
                // PaymentClickListener buys the monthly product when retryLimit is 1.
                activity.retryLimit = 1;
                activity.subscribeButton.setText(activity.getResources().getString(R.string.button_activate_premium));
                // Without a monthPrice the terms text is left as it was.
                if (activity.monthPrice != null) {
                    activity.prePayTerms1TextView.setText(activity.getResources().getString(R.string.pay_terms_of_use_text_1)
                            + " " + activity.monthPrice + " / " + activity.getResources().getString(R.string.month_text));
                }
                break;
            }
        }
    }
}
