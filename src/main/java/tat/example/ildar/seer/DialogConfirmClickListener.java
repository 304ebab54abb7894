/*
 * Serves two dialogs through one click handler, chosen by mode. Mode 0 treats data as a LatLng and
 * sends a zone message for it from Main_Activity, and any other mode treats data as a terms-of-use
 * CheckBox in My_Profile_Activity. The host and data casts must match the mode, or onClick throws
 * ClassCastException.
 */
package tat.example.ildar.seer;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import com.google.android.gms.maps.model.LatLng;

import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class DialogConfirmClickListener implements View.OnClickListener{
    public final androidx.fragment.app.FragmentActivity host;
    public final Object data;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final int mode;

    public DialogConfirmClickListener(androidx.fragment.app.FragmentActivity host, Object data, androidx.appcompat.app.AlertDialog dialog, int mode) {
        this.mode = mode;
        this.host = host;
        this.data = data;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                Main_Activity activity = (Main_Activity) host;
                LatLng myll = (LatLng)data;
                // Passes the constant 45, the point's coordinates and two string resources, and
                // the dialog is dismissed only after this call returns.
                activity.sendMessageZona(45, myll.latitude,
                        myll.longitude,
                        activity.getResources().getString(R.string.marker_create_message),
                        activity.getResources().getString(R.string.marker_mobile_zona));
                dialog.dismiss();
                break;
            }
            default: {
                My_Profile_Activity activity = (My_Profile_Activity) host;
                CheckBox termscheck = (CheckBox) data;
                // Only a ticked box closes the dialog and stores termsofuse = 1 with apply(). If
                // the box is not ticked, the dialog is not dismissed here and a toast is shown.
                if (termscheck.isChecked()){
                    dialog.dismiss();
                    SharedPreferences.Editor ed = activity.prefs.edit();
                    ed.putInt("termsofuse",1);
                    ed.apply();
                } else {
                    activity.showToast(activity.getResources().getString(R.string.toast_terms_of_use));
                }
            }
        }
    }
}
