/*
 * Switches the city messages screen between the standard chat and the VIP chat as tabs are
 * selected. Every switch that goes through shows a toast and reloads the messages.
 */
package tat.example.ildar.seer.cities;

import com.google.android.material.tabs.TabLayout;

import tat.example.ildar.seer.DialogClickHandler;
import tat.example.ildar.seer.R;

public final class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public final City_Messages_List_Activity activity;

    public TabSelectListener(City_Messages_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // When the tab position is 1: non-premium users get the premium dialog, and premium users reload with
        // vipStatus "1".
        if (tab.getPosition() == 1) {
            City_Messages_List_Activity activity = this.activity;
            if (!activity.premium) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                builder.setTitle(R.string.title_premium_text);
                builder.setMessage(R.string.blocked_vip_chat);
                builder.setPositiveButton(R.string.button_activate_premium, new DialogClickHandler(activity, 1));
                PremiumCancelListener listener = new PremiumCancelListener(activity);
                builder.setOnCancelListener(listener);
                builder.create().show();
                // Lets PremiumCancelListener move back to the stored tab if this dialog is
                // cancelled.
                activity.vipPromptShown = true;
                return;
            }
            activity.vipStatus = "1";
            activity.showToast(activity.getResources().getString(R.string.vip_chat_toast));
            activity.loadMessages();
            // Cleared after a switch that went through, so the cancel handler no longer acts on an
            // earlier prompt.
            activity.vipPromptShown = false;
            return;
        }
        City_Messages_List_Activity activity = this.activity;
        // Non-premium users leaving the VIP tab change nothing, since their vipStatus was never
        // set to "1" here.
        if (activity.premium) {
            activity.vipStatus = "0";
            activity.showToast(activity.getResources().getString(R.string.standart_chat_toast));
            activity.loadMessages();
            activity.vipPromptShown = false;
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
