/*
 * Click listener with five kind-selected actions on one stored target. It can pop a fragment back
 * stack, open the main screen's first section, open comment content by image count, clear a group
 * message's attachments, or handle a profile button that needs sign-in. The attachment branch
 * sends a multipart POST through OkHttp and resets all nine preview slots at once, without waiting
 * for the reply. Each branch casts the shared target field to its own activity or object type.
 */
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

public final class f implements View.OnClickListener {
    /**
     * Branch selector: 0 through 3 have their own cases, and any other value goes to the profile
     * branch.
     */
    public final int b;
    /**
     * Shared target that each branch casts to the type it needs; the wrong type for a kind throws
     * ClassCastException on click.
     */
    public final Object c;

    public f(int kind, Object target) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.b) {
            case 0: {
                // The FragmentManager comes from a chain of getValue calls and field reads
                // starting at the target's W field; a null result turns the click into a no-op.
                FragmentManager transaction = ((ru.rustore.sdk.pay.internal.presentation.navigation.router.d) ((ru.rustore.sdk.pay.internal.presentation.viewmodel.paymentmethod.b) ((j) this.c).W
                        .getValue()).d_3.P2.getValue()).a.a();
                if (transaction != null) {
                    // In AndroidX, popBackStack is asynchronous: the pop is queued and runs when
                    // the manager next executes its pending transactions.
                    transaction.popBackStack();
                    return;
                }
                return;
            }
            case 1: {
                Main_Activity activity = (Main_Activity) this.c;
                int i = Main_Activity.DEFAULT_STATE;
                // Same two-step order as kind 1 in g, which passes secondSection where this passes
                // firstSection.
                activity.prepareMainAction();
                activity.openSection(activity.firstSection);
                return;
            }
            case 2: {
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) this.c;
                int imageCount = activity.imageCount;
                // Image count 8 passes 7 as the second openContent argument; any other count, for
                // example 5, passes 8.
                if (imageCount == 8) {
                    activity.openContent(activity.messageId, 7, imageCount, activity.blurStatus, activity.videoBaseUrl, activity.videoStatus);
                    return;
                } else {
                    activity.openContent(activity.messageId, 8, imageCount, activity.blurStatus, activity.videoBaseUrl, activity.videoStatus);
                    return;
                }
            }
            case 3: {
                Group_Create_Message_Activity activity = (Group_Create_Message_Activity) this.c;
                int i2 = Group_Create_Message_Activity.zeroValue;
                activity.getClass();
                // Asks the server to delete the message's attached content, then clears all attachment slots
                OkHttpClient httpClient = new OkHttpClient();
                MultipartBody.Builder formBuilder = new MultipartBody.Builder();
                formBuilder.setType(MultipartBody.FORM);
                // Three text form parts identify the user, the message and the group whose content
                // is being deleted.
                formBuilder.addFormDataPart("user_id", activity.getUserId());
                formBuilder.addFormDataPart("message_id", activity.messageId);
                formBuilder.addFormDataPart("group_id", activity.groupId);
                Request.Builder requestBuilder = new Request.Builder();
                // The server base URL, the script path and the request builder all go to z.a
                // before the form body is attached and the request is built.
                z.a(new StringBuilder(), activity.mediaServerUrl, "groups/messages/delete_content_message.php", requestBuilder);
                final MultipartBody formBody = formBuilder.build();
                requestBuilder.method("POST", formBody);
                Request request = requestBuilder.build();
                okhttp3.Call call = httpClient.newCall(request);
                // enqueue returns at once and runs the call on OkHttp's dispatcher threads, so the
                // callback receives the response off the main thread.
                call.enqueue(new tat.example.ildar.seer.EmptyResponseCallback());
                // The reset below does not look at any server reply. It runs as soon as call.enqueue
                // returns. Setting the count to 0 lets the add-attachment click, which needs fewer
                // than 9, accept a full set again.
                activity.retryCount = 0;
                // Resource id 0 gives each ImageView no drawable, so every previously loaded
                // preview disappears.
                activity.loadedContentImageView1.setImageResource(0);
                activity.loadedContentImageView2.setImageResource(0);
                activity.loadedContentImageView3.setImageResource(0);
                activity.loadedContentImageView4.setImageResource(0);
                activity.loadedContentImageView5.setImageResource(0);
                activity.loadedContentImageView6.setImageResource(0);
                activity.loadedContentImageView7.setImageResource(0);
                activity.loadedContentImageView8.setImageResource(0);
                activity.loadedContentImageView9.setImageResource(0);
                // Progress bars disappear but keep their space, and the
                // images stay at half alpha as empty placeholders.
                activity.progressBar1.setVisibility(View.INVISIBLE);
                activity.loadedContentImageView1.setAlpha(0.5f);
                activity.progressBar2.setVisibility(View.INVISIBLE);
                activity.loadedContentImageView2.setAlpha(0.5f);
                activity.progressBar3.setVisibility(View.INVISIBLE);
                activity.loadedContentImageView3.setAlpha(0.5f);
                activity.progressBar4.setVisibility(View.INVISIBLE);
                activity.loadedContentImageView4.setAlpha(0.5f);
                activity.progressBar5.setVisibility(View.INVISIBLE);
                activity.loadedContentImageView5.setAlpha(0.5f);
                activity.progressBar6.setVisibility(View.INVISIBLE);
                activity.loadedContentImageView6.setAlpha(0.5f);
                activity.progressBar7.setVisibility(View.INVISIBLE);
                activity.loadedContentImageView7.setAlpha(0.5f);
                activity.progressBar8.setVisibility(View.INVISIBLE);
                activity.loadedContentImageView8.setAlpha(0.5f);
                activity.progressBar9.setVisibility(View.INVISIBLE);
                activity.loadedContentImageView9.setAlpha(0.5f);
                // The attachment containers leave the layout entirely and take no
                // space.
                activity.messageLayout.setVisibility(View.GONE);
                activity.actionLayout.setVisibility(View.GONE);
                activity.clearImageButton.setVisibility(View.GONE);
                // Percent texts and video symbols of all nine slots are removed from layout the same way.
                activity.percentTextView1.setVisibility(View.GONE);
                activity.percentTextView2.setVisibility(View.GONE);
                activity.percentTextView3.setVisibility(View.GONE);
                activity.percentTextView4.setVisibility(View.GONE);
                activity.percentTextView5.setVisibility(View.GONE);
                activity.percentTextView6.setVisibility(View.GONE);
                activity.percentTextView7.setVisibility(View.GONE);
                activity.percentTextView8.setVisibility(View.GONE);
                activity.percentTextView9.setVisibility(View.GONE);
                activity.videoSymbol1.setVisibility(View.GONE);
                activity.videoSymbol2.setVisibility(View.GONE);
                activity.videoSymbol3.setVisibility(View.GONE);
                activity.videoSymbol4.setVisibility(View.GONE);
                activity.videoSymbol5.setVisibility(View.GONE);
                activity.videoSymbol6.setVisibility(View.GONE);
                activity.videoSymbol7.setVisibility(View.GONE);
                activity.videoSymbol8.setVisibility(View.GONE);
                activity.videoSymbol9.setVisibility(View.GONE);
                return;
            }
            default: {
                My_Profile_Activity profileActivity = (My_Profile_Activity) this.c;
                int i3 = My_Profile_Activity.DEFAULT_VALUE;
                // Unlike the other profile listeners, playClickSound runs here before the
                // sign-in check.
                profileActivity.playClickSound();
                if (profileActivity.signedIn) {
                    // With pendingFlag false, the click only requests storage permissions and
                    // shows no menu. With it true, a three-item list dialog appears.
                    if (!profileActivity.pendingFlag) {
                        profileActivity.requestStoragePermissions();
                        return;
                    }
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(profileActivity);
                    // Item order matters: setItems reports the tapped index to DialogClickHandler,
                    // so index 0 is open, 1 is edit and 2 is delete.
                    String[] options = {profileActivity.getResources().getString(R.string.open_text), profileActivity.getResources().getString(R.string.edit_text), profileActivity.getResources().getString(R.string.delete_text)};
                    DialogClickHandler optionsHandler = new DialogClickHandler(profileActivity, 1);
                    dialogBuilder.setItems(options, optionsHandler);
                    // A cancelable dialog lets the back button close the menu without choosing any
                    // item.
                    dialogBuilder.setCancelable(true);
                    dialogBuilder.create().show();
                    return;
                }
                // Signed-out users only see the sign-in toast, after the click sound has already
                // played.
                profileActivity.showToast(profileActivity.getResources().getString(R.string.toast_please_sign_in));
                return;
            }
        }
    }
}
