/*
 * Acts as the OkHttp callback for a member list request. A successful reply is read as text and
 * parsed as a JSON array, and each row's "ava" and "name" go to loadFollowerAvatar on the list
 * activity. Status, body and JSON errors are printed, and then the closing runnable is posted to
 * the UI thread. A network failure only prints its trace and posts nothing.
 */
package tat.example.ildar.seer.groups;

import java.io.IOException;

import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Fills avatar slots in viewHolder from a JSON array of members, one loadFollowerAvatar call per row with
 * that row's index.
 */
public final class MemberListCallback implements Callback {

     /**
      * holder gives access to the list activity; viewHolder is the header row whose slots are
      * filled.
      */
     public final Group_Messages_List_Activity.FollowersClient holder;
     public final Group_Messages_List_Activity.GroupHeaderAdapter.GroupHeaderViewHolder viewHolder;

    public MemberListCallback(Group_Messages_List_Activity.FollowersClient holder, Group_Messages_List_Activity.GroupHeaderAdapter.GroupHeaderViewHolder viewHolder) {
        this.holder = holder;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public final void onResponse(okhttp3.Call call, Response response){
        Group_Messages_List_Activity.FollowersClient holder = this.holder;
        try {
            // A non-2xx status closes the response and throws, skipping every avatar call.
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("Unexpected code " + response);
            }
            String r = "";
            ResponseBody body = response.body();
            if(body != null) {
                r = body.string();
            }
            JSONTokener tokener = new JSONTokener(r);
            JSONArray array = new JSONArray(tokener);
            // An empty array fills no slot; a row missing "ava" or "name" ends the loop and keeps
            // the slots already filled.
            if(array.length() != 0){
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    final String ava_url = object.getString("ava");
                    final String name = object.getString("name");
                    // The row index is the slot position, so the first row goes to slot 0.
                    Group_Messages_List_Activity.loadFollowerAvatar(holder.activity, viewHolder, i, ava_url, name);
                }
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        holder.activity.runOnUiThread(new com.google.android.exoplayer2.video.spherical.k(4, this));
    }

}
