/*
 * Ad load listener for the messages activity. It stores the loaded rewarded ad on the activity and
 * attaches an event listener to it. When a reward is granted, the listener shows a toast. If
 * unusedFlagL is set, it also marks the activity as purchased, saves the current time under
 * expiredMilliseconds and clears the flag.
 */
package tat.example.ildar.seer.cities;

import android.widget.Toast;

import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener;

import tat.example.ildar.seer.R;

public final class RewardedAdLoadHandler implements RewardedAdLoadListener {
    public final City_Messages_List_Activity activity;

    public RewardedAdLoadHandler(City_Messages_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        // The ad is stored on the activity before its listener is set, on every load, so a later
        // load replaces the earlier ad.
        this.activity.rewardedAd = rewardedAd;
        rewardedAd.setAdEventListener(new RewardedAdEventListener() {
            @Override
            public void onRewarded(Reward reward) {
                Toast.makeText(activity, activity.getResources().getString(R.string.function_activated_toast), Toast.LENGTH_SHORT).show();
                // The flag is cleared after the grant, so later rewards only show the toast until
                // something sets it again.
                if(activity.unusedFlagL) {
                    activity.purchased = true;
                    // apply() writes the preference in the background, while purchased changes in
                    // memory at once.
                    activity.preferences.edit().putLong("expiredMilliseconds", System.currentTimeMillis()).apply();
                    activity.unusedFlagL = false;
                }
            }
        });
    }
}
