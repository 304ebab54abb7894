package ru.rustore.sdk.pay.internal.presentation.ui.paymentmethod;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.google.android.exoplayer2.analytics.z;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.DialogClickHandler;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Create_Message_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

/**
 * Kind selects the branch, and each branch casts the target to its own type. Kinds 0 to 3 are
 * explicit, and every other kind is treated as the profile screen.
 */
public final class f implements View.OnClickListener {
    public final int b;
    public final Object c;

    public f(int kind, Object target) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.b) {
            case 0: {
                FragmentManager transaction = ((ru.rustore.sdk.pay.internal.presentation.navigation.router.d) ((ru.rustore.sdk.pay.internal.presentation.viewmodel.paymentmethod.b) ((j) this.c).W
                        .getValue()).d_3.P2.getValue()).a.a();
                // If the lookup chain yields no transaction, the click does nothing.
                if (transaction != null) {
                    transaction.popBackStack();
                    return;
                }
                return;
            }
            case 1: {
                Main_Activity activity = (Main_Activity) this.c;
                int i = Main_Activity.DEFAULT_STATE;
                activity.prepareMainAction();
                // prepareMainAction runs before the section switch.
                activity.openSection(activity.firstSection);
                return;
            }
            case 2: {
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) this.c;
                int imageCount = activity.imageCount;
                // Count 8 opens mode 7 and every other count opens mode 8. The kind 2 listener in
                // g maps the same counts to 8 and 9 instead.
                if (imageCount == 8) {
                    activity.openGroupContent(activity.messageId, 7, imageCount, activity.mediaParams, activity.mediaServer, activity.flags);
                    return;
                } else {
                    activity.openGroupContent(activity.messageId, 8, imageCount, activity.mediaParams, activity.mediaServer, activity.flags);
                    return;
                }
            }
            case 3: {
                Group_Create_Message_Activity activity = (Group_Create_Message_Activity) this.c;
                int i2 = Group_Create_Message_Activity.DEFAULT_COUNT;
                activity.getClass();
                // Asks the server to delete the message's attached content, then clears all attachment slots
                OkHttpClient httpClient = new OkHttpClient();
                MultipartBody.Builder formBuilder = new MultipartBody.Builder();
                formBuilder.setType(MultipartBody.FORM);
                // Identifies the user, message and group whose attached content the server should
                // remove.
                formBuilder.addFormDataPart("user_id", activity.getUserId());
                formBuilder.addFormDataPart("message_id", activity.messageId);
                formBuilder.addFormDataPart("group_id", activity.groupId);
                Request.Builder requestBuilder = new Request.Builder();
                z.a(new StringBuilder(), activity.baseUrl, "groups/messages/delete_content_message.php", requestBuilder);
                final MultipartBody formBody = formBuilder.build();
                // Sent as a POST with the multipart form as the body.
                requestBuilder.method("POST", formBody);
                Request request = requestBuilder.build();
                okhttp3.internal.connection.e call = new okhttp3.internal.connection.e(httpClient, request);
                call.d(new androidx.core.util.c(4));
                // The reset below does not look at any server reply. It runs as soon as call.d
                // returns. Setting the count to 0 lets the add-attachment click, which needs fewer
                // than 9, accept a full set again.
                activity.attachedCount = 0;
                // A resource id of 0 clears the drawable from all nine slot images.
                activity.slotImage1.setImageResource(0);
                activity.slotImage2.setImageResource(0);
                activity.slotImage3.setImageResource(0);
                activity.slotImage4.setImageResource(0);
                activity.slotImage5.setImageResource(0);
                activity.slotImage6.setImageResource(0);
                activity.slotImage7.setImageResource(0);
                activity.slotImage8.setImageResource(0);
                activity.slotImage9.setImageResource(0);
                // 4 is View.INVISIBLE. Remove buttons disappear but keep their space, and the
                // images stay at half alpha as empty placeholders.
                activity.slotRemove1.setVisibility(4);
                activity.slotImage1.setAlpha(0.5f);
                activity.slotRemove2.setVisibility(4);
                activity.slotImage2.setAlpha(0.5f);
                activity.slotRemove3.setVisibility(4);
                activity.slotImage3.setAlpha(0.5f);
                activity.slotRemove4.setVisibility(4);
                activity.slotImage4.setAlpha(0.5f);
                activity.slotRemove5.setVisibility(4);
                activity.slotImage5.setAlpha(0.5f);
                activity.slotRemove6.setVisibility(4);
                activity.slotImage6.setAlpha(0.5f);
                activity.slotRemove7.setVisibility(4);
                activity.slotImage7.setAlpha(0.5f);
                activity.slotRemove8.setVisibility(4);
                activity.slotImage8.setAlpha(0.5f);
                activity.slotRemove9.setVisibility(4);
                activity.slotImage9.setAlpha(0.5f);
                // 8 is View.GONE. The attachment containers leave the layout entirely and take no
                // space.
                activity.attachmentsLayout.setVisibility(8);
                activity.attachmentsScroll.setVisibility(8);
                activity.attachmentsRow.setVisibility(8);
                // Icons and overlays of all nine slots are removed from layout the same way.
                activity.slotIcon1.setVisibility(8);
                activity.slotIcon2.setVisibility(8);
                activity.slotIcon3.setVisibility(8);
                activity.slotIcon4.setVisibility(8);
                activity.slotIcon5.setVisibility(8);
                activity.slotIcon6.setVisibility(8);
                activity.slotIcon7.setVisibility(8);
                activity.slotIcon8.setVisibility(8);
                activity.slotIcon9.setVisibility(8);
                activity.slotOverlay1.setVisibility(8);
                activity.slotOverlay2.setVisibility(8);
                activity.slotOverlay3.setVisibility(8);
                activity.slotOverlay4.setVisibility(8);
                activity.slotOverlay5.setVisibility(8);
                activity.slotOverlay6.setVisibility(8);
                activity.slotOverlay7.setVisibility(8);
                activity.slotOverlay8.setVisibility(8);
                activity.slotOverlay9.setVisibility(8);
                return;
            }
            default: {
                My_Profile_Activity profileActivity = (My_Profile_Activity) this.c;
                int i3 = My_Profile_Activity.DEFAULT_VALUE;
                // Unlike the other profile listeners, prepareProfileAction runs here before the
                // sign-in check.
                profileActivity.prepareProfileAction();
                if (profileActivity.signedIn) {
                    // With photo state 0 the picker opens directly. Any other state offers a
                    // choice list instead.
                    if (profileActivity.photoState == 0) {
                        profileActivity.pickPhoto();
                        return;
                    }
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(profileActivity);
                    // The item order fixes the index the handler receives: 0 open, 1 edit, 2
                    // delete.
                    String[] options = {profileActivity.getResources().getString(R.string.open_text), profileActivity.getResources().getString(R.string.edit_text), profileActivity.getResources().getString(R.string.delete_text)};
                    DialogClickHandler optionsHandler = new DialogClickHandler(profileActivity, 1);
                    dialogBuilder.setItems(options, optionsHandler);
                    dialogBuilder.setCancelable(true);
                    dialogBuilder.create().show();
                    return;
                }
                // Signed-out users get only a toast.
                profileActivity.showToast(profileActivity.getResources().getString(R.string.toast_please_sign_in));
                return;
            }
        }
    }
}
