package tat.example.ildar.seer.groups;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

/**
 * Reports a message. Only a non-empty JSON array counts as accepted.
 */
public final class ReportMessageCallback implements okhttp3.f {
    public final Group_Comments_List_Activity.HttpHolderB holder;

    public ReportMessageCallback(Group_Comments_List_Activity.HttpHolderB holder) {
        this.holder = holder;
    }

    @Override
    public void c(IOException e) {
        e.printStackTrace();
    }

    @Override
    public void b(okhttp3.E response) {
        try {
            try {
                if (!response.c()) {
                    response.close();
                    throw new IOException("Unexpected code " + response);
                }
                okhttp3.G rb = response.h;
                final String myResponse = rb != null ? rb.i() : "";
                final JSONArray jsonarray = new JSONArray(new JSONTokener(myResponse));
                // An empty array ends silently, with no toast, and deleteMessageId is kept.
                if (jsonarray.length() == 0) {
                    return;
                }
                holder.outer.showMessage(holder.outer.getResources().getString(R.string.toast_report_message_sended_text));
                // Cleared only after the server accepts, so a failed report leaves the id pending.
                holder.outer.deleteMessageId = "";

            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
