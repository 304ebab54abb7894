package tat.example.ildar.seer.groups;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public final class HashTagRefreshCallback implements okhttp3.Callback {

    public final Group_HashTags_List_Activity.ClientHolderC task;

    public HashTagRefreshCallback(Group_HashTags_List_Activity.ClientHolderC task) {
        this.task = task;
    }

    // podgotavliaem dannie poluchenie s servera
    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        // Handles the refresh response. An empty or missing body becomes "", which fails to parse
        // and is only printed.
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
                    // zapuskaem obnovlenie na glavnom potoke
                    task.activity.runOnUiThread(new ViewUpdateRunnable(this, 1));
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
