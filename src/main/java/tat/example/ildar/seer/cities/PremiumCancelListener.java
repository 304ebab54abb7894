/*
 * When the premium dialog is cancelled, reselects the activity's stored tab, moving away from the
 * VIP tab. This happens only if vipPromptShown is true and vipFromIntent is false.
 */
package tat.example.ildar.seer.cities;

import android.content.DialogInterface;

public final class PremiumCancelListener implements DialogInterface.OnCancelListener {
    public final City_Messages_List_Activity activity;

    public PremiumCancelListener(City_Messages_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        if (activity.vipPromptShown && !activity.vipFromIntent) {
            activity.tabLayout.selectTab(activity.tab, true);
        }
    }
}
