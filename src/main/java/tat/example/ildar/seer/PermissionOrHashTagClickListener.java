/*
 * Click listener shared by three screens and chosen by kind. Kind 0 selects categoryThree with
 * "1"; kind 1 either requests media permissions with code 808 or opens the image picker, choosing
 * by API level; other kinds show a dialog asking for a hashtag name. Kind 1 does nothing once
 * permissionRequested is true, which MultiActionClickListener sets when it sends a create request.
 */
package tat.example.ildar.seer;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.DialogClickHandler;
import tat.example.ildar.seer.groups.Group_Create_Activity;
import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;
import tat.example.ildar.seer.groups.HashTagNameDialogListener;

/**
 * kind 0 answers comment row one on Main_Activity. kind 1 requests media permissions or opens the
 * image picker. Any other kind asks for a hashtag name. The host must match the kind.
 */
public final class PermissionOrHashTagClickListener implements View.OnClickListener {
    /**
     * 0, 1, or any other value; selects the branch in onClick.
     */
    public final int kind;
    /**
     * Cast to the activity the kind expects; a mismatch throws ClassCastException.
     */
    public final FragmentActivity host;

    public PermissionOrHashTagClickListener(final FragmentActivity host, final int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onClick(final View view) {
        final FragmentActivity host = this.host;
        switch (kind) {
            default: {
                final Group_HashTags_List_Activity group_HashTags_List_Activity = (Group_HashTags_List_Activity) host;
                ArrayList hashTags = Group_HashTags_List_Activity.hashTags;
                group_HashTags_List_Activity.getClass();
                final AlertDialog.Builder builder = new AlertDialog.Builder(group_HashTags_List_Activity);
                final View inflate = View.inflate(group_HashTags_List_Activity, R.layout.dialog_set_name, null);
                // The EditText from dialog_set_name is stored in the activity's editText field
                // before the dialog is shown, so it stays reachable after this method returns.
                group_HashTags_List_Activity.editText = (EditText) inflate.findViewById(R.id.editName);
                builder.setView(inflate);
                final AlertDialog.Builder titledBuilder = builder.setTitle(group_HashTags_List_Activity.getResources().getString(R.string.title_userguide));
                final String string = group_HashTags_List_Activity.getResources().getString(R.string.alert_set_name_hashtag_description);
                titledBuilder.setMessage(string);
                // OK goes to HashTagNameDialogListener and Cancel to a DialogClickHandler of kind
                // 0.
                titledBuilder.setPositiveButton(R.string.ok_button_text, new HashTagNameDialogListener(group_HashTags_List_Activity)).setNegativeButton(R.string.cancel_button_text, new DialogClickHandler(group_HashTags_List_Activity, 0));
                builder.create().show();
                break;
            }
            case 1: {
                final Group_Create_Activity group_Create_Activity = (Group_Create_Activity) host;
                // Image selection is ignored after a group create request has gone out.
                if (!group_Create_Activity.permissionRequested) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        // On API 33 and above the permission request is made when the image
                        // permission is missing. Otherwise the picker opens directly.
                        if (androidx.core.content.ContextCompat.checkSelfPermission(group_Create_Activity, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED || androidx.core.content.ContextCompat.checkSelfPermission(group_Create_Activity, "android.permission.READ_MEDIA_VIDEO") != PackageManager.PERMISSION_GRANTED && androidx.core.content.ContextCompat.checkSelfPermission(group_Create_Activity, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) {
                            // No permission request is made for a finishing activity; break leaves
                            // the switch just as return would.
                            if (group_Create_Activity.isFinishing()) {
                                break;
                            }
                            // The result reaches the activity's onRequestPermissionsResult with
                            // request code 808.
                            ActivityCompat.requestPermissions(group_Create_Activity, new String[] { "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.WRITE_EXTERNAL_STORAGE" }, 808);
                        }
                        else {
                            group_Create_Activity.launchImagePicker();
                        }
                    }
                    else if (androidx.core.content.ContextCompat.checkSelfPermission(group_Create_Activity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED && androidx.core.content.ContextCompat.checkSelfPermission(group_Create_Activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        // Below API 33 the request is made only when both read and write storage
                        // are denied; if either one is granted the picker opens.
                        if (group_Create_Activity.isFinishing()) {
                            break;
                        }
                        ActivityCompat.requestPermissions(group_Create_Activity, new String[] { "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" }, 808);
                    }
                    else {
                        group_Create_Activity.launchImagePicker();
                    }
                    return;
                }
                return;
            }
            case 0: {
                final Main_Activity main_Activity = (Main_Activity) host;
                final int defaultCode = Main_Activity.DEFAULT_CODE;
                main_Activity.playClickSound();
                // Last case of the switch; categoryThree is selected with "1".
                main_Activity.selectCategory(main_Activity.categoryThree, "1");
            }
        }
    }
}
