/*
 * Serves one of two click roles, chosen by which constructor built it. Built with the main
 * activity, it flips the text setting and keeps the icon, check box, field and mob_text preference
 * in step. Built with the city messages activity, it moves on to message creation only once the
 * terms check box is ticked, and it stores that acceptance.
 */
package tat.example.ildar.seer;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;

public final class TextToggleOrTermsListener implements View.OnClickListener {
    public final int mode;
    public final CheckBox checkBox;
    public final FragmentActivity context;
    /**
     * Holds an ImageView in mode 0 and the AlertDialog in mode 1; onClick casts it back according
     * to the mode.
     */
    public final KeyEvent.Callback view;

    /**
     * Mode 1 constructor. The check box is read for acceptance, and the dialog is dismissed when
     * it is ticked.
     */
    public TextToggleOrTermsListener(City_Messages_List_Activity cityMessagesListActivity, CheckBox checkBox, androidx.appcompat.app.AlertDialog dialog) {
        this.mode = 1;
        this.context = cityMessagesListActivity;
        this.checkBox = checkBox;
        this.view = dialog;
    }

    public TextToggleOrTermsListener(Main_Activity mainActivity, ImageView imageView, CheckBox checkBox) {
        this.mode = 0;
        this.context = mainActivity;
        this.view = imageView;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View view) {
        KeyEvent.Callback callback = this.view;
        CheckBox checkBox = this.checkBox;
        FragmentActivity activity = this.context;
        switch (this.mode) {
            case 0:
                Main_Activity mainActivity = (Main_Activity) activity;
                mainActivity.playClickSound();
                // The field, not the check box, decides the current state; the check box is only
                // written to match it.
                if (!mainActivity.textEnabled) {
                    ((ImageView) callback).setBackgroundResource(R.drawable.txt_icon);
                    mainActivity.textEnabled = true;
                    checkBox.setChecked(true);
                    mainActivity.saveBooleanSetting("mob_text", true);
                    return;
                }
                ((ImageView) callback).setBackgroundResource(R.drawable.txt_icon_gray);
                mainActivity.textEnabled = false;
                checkBox.setChecked(false);
                mainActivity.saveBooleanSetting("mob_text", false);
                return;
            default:
                City_Messages_List_Activity cityMessagesListActivity = (City_Messages_List_Activity) activity;
                // the terms of use must be accepted before a message can be created
                if (checkBox.isChecked()) {
                    ((androidx.appcompat.app.AlertDialog) callback).dismiss();
                    // The dialog is already dismissed here. termsofuse is saved as 1 after the
                    // screen opens, using apply, which writes in the background.
                    cityMessagesListActivity.openCreateMessage();
                    SharedPreferences.Editor edit = cityMessagesListActivity.preferences.edit();
                    edit.putInt("termsofuse", 1);
                    edit.apply();
                    return;
                }
                cityMessagesListActivity.showToast(cityMessagesListActivity.getResources().getString(R.string.toast_terms_of_use));
                return;
        }
    }
}
