/*
 * Click listener shared by three screens and chosen by kind. Kind 0 on Main_Activity selects
 * categoryOne with "1". Kind 1 on Group_Create_Activity validates the title, description, terms
 * checkbox and upload state, copies accepted values into activity fields and, if all pass, posts
 * them as a multipart form whose reply goes to GroupCreateResponseHandler. Any other kind on
 * Support_Activity opens the support-message dialog. The host must be the activity its kind
 * expects, or the cast throws ClassCastException.
 */
package tat.example.ildar.seer;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import java.util.Locale;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import tat.example.ildar.seer.groups.GroupCreateResponseHandler;
import tat.example.ildar.seer.groups.Group_Create_Activity;
import tat.example.ildar.seer.menu.Support_Activity;
import tat.example.ildar.seer.service.DeviceInfo;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0, 1, or any other value for the support dialog.
     */
    public final int kind;
    /**
     * Cast in onClick to Main_Activity, Group_Create_Activity or Support_Activity according to
     * kind.
     */
    public final FragmentActivity host;

    public MultiActionClickListener(final FragmentActivity host, final int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onClick(final View view) {
        final FragmentActivity host = this.host;
        switch (kind) {
            default: {
                final Support_Activity support_Activity = (Support_Activity) host;
                final int default_CODE = Support_Activity.DEFAULT_CODE;
                support_Activity.playClickSound();
                final AlertDialog.Builder builder = new AlertDialog.Builder(support_Activity);
                final View inflate = View.inflate(support_Activity, R.layout.dialog_tech_support, null);
                // The EditText is kept in the activity's messageEditText field so it stays
                // reachable after this method returns; OK gets a SupportRequestClickListener and
                // Cancel a CommentDialogClickListener, both of kind 1.
                support_Activity.messageEditText = (EditText) inflate.findViewById(R.id.edittexpodderzhka);
                builder.setView(inflate);
                builder.setTitle(R.string.send_support_title);
                builder.setMessage(R.string.send_support_message);
                builder.setPositiveButton(R.string.ok_button_text, new SupportRequestClickListener(support_Activity, 1)).setNegativeButton(R.string.cancel_button_text, new CommentDialogClickListener(support_Activity, 1));
                builder.create().show();
                return;
            }
            case 1: {
                final Group_Create_Activity group_Create_Activity = (Group_Create_Activity) host;
                // Once a create request has been sent this flag is true and every further kind-1
                // click does nothing; this listener never resets it.
                if (!group_Create_Activity.permissionRequested) {
                    // Title rule: non-empty and at most 30 characters, e.g. 30 characters pass and
                    // 31 show the 30-symbol alert; an empty title shows the name alert.
                    boolean b = group_Create_Activity.titleInput.getText().toString().equals("");
                    if (!b) {
                        if (group_Create_Activity.titleInput.getText().toString().length() > 0) {
                            if (group_Create_Activity.titleInput.getText().toString().length() > 30) {
                                group_Create_Activity.titleInput.requestFocus();
                                group_Create_Activity.showMessage(group_Create_Activity.getResources().getString(R.string.toast_create_group_30_symbol_alert));
                                b = false;
                            }
                            else {
                                // The accepted title becomes the text_title form field.
                                group_Create_Activity.serverName = group_Create_Activity.titleInput.getText().toString();
                                b = true;
                            }
                        }
                        else {
                            group_Create_Activity.titleInput.requestFocus();
                            group_Create_Activity.showMessage(group_Create_Activity.getResources().getString(R.string.toast_create_group_name_alert));
                            b = false;
                        }
                    }
                    else {
                        group_Create_Activity.titleInput.requestFocus();
                        group_Create_Activity.showMessage(group_Create_Activity.getResources().getString(R.string.toast_create_group_name_alert));
                        b = false;
                    }
                    // Each later rule runs only while b is still true, so only the first failing
                    // rule shows a message and takes focus.
                    if (b) {
                        if (!group_Create_Activity.snippetInput.getText().toString().equals("")) {
                            // Description must be 31 to 999 characters long: 30 or fewer shows the
                            // 30-symbol alert and 1000 or more the 1000-symbol alert.
                            if (group_Create_Activity.snippetInput.getText().toString().length() <= 30) {
                                group_Create_Activity.snippetInput.requestFocus();
                                group_Create_Activity.showMessage(group_Create_Activity.getResources().getString(R.string.toast_create_group_description_30_symbol_alert));
                                b = false;
                            }
                            else if (group_Create_Activity.snippetInput.getText().toString().length() >= 1000) {
                                group_Create_Activity.snippetInput.requestFocus();
                                group_Create_Activity.showMessage(group_Create_Activity.getResources().getString(R.string.toast_create_group_description_1000_symbol_alert));
                                b = false;
                            }
                            else {
                                // Stored in imageUrl, which is sent as text_snippet below.
                                group_Create_Activity.imageUrl = group_Create_Activity.snippetInput.getText().toString();
                            }
                        }
                        else {
                            group_Create_Activity.snippetInput.requestFocus();
                            group_Create_Activity.showMessage(group_Create_Activity.getResources().getString(R.string.toast_create_group_description_alert));
                            b = false;
                        }
                    }
                    if (b && !group_Create_Activity.userAgreementCheckBox.isChecked()) {
                        group_Create_Activity.showMessage(group_Create_Activity.getResources().getString(R.string.toast_create_group_terms_of_use_accept_alert));
                        b = false;
                    }
                    // The create request goes out only while uploading is true; otherwise the
                    // add-image alert is shown.
                    if (!b || group_Create_Activity.uploading) {}
                    else {
                        group_Create_Activity.showMessage(group_Create_Activity.getResources().getString(R.string.toast_create_group_add_image_alert));
                        b = false;
                    }
                    if (b) {
                        // open_wall is sent as "1" when the checkbox is ticked and "0" otherwise.
                        if (group_Create_Activity.openWallCheckBox.isChecked()) {
                            group_Create_Activity.tempPath = "1";
                        }
                        else {
                            group_Create_Activity.tempPath = "0";
                        }
                    }
                    // Assigned on every pass, even failed ones, and sent as show_admin.
                    group_Create_Activity.imageUriText = "1";
                    if (b) {
                        // The ClientHolder supplies the OkHttpClient used below, and the same
                        // holder is handed to the response handler.
                        final Group_Create_Activity.ClientHolder clientHolder = group_Create_Activity.new ClientHolder();
                        group_Create_Activity.runOnUiThread(new com.google.android.exoplayer2.ui.v(2, clientHolder));
                        // Set before the network call, so repeated taps during the request are
                        // ignored.
                        group_Create_Activity.permissionRequested = true;
                        final MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
                        bodyBuilder.setType(MultipartBody.FORM);
                        // user_id comes from DeviceInfo.getAltDeviceCode on the activity's
                        // ContentResolver.
                        bodyBuilder.addFormDataPart("user_id", DeviceInfo.getAltDeviceCode(group_Create_Activity.getContentResolver()));
                        bodyBuilder.addFormDataPart("text_title", group_Create_Activity.serverName);
                        bodyBuilder.addFormDataPart("text_snippet", group_Create_Activity.imageUrl);
                        // text_country and text_city come from emptyText1 and emptyText2.
                        bodyBuilder.addFormDataPart("text_country", group_Create_Activity.emptyText1);
                        bodyBuilder.addFormDataPart("text_city", group_Create_Activity.emptyText2);
                        bodyBuilder.addFormDataPart("open_wall", group_Create_Activity.tempPath);
                        bodyBuilder.addFormDataPart("show_admin", group_Create_Activity.imageUriText);
                        // Only the language code of the default locale is sent, e.g. "ru" for
                        // Russian.
                        bodyBuilder.addFormDataPart("admin_lang", Locale.getDefault().getLanguage());
                        final MultipartBody body = bodyBuilder.build();
                        final Request.Builder requestBuilder = new Request.Builder();
                        com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), group_Create_Activity.serverUrl, "groups/control/create_group.php", requestBuilder);
                        requestBuilder.method("POST", body);
                        final Request request = requestBuilder.build();
                        final OkHttpClient httpClient = clientHolder.httpClient;
                        // Asynchronous: the click returns at once and GroupCreateResponseHandler
                        // handles the reply with the same ClientHolder.
                        com.caverock.androidsvg.j.b(httpClient, httpClient, request).enqueue(new GroupCreateResponseHandler(clientHolder));
                        return;
                    }
                }
                return;
            }
            case 0: {
                final Main_Activity main_Activity = (Main_Activity) host;
                final int defaultCode = Main_Activity.DEFAULT_CODE;
                main_Activity.playClickSound();
                // Last case of the switch, so no break is needed.
                main_Activity.selectCategory(main_Activity.categoryOne, "1");
            }
        }
    }
}
