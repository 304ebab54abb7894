/*
 * Runs on the UI thread and passes the stored response text, along with the activity reached
 * through the callback's task, to My_Profile_Activity.applyProfileJson.
 */
package tat.example.ildar.seer.profile;

public final class ProfileResultRunnable implements Runnable {
    public final ProfileResponseCallback holder;
    public final String responseBody;

    public ProfileResultRunnable(ProfileResponseCallback holder, String responseBody) {
        this.holder = holder;
        this.responseBody = responseBody;
    }

    @Override
    public final void run() {
        My_Profile_Activity.applyProfileJson(holder.holder.activity, responseBody);
    }
}
