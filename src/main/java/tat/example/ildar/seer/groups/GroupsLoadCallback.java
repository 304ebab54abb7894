package tat.example.ildar.seer.groups;

import android.util.Log;

import com.yandex.mobile.ads.impl.J1;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

public final class GroupsLoadCallback implements okhttp3.Callback {

    public final Groups_List_Activity.AllGroupsLoader task;

    public GroupsLoadCallback(Groups_List_Activity.AllGroupsLoader task) {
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

            // An empty body throws JSONException here, which skips resetting loading.
            JSONArray jsonArray = new JSONArray(new JSONTokener(jsonData));
            // vivodim otvet v log
            Log.d("llll", String.valueOf(jsonArray));

            // esli v otvete 0 grupp
            if (jsonArray.length() == 0) {
                // na glavnom potoke
                task.activity.runOnUiThread(new com.google.firebase.components.j(task.activity, 1, task.activity.getResources().getString(R.string.nothing_found_text)));
            } else {
                Log.d("kkkk1", String.valueOf(jsonArray));

                for (int i = 0; i < jsonArray.length(); ++i) {
                    // Overwritten for each item, so it ends up holding the "rm" value of the last
                    // group.
                    task.activity.loadedCount = jsonArray.getJSONObject(i).getInt("rm");
                    String groupId = jsonArray.getJSONObject(i).getString("gi");
                    String groupName = jsonArray.getJSONObject(i).getString("gn");
                    int unreadCount = jsonArray.getJSONObject(i).getInt("uc");
                    // getInt and getString throw JSONException on a missing key, which stops the
                    // loop after the items already posted.
                    int messageCount = jsonArray.getJSONObject(i).getInt("mc");

                    // dobavliaem novii element v list view spisok grupp
                    task.activity.runOnUiThread(new AddGroupItemRunnable(task.activity, unreadCount, messageCount, groupId, groupName, i, jsonArray.length()));
                    // Any group with "as" equal to "0" sets zeroStatusFound. This method never
                    // clears it, so a true value left from an earlier response also triggers the
                    // reload.
                    if (jsonArray.getJSONObject(i).getString("as").equals("0")) {
                        task.activity.zeroStatusFound = true;
                    }
                }
                if (task.activity.zeroStatusFound) {
                    task.activity.runOnUiThread(new J1(6, task.activity));
                }
            }
            // menaem variable soxraneniia statusa zagruzki spiska
            task.activity.loading = false;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posted after every response, whether it succeeded or failed.
        task.activity.runOnUiThread(new com.yandex.div.core.view2.errors.f(4, this));
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        // Network failures are only printed, and the UI is not notified.
        e.printStackTrace();
    }
}
