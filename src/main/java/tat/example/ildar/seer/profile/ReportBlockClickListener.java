/*
 * Handles the choice dialog on another user's profile. Item 0 plays the click sound and POSTs the
 * viewed user's id as the multipart form field user_id to users/profiles/user_report.php under
 * serverName; ReportCallback receives the reply. Item 1 toggles that id in the "blockuserid"
 * string set stored in the activity's SharedPreferences, removing it when the activity is marked
 * blocked and adding it otherwise, and then reloads the profile. Any other position does nothing.
 */
package tat.example.ildar.seer.profile;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.google.android.exoplayer2.analytics.z;
import com.google.android.exoplayer2.p0;

import java.util.Collection;
import java.util.HashSet;

import okhttp3.MultipartBody;
import okhttp3.Request;

public final class ReportBlockClickListener implements DialogInterface.OnClickListener {
	public final Other_Profile_Activity activity;

	public ReportBlockClickListener(Other_Profile_Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Other_Profile_Activity.OtherProfileUpdateHolder updateHolder;
		HashSet<String> userIdList;
		int current = Other_Profile_Activity.DEFAULT_INT;
		if (which == 0) {
			activity.playClickSound();
			updateHolder = activity.new OtherProfileUpdateHolder();
			MultipartBody.Builder formBuilder = new MultipartBody.Builder();
			formBuilder.setType(MultipartBody.FORM);
			// The viewed user's id is sent as the only form field.
			formBuilder.addFormDataPart("user_id", activity.userId);
			MultipartBody requestBody = formBuilder.build();
			Request.Builder requestBuilder = new Request.Builder();
			z.a(new StringBuilder(), activity.serverName, "users/profiles/user_report.php", requestBuilder);
			requestBuilder.method("POST", requestBody);
			Request request = requestBuilder.build();
			com.caverock.androidsvg.j.b(updateHolder.client, updateHolder.client, request).enqueue(new ReportCallback(updateHolder));
		} else if (which == 1) {
			String userId;
			// When the user is already blocked, this choice unblocks them.
			if (activity.blocked) {
				userId = activity.userId;
				if (activity.preferences.contains("blockuserid")) {
					// The stored set is copied into a new HashSet before it is edited, because
					// SharedPreferences does not allow the set it returns to be changed in place.
					userIdList = new HashSet<>((Collection<String>) p0.a(activity.preferences, "blockuserid"));
					userIdList.remove(userId);
					activity.preferences.edit().putStringSet("blockuserid", userIdList).apply();
					activity.loadProfile();
					return;
				}
				// Blocked but with no stored set: there is nothing to remove, and the method
				// returns without reloading.
				return;
			}
			userId = activity.userId;
			SharedPreferences sharedPreferences;
			// Both branches write a set that holds the id; only the starting contents differ, and
			// HashSet ignores an id already present.
			if (activity.preferences.contains("blockuserid")) {
				userIdList = new HashSet<>((Collection<String>) p0.a(activity.preferences, "blockuserid"));
				userIdList.add(userId);
				sharedPreferences = activity.preferences;
				com.google.android.datatransport.runtime.scheduling.persistence.p.a(sharedPreferences, "blockuserid", userIdList);
			} else {
				userIdList = new HashSet<>();
				userIdList.add(userId);
				sharedPreferences = activity.preferences;
				com.google.android.datatransport.runtime.scheduling.persistence.p.a(sharedPreferences, "blockuserid", userIdList);
			}
			activity.loadProfile();
		}
	}
}
