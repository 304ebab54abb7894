package tat.example.ildar.seer;

import androidx.appcompat.app.AlertDialog;

/**
 * Work that Main_Activity posts to the UI thread. Kind 1 explains why the location is needed before
 * the permission is asked (PermissionDialogListener 1 goes on from there), kind 2 opens the chat once
 * the subscription check has answered, kind 3 asks for the server status again, and kind 4 shows
 * the prompts of the start.
 */
public final class MainUiTask implements Runnable {
    public final Main_Activity activity;
    public final int kind;
    // How often kind 2 has looked for the answer; it gives up after a few seconds.
    public int tries;

    public MainUiTask(Main_Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Main_Activity activity = this.activity;
        if (activity.isFinishing()) {
            return;
        }
        switch (kind) {
            case 1: {
                // pendingAction keeps the explanation from showing twice.
                activity.pendingAction = true;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.main_location_title);
                builder.setMessage(R.string.main_location_message);
                builder.setPositiveButton(R.string.ok_button_text, new PermissionDialogListener(activity, 1));
                builder.setCancelable(false);
                builder.create().show();
                break;
            }
            case 2: {
                if (activity.subscriptionActive || activity.noSubscription || tries >= 20) {
                    if (activity.chatOpenPending) {
                        activity.openChat();
                    }
                } else {
                    tries++;
                    activity.handler.postDelayed(this, 250L);
                }
                break;
            }
            case 3: {
                Main_Activity.StatusContext.execute(activity.new StatusContext());
                break;
            }
            default: {
                activity.showStartPrompts();
                break;
            }
        }
    }
}
