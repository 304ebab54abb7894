/*
 * Handles two marker actions on Main_Activity chosen by action: 0 shares the current marker, any
 * other value processes pendingMarkerB. Sharing stores the marker's id, type and two position
 * values as strings on the activity, picks a title and label from the marker type, asks
 * ShortUrlRequester for a short link and sends a multipart repost form over OkHttp. The share
 * fields are set before either request is made, because both read them afterwards, the form
 * through the repost task's activity.
 */
package tat.example.ildar.seer;

import android.view.View;

import tat.example.ildar.seer.service.ShortUrlRequester;

public final class MarkerShareListener implements View.OnClickListener {
    public final int action;
    public final Main_Activity activity;


    public MarkerShareListener(Main_Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String value;
        Main_Activity target;
        Main_Activity.RepostTask repostTask;
        switch (this.action) {
            case 0: {
                int requestCode = Main_Activity.requestCode;
                target = this.activity;
                target.hideSheets();
                target.shareLayout.setVisibility(View.VISIBLE);
                value = String.valueOf(this.activity.markerId);
                target.shareId = value;
                value = String.valueOf(this.activity.markerType);
                target.shareType = value;
                value = String.valueOf(this.activity.currentMarker.b_4);
                target.shareLat = value;
                value = String.valueOf(this.activity.currentMarker.c);
                target.shareLon = value;
                // Type values pick the strings: 9 is tested before the under-30 range, so 9 gets
                // the station strings and every other value below 30 the stationary camera ones,
                // while 40 and 45 share the patrol strings. A type with no branch, such as 41 or
                // 90, leaves shareTitle and shareMarkerLabel as set by the previous share.
                int markerType1 = this.activity.markerType;
                if (markerType1 == 9) {
                    target.shareTitle = this.activity.getResources().getString(R.string.share_police_stacion);
                    target.shareMarkerLabel = this.activity.getResources().getString(R.string.marker_stac_post);
                } else if (markerType1 < 30) {
                    target.shareTitle = this.activity.getResources().getString(R.string.share_stac_radar);
                    target.shareMarkerLabel = this.activity.getResources().getString(R.string.marker_stac_camera);
                } else if (markerType1 == 30) {
                    target.shareTitle = this.activity.getResources().getString(R.string.share_mobil_radar);
                    target.shareMarkerLabel = this.activity.getResources().getString(R.string.marker_mobile_camera);
                } else if (markerType1 != 40 && markerType1 != 45) {
                    if (markerType1 == 42) {
                        target.shareTitle = this.activity.getResources().getString(R.string.share_moto_patrol);
                        target.shareMarkerLabel = this.activity.getResources().getString(R.string.marker_mobile_motobat);
                    } else if (markerType1 == 50) {
                        target.shareTitle = this.activity.getResources().getString(R.string.share_road_accident);
                        target.shareMarkerLabel = this.activity.getResources().getString(R.string.marker_mobile_dtp);
                    } else if (markerType1 == 60) {
                        target.shareTitle = this.activity.getResources().getString(R.string.share_height_control);
                        target.shareMarkerLabel = this.activity.getResources().getString(R.string.marker_mobile_vesi);
                    } else if (markerType1 == 70) {
                        target.shareTitle = this.activity.getResources().getString(R.string.share_road_repair);
                        target.shareMarkerLabel = this.activity.getResources().getString(R.string.marker_mobile_remont);
                    } else if (markerType1 == 80) {
                        target.shareTitle = this.activity.getResources().getString(R.string.share_txt_marker);
                        target.shareMarkerLabel = this.activity.getResources().getString(R.string.marker_mobile_text);
                    }
                } else {
                    target.shareTitle = this.activity.getResources().getString(R.string.share_police_patrol);
                    target.shareMarkerLabel = this.activity.getResources().getString(R.string.marker_mobile_dps);
                }

                // The short-link request receives the share layout and every share field as
                // arguments, so it works from the values just stored.
                ShortUrlRequester requester = new ShortUrlRequester();
                requester.requestShortUrl(target, target.shareLayout, target.getUserId(), target.shareId, target.shareType,
                        target.shareMarkerLabel, target.shareLat, target.shareLon, target.shareTitle);
                // The repost is a separate request from the short link, and its form repeats the
                // stored share values under its own field names.
                repostTask = target.new RepostTask();
                okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
                formBuilder.setType(okhttp3.MultipartBody.FORM);

                int requestCode2 = Main_Activity.requestCode;
                Main_Activity host = repostTask.activity;
                formBuilder.addFormDataPart("user_id", host.getUserId());
                formBuilder.addFormDataPart("pos_id", host.shareId);
                formBuilder.addFormDataPart("pos_type", host.shareType);
                formBuilder.addFormDataPart("pos_lat", host.shareLat);
                formBuilder.addFormDataPart("pos_lon", host.shareLon);
                okhttp3.MultipartBody body = formBuilder.build();
                okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
                com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), host.baseUrl,
                        "markers/repost_marker.php", requestBuilder);
                // The multipart body is sent with the POST method.
                requestBuilder.method("POST", body);
                okhttp3.Request request = requestBuilder.build();
                okhttp3.OkHttpClient client = repostTask.client;
                // The call is enqueued, so onClick returns before any reply arrives, and the reply
                // goes to EmptyResponseCallback.
                com.caverock.androidsvg.j.b(client, client, request).enqueue(new EmptyResponseCallback());
                return;
            }
            default: {
                int requestCode = Main_Activity.requestCode;
                target = this.activity;
                target.hideSheets();
                // Any action other than 0 processes pendingMarkerB after hiding the sheets.
                target.processMarker(target.pendingMarkerB);
            }
        }
    }
}
