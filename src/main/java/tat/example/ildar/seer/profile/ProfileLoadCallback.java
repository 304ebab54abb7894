/*
 * Parses another user's profile from the server reply and passes it to Other_Profile_Activity on
 * the UI thread. The first object of the JSON array supplies seven string fields, which go to a
 * ProfileUpdateTask that fills the views. One more runnable is then posted after any successful
 * parse, including an empty array. Read errors, bad statuses and transport failures post one kind
 * of runnable, and JSON errors post another.
 */
package tat.example.ildar.seer.profile;

import androidx.appcompat.widget.p0;
import androidx.appcompat.widget.u0;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import ru.cydatia.sdk.n0;

public final class ProfileLoadCallback implements okhttp3.Callback {
	public final Other_Profile_Activity.OtherProfileRequestHolder holder;

    public ProfileLoadCallback(Other_Profile_Activity.OtherProfileRequestHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
			String body = "";
			// A bad status reaches the UI through the catch below; errors passed to c are
			// reported the same way.
			if (!response.isSuccessful()) {
				response.close();
				throw new IOException("Unexpected code " + response);
			}
			ResponseBody result = response.body();
			if (result != null) body = result.string();
			JSONArray array = new JSONArray(new JSONTokener(body));
			if (array.length() != 0) {
				// getString throws JSONException if any of the seven keys is missing, so a partial
				// object updates no views.
				JSONObject item = array.getJSONObject(0);
				final String name = item.getString("nm");
				final String city = item.getString("mc");
				final String friendsCount = item.getString("pcmm");
				final String likesCount = item.getString("plmm");
				final String rating = item.getString("mr");
				final String hasAvatar = item.getString("usim");
				final String online = item.getString("uo");
				holder.activity.runOnUiThread(
						new ProfileUpdateTask(
								ProfileLoadCallback.this,
								name,
								city,
								friendsCount,
								likesCount,
								rating,
								hasAvatar,
								online
						)
				);
			}
			// Posted from the same thread after ProfileUpdateTask, so the UI thread runs it after
			// the views are filled.
			holder.activity.runOnUiThread(new p0(3, this));
		} catch (IOException e) {
			e.printStackTrace();
			holder.activity.runOnUiThread(new n0(2, this));
		} catch (JSONException e) {
			e.printStackTrace();
			holder.activity.runOnUiThread(new u0(5, this));
		}
    }

    @Override
    public final void onFailure(Call call, IOException exception) {
        exception.printStackTrace();
        holder.activity.runOnUiThread(new n0(2, this));
    }
}
