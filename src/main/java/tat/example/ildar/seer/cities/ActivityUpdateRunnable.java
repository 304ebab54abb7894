/*
 * Runs one of two UI steps, picked by the type. Type 0 closes the city message-creation screen.
 * Any other type ends a profile image upload: it reaches the profile activity through the
 * callback's holder task, and it shows the dialog and the sent toast unless the image was already
 * marked as saved.
 */
package tat.example.ildar.seer.cities;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.profile.ImageSendCallback;
import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class ActivityUpdateRunnable implements Runnable {
    public final Object obj;
    public final int type;

    public ActivityUpdateRunnable(int i, Object obj) {
        this.type = i;
        this.obj = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((City_Create_Message_Activity) this.obj).finish();
                return;
            default:
                My_Profile_Activity.UploadLargeImageTask imageUploadTask = ((ImageSendCallback) this.obj).holder;
                My_Profile_Activity my_Profile_Activity = imageUploadTask.activity;
                // The dialog step and the toast run only while imageSaved is false. The flag is
                // reset to false on both paths, so the next run shows them again.
                if (!my_Profile_Activity.imageSaved) {
                    My_Profile_Activity.runDialogOnUi(my_Profile_Activity, imageUploadTask.progressDialog);
                    my_Profile_Activity.showToast(my_Profile_Activity.getResources().getString(R.string.image_has_been_sended));
                }
                my_Profile_Activity.imageSaved = false;
                return;
        }
    }
}
