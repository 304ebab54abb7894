/*
 * Callback for a request from the message creation screen whose reply content is ignored: any
 * response, successful or not, is only closed, and only a transport failure shows the image send
 * error message.
 */
package tat.example.ildar.seer.groups;

import java.io.IOException;

import tat.example.ildar.seer.R;

public final class GroupCreateErrorCallback implements okhttp3.Callback {
    public final Group_Create_Message_Activity.ErrorHandlerHolder holder;

    public GroupCreateErrorCallback(Group_Create_Message_Activity.ErrorHandlerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        // Closing releases the connection; the body is never read, so even an error status
        // produces no message.
        response.close();
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
        Group_Create_Message_Activity activity = holder.activity;
        activity.showMessage(activity.getResources().getString(R.string.image_has_been_error_sended));
    }
}
