/*
 * Its three Object fields change role with kind, and each branch casts them. Kind 0 toggles the
 * DPS markers on Main_Activity. Kind 1 opens a menu for a group header row. Any other kind
 * confirms the terms of use on Other_Profile_Activity. Callers must pass the objects in the order
 * the chosen branch casts them, or a ClassCastException follows. The second constructor fixes kind
 * at 2 and places the dialog and checkbox in their matching fields.
 */
package tat.example.ildar.seer;

import tat.example.ildar.seer.groups.GroupBlockDialogListener;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.groups.MessageOptionsDialogListener;
import tat.example.ildar.seer.profile.Other_Profile_Activity;

public final class MixedActionClickListener implements android.view.View.OnClickListener {
    public final int kind;
    /**
     * Per kind: Main_Activity, GroupHeaderAdapter, or Other_Profile_Activity.
     */
    public final Object target;
    /**
     * Per kind: the icon ImageView, the GroupSummary, or the AlertDialog.
     */
    public final Object secondary;
    /**
     * Per kind: the CheckBox, the row's GroupHeaderViewHolder, or the terms CheckBox.
     */
    public final Object tertiary;

    public MixedActionClickListener(Object target, Object secondary, Object tertiary, int kind) {
        this.target = target;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.kind = kind;
    }

    @Override
    public final void onClick(android.view.View v) {
        switch (kind) {
            case 0: {
                Main_Activity activity = (Main_Activity) target;
                android.widget.ImageView    mob_dpsimg = (android.widget.ImageView   ) secondary;
                android.widget.CheckBox dps_checkbox = (android.widget.CheckBox) tertiary;

                activity.playClickSound();
                if (activity.mobDpsEnabled == false) {
                    mob_dpsimg.setBackgroundResource(R.drawable.dps_icon);
                    activity.mobDpsEnabled = true; // переменная включения режима показа ддс
                    // The type code changes with the flag, 40 when on and 0 when off, as the other
                    // marker toggles pair theirs.
                    activity.mobDpsType = 40;
                    dps_checkbox.setChecked(true);
                    // Saved under "mob_dps", the same key pattern as the other marker toggles.
                    activity.saveBooleanSetting("mob_dps",true);
                } else {
                    mob_dpsimg.setBackgroundResource(R.drawable.dps_icon_gray);
                    activity.mobDpsEnabled = false; // переменная включения режима показа ддс
                    activity.mobDpsType = 0;
                    dps_checkbox.setChecked(false);
                    activity.saveBooleanSetting("mob_dps",false);
                }

                break;
            }
            case 1: {
                // Меню группы: для владельца — управление, для остальных — жалоба/блокировка
                Group_Messages_List_Activity.GroupHeaderAdapter handler = (Group_Messages_List_Activity.GroupHeaderAdapter) target;
                Group_Messages_List_Activity.GroupSummary group = (Group_Messages_List_Activity.GroupSummary) secondary;
                Group_Messages_List_Activity.GroupHeaderAdapter.GroupHeaderViewHolder holder = (Group_Messages_List_Activity.GroupHeaderAdapter.GroupHeaderViewHolder) tertiary;
                // The activity is reached through the adapter, not passed in directly.
                Group_Messages_List_Activity activity = handler.activity;
                activity.playClickSound();
                // The user counts as the owner only when getUserId() equals group.adminImage.
                // Everyone else gets the report/block menu.
                if (activity.getUserId().equals(group.adminImage)) {
                    String 	chatName = activity.groupId;

                    // Item 0 is group management and item 1 is the hashtag list.
                    // MessageOptionsDialogListener receives groupId.
                    String[] stringArray = new String[] { activity.getResources().getString(R.string.title_group_management), activity.getResources().getString(R.string.text_hashtags_list) };
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                    // The listener receives the index of the chosen item together with chatName.
                    builder.setItems(stringArray, new MessageOptionsDialogListener(activity, chatName));
                    builder.setCancelable(true);
                    builder.create().show();
                } else {
                    // This must be set first, because isBlockedGroup reads reportedBy to pick
                    // the second item's label.
                    activity.reportedBy = activity.groupId;

                    String report = activity.getResources().getString(R.string.context_report_to_group);
                    // The label is chosen when the menu opens: an already blocked group shows the
                    // unblock text.
                    String block = activity.isBlockedGroup(activity.reportedBy)
                            ? activity.getResources().getString(R.string.context_unblock_to_group)
                            : activity.getResources().getString(R.string.context_block_to_group);

                    String[] items = new String[]{report, block};

                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                    // GroupBlockDialogListener gets the clicked row's holder, not the group
                    // summary.
                    builder.setItems(items, new GroupBlockDialogListener(activity, holder));
                    builder.setCancelable(true);
                    builder.create().show();
                }
                break;
            }
            default: {
                // Подтверждение условий использования
                Other_Profile_Activity activity = (Other_Profile_Activity) target;
                android.widget.CheckBox checkBox2 = (android.widget.CheckBox) tertiary;
                androidx.appcompat.app.AlertDialog alertDialog = (androidx.appcompat.app.AlertDialog) secondary;

                // Only a checked box closes the dialog and records acceptance. Otherwise the
                // dialog stays open.
                if (checkBox2.isChecked() == true){
                    alertDialog.dismiss();
                    android.content.SharedPreferences.Editor editor = activity.preferences.edit();
                    editor.putInt("termsofuse", 1);
                    // apply updates the preferences in memory at once and writes to disk in the
                    // background; the stored value is 1.
                    editor.apply();
                } else {
                    final String	chatMessage = activity.getResources().getString(R.string.toast_terms_of_use);
                    // The toast_terms_of_use text is handed to a task posted on the UI thread.
                    activity.runOnUiThread(new com.google.android.exoplayer2.drm.i(activity, 3, chatMessage));
                }
                break;
            }
        }
    }

    /**
     * The parameters come in the order target, checkbox, dialog, which differs from the general
     * constructor's target, secondary, tertiary order.
     */
    public MixedActionClickListener(Other_Profile_Activity target, android.widget.CheckBox tertiary, androidx.appcompat.app.AlertDialog secondary) {
        this.kind = 2;
        this.target = target;
        this.tertiary = tertiary;
        this.secondary = secondary;
    }
}
