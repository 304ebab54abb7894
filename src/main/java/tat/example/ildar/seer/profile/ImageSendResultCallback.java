/*
 * Handles the reply to the small-image upload and chains the large-image upload after it. The
 * reply is parsed as in ImageSendCallback: the first object of the JSON array must carry "result"
 * equal to "1". On that success a new UploadLargeImageTask is started, so the large upload begins
 * only after the small one is confirmed. Every failure shows the error toast only if imageSaved is
 * false and then resets imageSaved; unlike the large-image callback, no progress dialog is touched
 * here.
 */
package tat.example.ildar.seer.profile;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

public final class ImageSendResultCallback implements okhttp3.Callback {
	public final My_Profile_Activity.UploadSmallImageTask holder;

	public ImageSendResultCallback(My_Profile_Activity.UploadSmallImageTask holder) {
        this.holder = holder;
    }

	@Override
	public final void onResponse(Call call, Response response) {
		try {
			String responseBody = "";
			// A non-successful status is closed and rethrown as IOException so it joins the
			// read-error catch.
			if (!response.isSuccessful()) {
				response.close();
				throw new IOException("Unexpected code " + response);
			}
			ResponseBody body = response.body();
			if (body != null) responseBody = body.string();
			JSONArray array = new JSONArray(new JSONTokener(responseBody));
			// An empty array neither starts the large upload nor reports an error.
			if (array.length() != 0) {
				JSONObject object = array.getJSONObject(0);
				String result = object.getString("result");
				if (result.equals("1")) {
					// The new task is created as an inner instance of the same activity that owns
					// this small-image task.
					My_Profile_Activity.UploadLargeImageTask.uploadLargeImage(holder.activity.new UploadLargeImageTask());
				} else {
					if (holder.activity.imageSaved == false) {
						holder.activity.showToast(holder.activity.getResources().getString(R.string.image_has_been_error_sended));
					}
					holder.activity.imageSaved = false;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			if (holder.activity.imageSaved == false) {
				holder.activity.showToast(holder.activity.getResources().getString(R.string.image_has_been_error_sended));
			}
			holder.activity.imageSaved = false;
		} catch (JSONException e) {
			e.printStackTrace();
			if (holder.activity.imageSaved == false) {
				holder.activity.showToast(holder.activity.getResources().getString(R.string.image_has_been_error_sended));
			}
			holder.activity.imageSaved = false;
		}
    }

	@Override
	public final void onFailure(Call call, IOException exception) {
		exception.printStackTrace();
		if (holder.activity.imageSaved == false) {
			holder.activity.showToast(holder.activity.getResources().getString(R.string.image_has_been_error_sended));
		}
		holder.activity.imageSaved = false;
	}
}
