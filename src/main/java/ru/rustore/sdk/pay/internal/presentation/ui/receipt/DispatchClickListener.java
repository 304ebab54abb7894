/*
 * Dispatches a click to one of six behaviours, chosen by the integer type fixed at construction,
 * and casts the stored target to the screen or fragment that behaviour works on. Type 0 reads the
 * receipt email field and hands the text to the view model. Type 1 builds and shows the marker
 * filter dialog. Type 2 opens the groups list with the current server and position. Type 3
 * validates the group edit form and posts it as a multipart request. Type 4 opens a comment's
 * content, and any other type closes the pay screen. A type paired with the wrong target fails
 * with ClassCastException at the cast.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.receipt;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.caverock.androidsvg.j;
import com.google.android.exoplayer2.analytics.z;
import com.yandex.mobile.ads.impl.m3;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import ru.rustore.sdk.pay.internal.presentation.viewmodel.receipt.ReceiptViewModel;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.FilterDialogDismissListener;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.StacMarkersToggleListener;
import tat.example.ildar.seer.PostToggleListener;
import tat.example.ildar.seer.MixedActionClickListener;
import tat.example.ildar.seer.MotobatToggleListener;
import tat.example.ildar.seer.MobileCameraToggleListener;
import tat.example.ildar.seer.DtpToggleListener;
import tat.example.ildar.seer.VesiToggleListener;
import tat.example.ildar.seer.RemontToggleListener;
import tat.example.ildar.seer.TextToggleOrTermsListener;
import tat.example.ildar.seer.cities.Cities_List_Activity;
import tat.example.ildar.seer.groups.GroupChangeResponseCallback;
import tat.example.ildar.seer.groups.Group_Change_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Groups_List_Activity;
import tat.example.ildar.seer.menu.Pay_Activity_Ru;
import tat.example.ildar.seer.service.DeviceInfo;

public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: values 0 to 4 have their own case, and every other value
     * falls to the default branch.
     */
    public final int type;
    /**
     * Host object for the chosen branch; its runtime class must match the class that branch casts
     * to.
     */
    public final Object target;

    public DispatchClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        String text;
        Editable text2;
        switch (this.type) {
            case 0:
                {
                    ReceiptSendingFragment outer = (ReceiptSendingFragment) this.target;
                    ReceiptViewModel vm = (ReceiptViewModel) outer.viewModel.getValue();
                    AppCompatEditText emailInput = outer.emailInput;
                    // A missing input view and a null Editable both yield null, so submitEmail
                    // receives null rather than an empty string in those cases.
                    if (emailInput != null && (text2 = emailInput.getText()) != null) {
                        text = text2.toString();
                    } else {
                        text = null;
                    }
                    vm.submitEmail(text);
                    return;
                }
            case 1:
                // Shows the marker filter dialog
                int markerType = Main_Activity.markerType;
                Main_Activity host = (Main_Activity) this.target;
                host.playClickSound();
                // The dialog is built from the inflated dialog_filter_marker layout. For each of
                // the nine marker types it looks up one clickable row, one check box and one icon.
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(host);
                builder.setOnDismissListener(new FilterDialogDismissListener(host));
                View view = View.inflate(host, R.layout.dialog_filter_marker, null);
                LinearLayout mobStac = (LinearLayout) view.findViewById(R.id.markerStacCamera);
                LinearLayout stacPost = (LinearLayout) view.findViewById(R.id.markerStacPost);
                LinearLayout mobDps = (LinearLayout) view.findViewById(R.id.markerMobDps);
                LinearLayout mobMotobat = (LinearLayout) view.findViewById(R.id.markerMobMotobat);
                LinearLayout mobCamera = (LinearLayout) view.findViewById(R.id.markerMobCamera);
                LinearLayout mobDtp = (LinearLayout) view.findViewById(R.id.markerMobDtp);
                LinearLayout mobVesi = (LinearLayout) view.findViewById(R.id.markerMobVesi);
                LinearLayout mobRemont = (LinearLayout) view.findViewById(R.id.markerMobRemont);
                LinearLayout mobText = (LinearLayout) view.findViewById(R.id.markerMobText);
                CheckBox stacCamera = (CheckBox) view.findViewById(R.id.chekStacCamera);
                CheckBox stacPostCheck = (CheckBox) view.findViewById(R.id.chekStacPost);
                CheckBox mobDpsCheck = (CheckBox) view.findViewById(R.id.chekMobDps);
                CheckBox mobMotobatCheck = (CheckBox) view.findViewById(R.id.chekMobMotobat);
                CheckBox mobCameraCheck = (CheckBox) view.findViewById(R.id.chekMobCamera);
                CheckBox mobDtpCheck = (CheckBox) view.findViewById(R.id.chekMobDtp);
                CheckBox mobVesiCheck = (CheckBox) view.findViewById(R.id.chekMobVesi);
                CheckBox mobRemontCheck = (CheckBox) view.findViewById(R.id.chekMobRemont);
                CheckBox mobTextCheck = (CheckBox) view.findViewById(R.id.chekMobText);
                ImageView imgStacCamera = (ImageView) view.findViewById(R.id.imageStacCamera);
                ImageView imgStacPost = (ImageView) view.findViewById(R.id.imageStacPost);
                ImageView imgMobDps = (ImageView) view.findViewById(R.id.imageMobDps);
                ImageView imgMobMotobat = (ImageView) view.findViewById(R.id.imageMobMotobat);
                ImageView imgMobCamera = (ImageView) view.findViewById(R.id.imageMobCamera);
                ImageView imgMobDtp = (ImageView) view.findViewById(R.id.imageMobDtp);
                ImageView imgMobVesi = (ImageView) view.findViewById(R.id.imageMobVesi);
                ImageView imgMobRemont = (ImageView) view.findViewById(R.id.imageMobRemont);
                ImageView imgMobText = (ImageView) view.findViewById(R.id.imageMobText);
                // Only hidden marker types are changed here: their box is unchecked and their icon
                // is swapped for the gray drawable. Shown types keep whatever state the layout
                // declares.
                if (!host.showStacCamera) {
                    stacCamera.setChecked(false);
                    imgStacCamera.setBackgroundResource(R.drawable.stac_icon_gray);
                }
                if (!host.showStacPost) {
                    stacPostCheck.setChecked(false);
                    imgStacPost.setBackgroundResource(R.drawable.post_icon_gray);
                }
                if (!host.showMobDps) {
                    mobDpsCheck.setChecked(false);
                    imgMobDps.setBackgroundResource(R.drawable.dps_icon_gray);
                }
                if (!host.showMobMotobat) {
                    mobMotobatCheck.setChecked(false);
                    imgMobMotobat.setBackgroundResource(R.drawable.motobat_icon_gray);
                }
                if (!host.showMobCamera) {
                    mobCameraCheck.setChecked(false);
                    imgMobCamera.setBackgroundResource(R.drawable.mobil_icon_gray);
                }
                if (!host.showMobDtp) {
                    mobDtpCheck.setChecked(false);
                    imgMobDtp.setBackgroundResource(R.drawable.dtp_icon_gray);
                }
                if (!host.showMobVesi) {
                    mobVesiCheck.setChecked(false);
                    imgMobVesi.setBackgroundResource(R.drawable.vesi_icon_gray);
                }
                if (!host.showMobRemont) {
                    mobRemontCheck.setChecked(false);
                    imgMobRemont.setBackgroundResource(R.drawable.remont_icon_gray);
                }
                if (!host.showMobText) {
                    mobTextCheck.setChecked(false);
                    imgMobText.setBackgroundResource(R.drawable.txt_icon_gray);
                }
                // Each row gets its own listener that holds the host, that row's icon and its
                // check box, so a tap on the row can reach both views.
                mobStac.setOnClickListener(new StacMarkersToggleListener(host, imgStacCamera, stacCamera));
                stacPost.setOnClickListener(new PostToggleListener(host, imgStacPost, stacPostCheck));
                // The dps row uses MixedActionClickListener with selector 0 rather than a listener
                // class of its own.
                mobDps.setOnClickListener(new MixedActionClickListener(host, imgMobDps, mobDpsCheck, 0));
                mobMotobat.setOnClickListener(new MotobatToggleListener(host, imgMobMotobat, mobMotobatCheck));
                mobCamera.setOnClickListener(new MobileCameraToggleListener(host, imgMobCamera, mobCameraCheck));
                mobDtp.setOnClickListener(new DtpToggleListener(host, imgMobDtp, mobDtpCheck));
                mobVesi.setOnClickListener(new VesiToggleListener(host, imgMobVesi, mobVesiCheck));
                mobRemont.setOnClickListener(new RemontToggleListener(host, imgMobRemont, mobRemontCheck));
                mobText.setOnClickListener(new TextToggleOrTermsListener(host, imgMobText, mobTextCheck));
                builder.setView(view);
                Dialog d = builder.create();
                try {
                    // verticalMargin is a fraction of the container height, so -0.1 offsets the
                    // window by a tenth of that height. getWindow can return null, and that case,
                    // like a NullPointerException, just skips the offset.
                    if (d.getWindow() != null) {
                        d.getWindow().getAttributes().verticalMargin = (-0.1f);
                    }
                } catch (NullPointerException ignored) {
                }
                // onFilterDialogShown is called only after show(), so the host is told once the
                // dialog is on screen. The dismiss listener set on the builder covers the closing
                // side.
                d.show();
                host.onFilterDialogShown();
                return;
            case 2:
                ArrayList list = Cities_List_Activity.cities;
                Cities_List_Activity host2 = (Cities_List_Activity) this.target;
                host2.playClickSound();
                // The server id is passed under "server", and the host's latitude and longitude as
                // decimal strings under "lat" and "lon", for Groups_List_Activity to read.
                Intent intent = new Intent(host2, Groups_List_Activity.class);
                intent.putExtra("server", host2.serverId);
                intent.putExtra("lat", String.valueOf(host2.latitude));
                intent.putExtra("lon", String.valueOf(host2.longitude));
                host2.startActivity(intent);
                return;
            case 3:
                // Validates the group form and sends the change request
                Group_Change_Activity host3 = (Group_Change_Activity) this.target;
                // Taps are ignored while loading is true. This branch sets the flag itself just
                // before sending a request.
                if (host3.loading) {
                    return;
                }
                boolean ok = true;
                String ownerVal = host3.titleEdit.getText().toString();
                // Title rule: empty text fails, and more than 30 characters fails. A title of 1 to
                // 30 characters is stored in mirrorUrl. The equals check and the length check both
                // match only the empty string.
                if (ownerVal.equals("") || ownerVal.length() <= 0) {
                    host3.titleEdit.requestFocus();
                    host3.showToast(host3.getResources().getString(R.string.toast_create_group_name_alert));
                    ok = false;
                } else if (ownerVal.length() > 30) {
                    host3.titleEdit.requestFocus();
                    host3.showToast(host3.getResources().getString(R.string.toast_create_group_30_symbol_alert));
                    ok = false;
                } else {
                    host3.mirrorUrl = host3.titleEdit.getText().toString();
                }
                // The description is checked only when the title passed, and accepted lengths run
                // from 31 to 999. For example, 30 characters triggers the 30-symbol toast, and
                // 1000 reaches the 1000-symbol toast. Accepted text is stored in tempString, and
                // each failure focuses the field and shows its own toast.
                if (ok) {
                    String speedVal = host3.snippetEdit.getText().toString();
                    if (speedVal.equals("")) {
                        host3.snippetEdit.requestFocus();
                        host3.showToast(host3.getResources().getString(R.string.toast_create_group_description_alert));
                        ok = false;
                    } else if (speedVal.length() <= 30) {
                        host3.snippetEdit.requestFocus();
                        host3.showToast(host3.getResources().getString(R.string.toast_create_group_description_30_symbol_alert));
                        ok = false;
                    } else if (speedVal.length() < 1000) {
                        host3.tempString = host3.snippetEdit.getText().toString();
                    } else {
                        host3.snippetEdit.requestFocus();
                        host3.showToast(host3.getResources().getString(R.string.toast_create_group_description_1000_symbol_alert));
                        ok = false;
                    }
                }
                // show_admin is always sent as "1". It is assigned before the ok check, so it is
                // set even when validation fails.
                host3.snippet = "1";
                if (ok) {
                    // The holder is created first because the request below takes its OkHttpClient
                    // and the response callback receives it. The holder is also handed to m3 on
                    // the UI thread before anything is sent.
                    Group_Change_Activity.GroupChangeHolder displayHolder = host3.new GroupChangeHolder();
                    host3.runOnUiThread(new m3(1, displayHolder));
                    // loading is set before the request is queued, which closes the window in
                    // which a second tap could send a duplicate.
                    host3.loading = true;
                    MultipartBody.Builder multipart = new MultipartBody.Builder();
                    multipart.setType(MultipartBody.FORM);
                    // The form fields are sent in this order: user_id from the device code read
                    // through the content resolver, then group id, title and description. These
                    // are followed by the show_admin flag, with ownerId sent as admin_email and
                    // title as admin_accid.
                    multipart.addFormDataPart("user_id", DeviceInfo.getAltDeviceCode(host3.getContentResolver()));
                    multipart.addFormDataPart("group_id", host3.groupId);
                    multipart.addFormDataPart("text_title", host3.mirrorUrl);
                    multipart.addFormDataPart("text_snippet", host3.tempString);
                    multipart.addFormDataPart("show_admin", host3.snippet);
                    multipart.addFormDataPart("admin_email", host3.ownerId);
                    multipart.addFormDataPart("admin_accid", host3.title);
                    MultipartBody requestBody = multipart.build();
                    Request.Builder reqBuilder = new Request.Builder();
                    z.a(new StringBuilder(), host3.serverBaseUrl, "groups/control/change_group.php", reqBuilder);
                    reqBuilder.method("POST", requestBody);
                    Request request = reqBuilder.build();
                    OkHttpClient client = displayHolder.client;
                    // The response goes to GroupChangeResponseCallback, which gets the same holder
                    // that supplied the client, so the result is handled away from this click
                    // handler.
                    j.b(client, client, request).enqueue(new GroupChangeResponseCallback(displayHolder));
                }
                return;
            case 4:
                Group_Comments_List_Activity host4 = (Group_Comments_List_Activity) this.target;
                // The second argument comes from imageCount: 7 gives 6, 8 gives 7, and any other
                // count, such as 3, gives 8. Every other argument passes through from the host
                // unchanged.
                if (host4.imageCount == 7) {
                    host4.openContent(host4.messageId, 6, host4.imageCount, host4.blurStatus, host4.videoBaseUrl, host4.videoStatus);
                } else if (host4.imageCount == 8) {
                    host4.openContent(host4.messageId, 7, host4.imageCount, host4.blurStatus, host4.videoBaseUrl, host4.videoStatus);
                } else {
                    host4.openContent(host4.messageId, 8, host4.imageCount, host4.blurStatus, host4.videoBaseUrl, host4.videoStatus);
                }
                return;
            default:
                int code = Pay_Activity_Ru.DEFAULT_CODE;
                // This is the fallback for any type outside 0 to 4: it plays the click sound,
                // finishes the pay screen and writes a debug log entry.
                Pay_Activity_Ru host5 = (Pay_Activity_Ru) this.target;
                host5.playClickSound();
                host5.finish();
                Log.d("llll", "0");
                return;
        }
    }
}
