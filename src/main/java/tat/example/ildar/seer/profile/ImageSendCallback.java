/*
 * Handles the server reply to the large-image upload held by
 * My_Profile_Activity.UploadLargeImageTask, running on OkHttp's callback thread rather than the UI
 * thread. The body is parsed as a JSON array, and only the "result" field of its first object
 * decides the outcome. "1" posts an ActivityUpdateRunnable to the UI thread and calls
 * My_Profile_Activity.runAfterDelay. A bad status, an unreadable body, a JSON error, any other
 * result value or a transport failure all end the same way: a toast gated on imageSaved,
 * imageSaved reset to false, and the progress dialog passed to runDialogOnUi.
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
import tat.example.ildar.seer.cities.ActivityUpdateRunnable;

public final class ImageSendCallback implements okhttp3.Callback {
	/**
	 * Upload task that supplies the activity and the progress dialog used by every branch below.
	 */
	public final My_Profile_Activity.UploadLargeImageTask holder;

    public ImageSendCallback(My_Profile_Activity.UploadLargeImageTask holder) {
        this.holder = holder;
    }

    @Override
    public final void onResponse(Call call, Response response) {
		try {
			String responseBody = "";
			// A reply where isSuccessful() is false becomes an IOException, so it shares the failure path
			// below.
			if (!response.isSuccessful()) {
				response.close();
				throw new IOException("Unexpected code " + response);
			}
			ResponseBody body = response.body();
			// A null body leaves the empty string, and parsing "" throws JSONException, so that
			// case lands in the JSON catch.
			if (body != null) responseBody = body.string();
			JSONArray array = new JSONArray(new JSONTokener(responseBody));
			// An empty array ends the method with no toast, no flag change and no dialog handling.
			if (array.length() != 0) {
				JSONObject object = array.getJSONObject(0);
				// getString throws JSONException when "result" is absent, which takes the failure
				// path.
				String result = object.getString("result");
				if (result.equals("1")) {
					holder.activity.runOnUiThread(new ActivityUpdateRunnable(1, this));
					My_Profile_Activity.runAfterDelay(holder.activity);
				} else {
					// When imageSaved is already true the toast is skipped once; resetting it to
					// false means the next failure shows it.
					if (holder.activity.imageSaved == false) {
						holder.activity.showToast(holder.activity.getResources().getString(R.string.image_has_been_error_sended));
					}
					holder.activity.imageSaved = false;
					My_Profile_Activity.runDialogOnUi(holder.activity, holder.progressDialog);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			if (holder.activity.imageSaved == false) {
				holder.activity.showToast(holder.activity.getResources().getString(R.string.image_has_been_error_sended));
			}
			holder.activity.imageSaved = false;
			My_Profile_Activity.runDialogOnUi(holder.activity, holder.progressDialog);
		} catch (JSONException e) {
			e.printStackTrace();
			if (holder.activity.imageSaved == false) {
				holder.activity.showToast(holder.activity.getResources().getString(R.string.image_has_been_error_sended));
			}
			holder.activity.imageSaved = false;
			My_Profile_Activity.runDialogOnUi(holder.activity, holder.progressDialog);
		}
    }

    @Override
    public final void onFailure(Call call, IOException exception) {
        exception.printStackTrace();
		if (holder.activity.imageSaved == false) {
			holder.activity.showToast(holder.activity.getResources().getString(R.string.image_has_been_error_sended));
		}
		holder.activity.imageSaved = false;
		My_Profile_Activity.runDialogOnUi(holder.activity, holder.progressDialog);
	}
}
