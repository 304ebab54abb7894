/*
 * Fills the support screen from the server's reply, running on the UI thread. It parses the text
 * as a JSON array and reads the first object's ten user fields us1 to us10 and ten admin fields
 * adm1 to adm10. Each non-empty field shows its matching text view with a prefix: the activity's
 * userName and a space for user lines, or supportTitle with no separator for admin lines. Rows
 * with empty fields keep their current state, and a parse error leaves every view untouched.
 */
package tat.example.ildar.seer.menu;

import android.view.View;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class SupportProfileUpdateTask implements Runnable {
    public final SupportRequestCallback holder;
    public final String responseBody;

    public SupportProfileUpdateTask(SupportRequestCallback holder, String responseBody) {
        this.holder = holder;
        this.responseBody = responseBody;
    }

    @Override
    public final void run() {
        String responseData = responseBody;
        // The activity is reached by going through the callback and then its SupportRequester.
        Support_Activity activity = holder.holder.activity;
        try {
            // A null body throws NullPointerException, which the JSONException catch below does
            // not handle; an empty string instead fails JSONArray parsing and is caught.
            Objects.requireNonNull(responseData);
            // The top level of the text must be an array, so a reply that is a JSON object throws
            // JSONException.
            JSONArray arjss = new JSONArray(new JSONTokener(responseData));
            int length = arjss.length();
            // An empty array such as "[]" changes nothing on screen.
            if (length != 0) {
                // Only the first element is read; any later elements are ignored.
                JSONObject mJson = arjss.getJSONObject(0);
                // All twenty getString reads happen before any view is touched, so one missing key
                // throws JSONException and the screen stays unchanged instead of half updated.
                String a1 = mJson.getString("us1");
                String a2 = mJson.getString("us2");
                String a3 = mJson.getString("us3");
                String a4 = mJson.getString("us4");
                String a5 = mJson.getString("us5");
                String a6 = mJson.getString("us6");
                String a7 = mJson.getString("us7");
                String a8 = mJson.getString("us8");
                String a9 = mJson.getString("us9");
                String a10 = mJson.getString("us10");
                String d1 = mJson.getString("adm1");
                String d2 = mJson.getString("adm2");
                String d3 = mJson.getString("adm3");
                String d4 = mJson.getString("adm4");
                String d5 = mJson.getString("adm5");
                String d6 = mJson.getString("adm6");
                String d7 = mJson.getString("adm7");
                String d8 = mJson.getString("adm8");
                String d9 = mJson.getString("adm9");
                String d10 = mJson.getString("adm10");
                // Rows are applied in pairs, user then admin, from row 1 to row 10. An empty field
                // leaves that view's visibility and text as they were. For example, userName "Ann"
                // and us1 "hi" give "Ann hi".
                if (!a1.equals("")) {
                    String set1 = activity.userName + " " + a1;
                    activity.userText1.setVisibility(View.VISIBLE);
                    activity.userText1.setText(set1);
                }
                if (!d1.equals("")) {
                    // No space is added here: supportTitle "Support: " and adm1 "ok" give
                    // "Support: ok", so any separator must already be part of supportTitle.
                    String set1 = activity.supportTitle + d1;
                    activity.adminText1.setVisibility(View.VISIBLE);
                    activity.adminText1.setText(set1);
                }
                // Each row's user and admin views are set independently, so either one can appear
                // without the other.
                if (!a2.equals("")) {
                    String set1 = activity.userName + " " + a2;
                    activity.userText2.setVisibility(View.VISIBLE);
                    activity.userText2.setText(set1);
                }
                if (!d2.equals("")) {
                    String set1 = activity.supportTitle + d2;
                    activity.adminText2.setVisibility(View.VISIBLE);
                    activity.adminText2.setText(set1);
                }
                if (!a3.equals("")) {
                    String set1 = activity.userName + " " + a3;
                    activity.userText3.setVisibility(View.VISIBLE);
                    activity.userText3.setText(set1);
                }
                if (!d3.equals("")) {
                    String set1 = activity.supportTitle + d3;
                    activity.adminText3.setVisibility(View.VISIBLE);
                    activity.adminText3.setText(set1);
                }
                if (!a4.equals("")) {
                    String set1 = activity.userName + " " + a4;
                    activity.userText4.setVisibility(View.VISIBLE);
                    activity.userText4.setText(set1);
                }
                if (!d4.equals("")) {
                    String set1 = activity.supportTitle + d4;
                    activity.adminText4.setVisibility(View.VISIBLE);
                    activity.adminText4.setText(set1);
                }
                if (!a5.equals("")) {
                    String set1 = activity.userName + " " + a5;
                    activity.userText5.setVisibility(View.VISIBLE);
                    activity.userText5.setText(set1);
                }
                if (!d5.equals("")) {
                    String set1 = activity.supportTitle + d5;
                    activity.adminText5.setVisibility(View.VISIBLE);
                    activity.adminText5.setText(set1);
                }
                if (!a6.equals("")) {
                    String set1 = activity.userName + " " + a6;
                    activity.userText6.setVisibility(View.VISIBLE);
                    activity.userText6.setText(set1);
                }
                if (!d6.equals("")) {
                    String set1 = activity.supportTitle + d6;
                    activity.adminText6.setVisibility(View.VISIBLE);
                    activity.adminText6.setText(set1);
                }
                if (!a7.equals("")) {
                    String set1 = activity.userName + " " + a7;
                    activity.userText7.setVisibility(View.VISIBLE);
                    activity.userText7.setText(set1);
                }
                if (!d7.equals("")) {
                    String set1 = activity.supportTitle + d7;
                    activity.adminText7.setVisibility(View.VISIBLE);
                    activity.adminText7.setText(set1);
                }
                if (!a8.equals("")) {
                    String set1 = activity.userName + " " + a8;
                    activity.userText8.setVisibility(View.VISIBLE);
                    activity.userText8.setText(set1);
                }
                if (!d8.equals("")) {
                    String set1 = activity.supportTitle + d8;
                    activity.adminText8.setVisibility(View.VISIBLE);
                    activity.adminText8.setText(set1);
                }
                if (!a9.equals("")) {
                    String set1 = activity.userName + " " + a9;
                    activity.userText9.setVisibility(View.VISIBLE);
                    activity.userText9.setText(set1);
                }
                if (!d9.equals("")) {
                    String set1 = activity.supportTitle + d9;
                    activity.adminText9.setVisibility(View.VISIBLE);
                    activity.adminText9.setText(set1);
                }
                // Row 10 is the last one, because the keys are fixed; a reply has no way to show
                // more than ten lines per side.
                if (!a10.equals("")) {
                    String set1 = activity.userName + " " + a10;
                    activity.userText10.setVisibility(View.VISIBLE);
                    activity.userText10.setText(set1);
                }
                if (!d10.equals("")) {
                    String set1 = activity.supportTitle + d10;
                    activity.adminText10.setVisibility(View.VISIBLE);
                    activity.adminText10.setText(set1);
                }
            }
        } catch (JSONException e) {
            // Parse failures are only printed; the user sees no message.
            e.printStackTrace();
        }
    }
}
