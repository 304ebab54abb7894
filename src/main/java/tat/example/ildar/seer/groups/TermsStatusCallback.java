package tat.example.ildar.seer.groups;

import android.util.Log;

import com.yandex.mobile.ads.impl.Z2;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Handles the terms status response. Only a first element whose "yes" value is "1" posts work to
 * the UI thread.
 */
public final class TermsStatusCallback implements okhttp3.Callback {

    public final Groups_List_Activity.AccountRequest task;

    public TermsStatusCallback(Groups_List_Activity.AccountRequest task) {
        this.task = task;
    }

    // podgotavliaem dannie poluchenie s servera
    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        try {
            // sozdaem peremennuiu postavki dannih
            String jsonData = "";
            // esli zagruzka ne udalas
            if (!response.isSuccessful()) {
                // vivodim soobschenie ob oshibke
                response.close();
                throw new IOException("Unexpected code " + response);
            }
            // poluchaem v peremennuiu otvet servera
            okhttp3.ResponseBody body = response.body();
            // esli v otvete est dannii sohranaem ih v peremennuiu
            if (body != null) {
                jsonData = body.string();
            }
            try {
                // otvet servera perobrazuem v json massiv i pishem v peremennuiu
                JSONArray jsonArray = new JSONArray(new JSONTokener(jsonData));
                // esli massiv ne pustoi
                if (jsonArray.length() != 0) {
                    // beriom v massive pervii element
                    JSONObject jObject = jsonArray.getJSONObject(0);
                    // poluchaem soobschenie ot servera
                    String answer = jObject.getString("yes");
                    // vivodim soobschenie v log
                    Log.d("iiii", String.valueOf(answer));
                    // esli otvet 1
                    if (answer.equals("1")) {
                        // na glavnom potoke vipolnenia
                        task.activity.runOnUiThread(new Z2(5, this));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            // Failed responses are only printed here.
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        // Network failures are only printed, and the UI is not notified.
        e.printStackTrace();
    }
}
