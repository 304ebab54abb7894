package tat.example.ildar.seer.groups;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

/**
 * Handles the hashtag rename response. An empty or missing body becomes "", which fails to parse
 * as an array and is only printed.
 */
public final class HashTagUpdateCallback implements okhttp3.Callback {

    public final Group_HashTags_List_Activity.ClientHolderA task;

    public HashTagUpdateCallback(Group_HashTags_List_Activity.ClientHolderA task) {
        this.task = task;
    }

    // podgotavliaem dannie poluchenie s servera
    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        try {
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
                // otvet servera perobrazuem v json massiv i pishem v peremennuiu
                JSONArray jsonArray = new JSONArray(new JSONTokener(jsonData));
                // esli massiv ne pustoi
                if (jsonArray.length() != 0) {
                    // beriom v massive pervii element
                    jsonArray.getJSONObject(0);
                    // zapuskaem obrabotku na glavnom potoke
                    task.activity.runOnUiThread(new com.google.android.exoplayer2.ui.x(3, this));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        // Network failures are only printed, and the UI is not notified.
        e.printStackTrace();
    }
}
