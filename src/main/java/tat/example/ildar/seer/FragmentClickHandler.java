/*
 * One click listener shared by three screens and chosen by kind. Kind 0 recentres Main_Activity on
 * the user's location. Kind 1 reads the centre of the Group_HashTag_Map_Activity map and POSTs it
 * to the server as a hashtag's coordinates. Any other value selects the yearly plan on
 * Pay_Activity_Ru. Each branch casts target directly, so target must be the activity class that
 * matches kind or a ClassCastException is thrown.
 */
package tat.example.ildar.seer;

import tat.example.ildar.seer.groups.Group_HashTag_Map_Activity;
import tat.example.ildar.seer.groups.HashTagFetchCallback;
import tat.example.ildar.seer.menu.Pay_Activity_Ru;
import tat.example.ildar.seer.service.DeviceInfo;

public final class FragmentClickHandler implements android.view.View.OnClickListener {
    /**
     * Only 0 and 1 have their own branches; every other value reaches the payment branch.
     */
    public final int kind;
    public final androidx.fragment.app.FragmentActivity target;

    public FragmentClickHandler(androidx.fragment.app.FragmentActivity target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(android.view.View v) {
        switch (kind) {
            case 0: {
                Main_Activity activity = (Main_Activity) target;
                activity.playClickSound();
                if(activity.locationAvailable==true){
                    // Uses the last stored latitude and longitude, and only when locationAvailable
                    // is true.
                    activity.showLocation(activity.latitude, activity.longitude, 30, false);
                }
                else{
                    activity.onLocationUnavailable();
                }
                break;
            }
            case 1: {
                // Сохранение координат центра карты для хэштега
                Group_HashTag_Map_Activity activity = (Group_HashTag_Map_Activity) target;
                // Rounds to five decimals: 55.7963214 * 100000 = 5579632.14, rounds to 5579632,
                // then / 100000 gives 55.79632.
                activity.latitude = (double) Math.round(activity.map.e().b_4.b_4 * 100000d) / 100000d;
                activity.longitude = (double) Math.round(activity.map.e().b_4.c * 100000d) / 100000d;
                // controlCode receives the latitude string and hashtagLon the longitude string;
                // these two strings are what the form sends.
                activity.controlCode = String.valueOf(activity.latitude);
                activity.hashtagLon = String.valueOf(activity.longitude);

                // Inner-class holder tied to this activity; it supplies the HTTP client and is
                // handed on to the response callback.
                Group_HashTag_Map_Activity.ClientHolder clientHolder = activity.new ClientHolder();

                okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
                formBuilder.setType(okhttp3.MultipartBody.FORM);
                // user_id is the alternate device code read through the activity's content
                // resolver.
                formBuilder.addFormDataPart("user_id", DeviceInfo.getAltDeviceCode(activity.getContentResolver()));
                formBuilder.addFormDataPart("hashtag_id", activity.groupId);
                formBuilder.addFormDataPart("hashtag_lat", activity.controlCode);
                formBuilder.addFormDataPart("hashtag_lon", activity.hashtagLon);
                okhttp3.MultipartBody formBody = formBuilder.build();

                okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
                com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), activity.baseUrl,
                        "groups/hashtags/set_hashtag_coor.php", requestBuilder);
                requestBuilder.method("POST", formBody);
                okhttp3.Request request = requestBuilder.build();

                okhttp3.OkHttpClient okHttpClient = clientHolder.httpClient;
                // enqueue is asynchronous, so onClick returns before any reply, and
                // HashTagFetchCallback receives the same clientHolder.
                com.caverock.androidsvg.j.b(okHttpClient, okHttpClient, request).enqueue(new HashTagFetchCallback(clientHolder));
                break;
            }
            default: {
                // Выбор годовой подписки
                Pay_Activity_Ru activity = (Pay_Activity_Ru) target;
                activity.playClickSound();
                activity.layout1YearView.setBackgroundResource(R.drawable.paywall_variant_select);
                activity.polosaYearView.setBackgroundResource(R.drawable.paywall_green_title);

                // 12 is the value PaymentClickListener checks to buy the yearly product; 1 selects
                // the monthly one there.
                activity.retryLimit = 12;

                // The month option is reset so that only the yearly option looks selected.
                activity.layout1MonthView.setBackgroundResource(R.drawable.paywall_variant_non_select);

                activity.subscribeButton.setText(activity.getResources().getString(R.string.activate_premium_text_1year));

                // Without a yearPrice the terms text is left as it was.
                if (activity.yearPrice != null) {
                    // Example: the first terms text, a space, the yearly addition, a space, then
                    // yearPrice.
                    String priceRecurrentScript1 = activity.getResources().getString(R.string.pay_terms_of_use_text_1) + " " + activity.getResources().getString(R.string.pay_terms_of_use_text_1_add_year) + " " + activity.yearPrice;
                    activity.prePayTerms1TextView.setText(priceRecurrentScript1);
                }
                break;
            }
        }
    }
}
