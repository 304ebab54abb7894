/*
 * Handles two asynchronous results. onActivityResult resolves a picked image to a file path
 * through the content resolver's _data column and stores it as imagePath. It then checks the
 * extension against an allowed list and either opens the image dialog or shows a toast. onSuccess
 * takes the active-subscription list for Main_Activity: for a non-empty list it logs the first
 * purchase, posts its order id with the user id to the server when one is present, updates the UI
 * and sets subscriptionActive; for an empty list it sets noSubscription.
 */
package tat.example.ildar.seer;

import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.util.List;

import ru.rustore.sdk.pay.model.Purchase;

import tat.example.ildar.seer.profile.My_Profile_Activity;

/**
 * One class serves two callbacks: onActivityResult expects a My_Profile_Activity, onSuccess a Main_Activity. A
 * host of the wrong type makes the cast throw.
 */
public final class ProfileResultCallback implements ru.rustore.sdk.core.tasks.e, androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
    public final androidx.fragment.app.FragmentActivity activity;

    public ProfileResultCallback(final androidx.fragment.app.FragmentActivity activity){
        this.activity = activity;
    }

    // result of picking a profile image
    @Override
    public void onActivityResult(androidx.activity.result.ActivityResult activityResult) {
        My_Profile_Activity profileActivity = (My_Profile_Activity) activity;
        // Any other result than RESULT_OK is ignored.
        if (activityResult.getResultCode() == android.app.Activity.RESULT_OK) {
            try {
                // getData() can return a null Intent; that NullPointerException is caught by the
                // same handler below.
                Uri uri = activityResult.getData().getData();
                String path = null;
                try {
                    String[] projection = {"_data"};
                    // query may return null, in which case path simply stays null.
                    Cursor cursor = profileActivity.getContentResolver().query(uri, projection, null, null, null);
                    if (cursor != null) {
                        try {
                            // Only the first row is read; an empty cursor leaves path null.
                            if (cursor.moveToFirst()) {
                                path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                            }
                        } finally {
                            // Closing in finally releases the cursor even when
                            // getColumnIndexOrThrow throws.
                            cursor.close();
                        }
                    }
                } catch (IllegalArgumentException e) {
                    // the provider has no file path column
                }
                // path can be null here; substring then throws NullPointerException, which is
                // caught below, so nothing is uploaded and the user is told.
                profileActivity.imagePath = path;
                // Takes the text after the last dot and compares it in lower case, so
                // "photo.JPG" is accepted.
                String extension = path.substring(path.lastIndexOf(".") + 1).toLowerCase(java.util.Locale.ROOT);
                // For "/x/cat.png", lastIndexOf finds the dot, the extension is "png" and the
                // dialog opens; a name with no dot gives -1 + 1 = 0, so the whole lower-cased path
                // is compared and rejected.
                if (!extension.equals("img") && !extension.equals("jpg") && !extension.equals("jpeg") && !extension.equals("gif")
                        && !extension.equals("png") && !extension.equals("bmp")) {
                    profileActivity.showToast(profileActivity.getResources().getString(R.string.image_not_support_format));
                } else {
                    profileActivity.showImageSelectDialog();
                }
            } catch (NullPointerException e) {
                // no image or no file path: the image cannot be sent
                profileActivity.showToast(profileActivity.getResources().getString(R.string.image_has_been_error_sended));
            }
        }
    }

    // active subscriptions
    @Override
    public void onSuccess(Object response) {
        // Both casts are unchecked: the host must be a Main_Activity and the response a List of
        // Purchase, otherwise ClassCastException follows.
        Main_Activity activity = (Main_Activity) this.activity;
        List<Purchase> list = (List<Purchase>) response;
        if (!list.isEmpty()) {
            Log.d("rupay", "не эмпти");
            Log.d("rupay", "вы подписаны");
            // Only the first purchase is used, whatever the list size.
            Purchase purchase = list.get(0);
            Log.d("rupay", String.valueOf(purchase.getPurchaseId()));
            Log.d("rupay", String.valueOf(purchase.getDescription()));
            Log.d("rupay", String.valueOf(purchase.getAmountLabel()));
            Log.d("rupay", String.valueOf(purchase.getPurchaseTime()));
            Log.d("rupay", String.valueOf(purchase.getDeveloperPayload()));
            Log.d("rupay", String.valueOf(purchase.getInvoiceId()));
            Log.d("rupay", String.valueOf(purchase.getOrderId()));
            Log.d("rupay", String.valueOf(purchase.getCurrency()));
            Log.d("rupay", String.valueOf(purchase.getPurchaseType()));
            Log.d("rupay", String.valueOf(purchase.getStatus()));
            Log.d("rupay", String.valueOf(purchase.getPrice()));

            // The order is posted only when the order id value is non-null and non-empty; the UI
            // update and subscriptionActive follow either way.
            if (purchase.getOrderId().getValue() != null && !purchase.getOrderId().getValue().isEmpty()) {
                // send the order id to the server
                Main_Activity.OrderCheckTask orderTask = activity.new OrderCheckTask();
                String orderId = purchase.getOrderId().getValue();
                // A multipart form body with exactly two fields, user_id and order_id.
                okhttp3.MultipartBody.Builder bodyBuilder = new okhttp3.MultipartBody.Builder();
                bodyBuilder.setType(okhttp3.MultipartBody.FORM);
                bodyBuilder.addFormDataPart("user_id", activity.getUserId());
                bodyBuilder.addFormDataPart("order_id", orderId);
                okhttp3.MultipartBody body = bodyBuilder.build();
                okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
                com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), activity.serverUrl, "users/order_id.php", requestBuilder);
                requestBuilder.method("POST", body);
                okhttp3.Request request = requestBuilder.build();
                // The OkHttpClient is taken from the client field of a new OrderCheckTask.
                okhttp3.OkHttpClient client = orderTask.client;
                // enqueue runs the request asynchronously on OkHttp's threads and hands the
                // outcome to EmptyResponseCallback2, so this method does not wait for the server.
                com.caverock.androidsvg.j.b(client, client, request).enqueue(new EmptyResponseCallback2());
                Log.d("rupay", String.valueOf(purchase.getOrderId().getValue()));
            }
            // runOnUiThread runs the Runnable at once when already on the main thread and
            // otherwise posts it, so it may run before or after subscriptionActive is set below.
            activity.runOnUiThread(new androidx.core.widget.d(3, activity));

            activity.subscriptionActive = true;
        } else {
            Log.d("rupay", "пусто");
            // noSubscription is set before the UI update is posted.
            activity.noSubscription = true;

            activity.runOnUiThread(new androidx.activity.s(3, activity));
        }
    }
}
