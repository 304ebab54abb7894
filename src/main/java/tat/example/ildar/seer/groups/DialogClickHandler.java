package tat.example.ildar.seer.groups;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import tat.example.ildar.seer.Open_Image_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

//handles hashtag activity dialog button clicks
//handles profile activity dialog buttons clicks
public final class DialogClickHandler implements DialogInterface.OnClickListener {

    // ssylka na roditelskuiu activity
    public final AppCompatActivity activity;

    // kakoi dialog 0-hashtag, ostalnye-profile
    public final int mode;

    /**
     * mode 0 means the hashtag dialog and any other value means the profile dialog. In that case
     * activity must be a My_Profile_Activity, or the casts in onClick throw ClassCastException.
     */
    public DialogClickHandler(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface d, int which) {
        // In hashtag mode the pressed button is ignored: every button refreshes the list and
        // cancels the dialog.
        switch (mode) {
            case 0:
            // HASHTAG ACTIVITY DIALOG---------------------------------------------------------------------
                // obnovliaem spisok hashtegov
                ((Group_HashTags_List_Activity) activity).refreshList();
                // zakrivaem dialog
                d.cancel();
                break;
            default:
            // PROFILE ACTIVITY DIALOG------------------------------
                switch(which) {
                    // which is the index of the chosen item. Only 0, 1 and 2 act; any other index
                    // does nothing.
                    case 0:
                    // pokazat bolschuiu avatarku--------
                        // zvuk klikiv
                        ((My_Profile_Activity) activity).playClickSound();
                        // beriom pervye 3 simvola id polzovatelia (nomer papki na servere)
                        String userId = ((My_Profile_Activity) activity).getUserId();
                        // The user id must have at least 3 characters, or substring throws
                        // StringIndexOutOfBoundsException. Example: id "123456" gives folder
                        // "123", and the url ends with "123/123456.jpg".
                        String cut = userId.substring(0, 3);
                        // sozdaem intent na otkritie bolschoi kartinki
                        Intent intent1 = new Intent(((My_Profile_Activity) activity), Open_Image_Activity.class);
                        // sobiraem url kartinki
                        StringBuilder urlBuilder = new StringBuilder();
                        androidx.constraintlayout.core.widgets.f.a(urlBuilder, ((My_Profile_Activity) activity).serverUrl,
                                "images/users/avatars/large/", cut, "/");
                        // otpravliaem url kartinki v intent
                        intent1.putExtra("image_url", urlBuilder.append(((My_Profile_Activity) activity).getUserId()).append(".jpg").toString());
                        // startuem intent na otkritie kartinki v otdelnoi activity
                        ((My_Profile_Activity) activity).startActivity(intent1);
                        break;
                    case 1:
                    // nastroit avatarku--------
                        // zvuk klikiv
                        ((My_Profile_Activity) activity).playClickSound();
                        // zapuskaem protsedury vibora i obrezki kartinki
                        ((My_Profile_Activity) activity).requestStoragePermissions();
                        break;
                    case 2:
                    // udalit avatarku----------------
                        // otpravliem zapros na servernuiu chast na udalenie kartinki
                        My_Profile_Activity.DeleteImageTask.deleteImage(((My_Profile_Activity) activity).new DeleteImageTask());
                        // zvuk klikiv
                        ((My_Profile_Activity) activity).playClickSound();
                        break;
                }
                break;
        }
    }
}
