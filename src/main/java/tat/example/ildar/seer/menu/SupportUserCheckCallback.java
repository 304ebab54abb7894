/*
 * Checks, on OkHttp's worker thread, whether the server returned any support entries for the user.
 * Only if it did does it start a second request through a new SupportRequester on the activity.
 */
package tat.example.ildar.seer.menu;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public final class SupportUserCheckCallback implements okhttp3.Callback {
    public final Support_Activity.SupportClientHolder listener;

    public SupportUserCheckCallback(Support_Activity.SupportClientHolder listener) {
        this.listener = listener;
    }

    @Override
    public final void onFailure(Call call, IOException exception) {
        exception.printStackTrace();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            if (!response.isSuccessful()) {
                ResponseBody errorBody = response.body();
                if (errorBody != null) errorBody.close();
                throw new IOException("Unexpected code " + response);
            }
            ResponseBody body = response.body();
            // A missing body becomes an empty string, which JSONArray rejects with a
            // JSONException, so it is treated as a failure rather than as an empty list.
            String responseData = body != null ? body.string() : "";
            JSONArray jsonArray = new JSONArray(new JSONTokener(responseData));
            int arrayLength = jsonArray.length();
            // A parsed empty array such as "[]" stops here, and no second request is made.
            if (arrayLength != 0) {
                // The user has support messages, so load them
                listener.activity.new SupportRequester().send();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
