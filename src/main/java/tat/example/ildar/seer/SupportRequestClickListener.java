/*
 * Handles a dialog button in two modes. Mode 0, on the main activity, only plays the click sound
 * and cancels. Any other mode, on the support activity, takes the typed message and posts it to
 * the support server. The form also carries a device code, app version, build, name and platform,
 * OS version, device name, language, the ru_status value and the time zone. It then confirms with
 * a toast. The dialog is cancelled on both the send path and the empty-text path.
 */
package tat.example.ildar.seer;

import android.content.DialogInterface;
import android.os.Build;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import tat.example.ildar.seer.menu.SupportUserCheckCallback;
import tat.example.ildar.seer.menu.Support_Activity;
import tat.example.ildar.seer.service.DeviceInfo;

public final class SupportRequestClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final FragmentActivity activity;

    public SupportRequestClickListener(FragmentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        FragmentActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                ((Main_Activity) activity).playClickSound();
                dialogInterface.cancel();
                return;
            default:
                Support_Activity supportActivity = (Support_Activity) activity;
                supportActivity.playClickSound();
                String messageInput = supportActivity.messageEditText.getText().toString();
                // Empty input sends nothing and asks for a text.
                if (messageInput.length() == 0) {
                    Toast.makeText(supportActivity, R.string.please_enter_text, Toast.LENGTH_LONG).show();
                    dialogInterface.cancel();
                    return;
                }
                // The text is stored on the activity before sending, so the form reads the same
                // text that passed the empty check.
                supportActivity.messageText = messageInput;
                Support_Activity.SupportClientHolder supportClientHolder = supportActivity.new SupportClientHolder();
                MultipartBody.Builder formBuilder = new MultipartBody.Builder();
                formBuilder.setType(MultipartBody.FORM);
                formBuilder.addFormDataPart("user_id", DeviceInfo.getAltDeviceCode(supportActivity.getContentResolver()));
                formBuilder.addFormDataPart("string_text", supportActivity.messageText);
                formBuilder.addFormDataPart("app_version", supportActivity.getResources().getString(R.string.application_version));
                formBuilder.addFormDataPart("app_build", supportActivity.getResources().getString(R.string.application_build));
                formBuilder.addFormDataPart("os_version", String.valueOf(Build.VERSION.RELEASE));
                String manufacturer = Build.MANUFACTURER;
                String model = Build.MODEL;
                // Avoids repeating the maker when the model already starts with it, ignoring case.
                // Example: manufacturer Foo with model foo 9 gives capitalize("foo 9"). Model Bar
                // gives capitalize("Foo") followed by a space and Bar.
                formBuilder.addFormDataPart("device_name", model.toLowerCase().startsWith(manufacturer.toLowerCase()) ? DeviceInfo.capitalize(model) : DeviceInfo.capitalize(manufacturer) + " " + model);
                String language = Locale.getDefault().getLanguage();
                // When getLanguage yields an empty string, the three-letter ISO code is sent
                // instead.
                if (language.equals("")) {
                    language = Locale.getDefault().getISO3Language();
                }
                formBuilder.addFormDataPart("lang", language);
                formBuilder.addFormDataPart("app_name", supportActivity.getResources().getString(R.string.application_name));
                formBuilder.addFormDataPart("platform", supportActivity.getResources().getString(R.string.application_platform));
                formBuilder.addFormDataPart("ru_status", String.valueOf(supportActivity.ruStatus));
                // Uses the offset at the current instant, so daylight saving is included, and
                // converts it from milliseconds to hours as a double. Example: 10800000 ms gives
                // 3.0, and 19800000 ms gives 5.5.
                formBuilder.addFormDataPart("time_zone", String.valueOf(((double) TimeZone.getDefault().getOffset(new Date().getTime())) / 3600000.0d));
                MultipartBody body = formBuilder.build();
                Request.Builder requestBuilder = new Request.Builder();
                // Unlike the marker requests, the URL here is the support_server string resource
                // followed by a fixed path.
                requestBuilder.url(supportActivity.getResources().getString(R.string.support_server) + "app/v2/users/support/create_support_request.php");
                requestBuilder.method("POST", body);
                OkHttpClient client = supportClientHolder.client;
                com.caverock.androidsvg.j.b(client, client, requestBuilder.build()).enqueue(new SupportUserCheckCallback(supportClientHolder));
                // Shown right after the hand-off, without waiting for the callback's result.
                Toast.makeText(supportActivity, R.string.send_support_toast, Toast.LENGTH_LONG).show();
                dialogInterface.cancel();
                return;
        }
    }
}
