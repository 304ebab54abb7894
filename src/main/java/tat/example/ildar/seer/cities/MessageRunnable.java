/*
 * UI-thread runnable that shows text on one of two screens, chosen by mode. Mode 0 shows it as a
 * long, centred toast on the city messages screen, cancelling the previous toast kept on the
 * activity so that toasts do not queue. Any other mode puts it into the benefits text of
 * Pay_Activity_Ru after hiding that screen's other views, and hides its progress bar.
 */
package tat.example.ildar.seer.cities;

import android.view.WindowManager;
import android.widget.Toast;

import java.util.ArrayList;

import tat.example.ildar.seer.menu.Pay_Activity_Ru;

public final class MessageRunnable implements Runnable {
    public final int mode;
    public final androidx.appcompat.app.AppCompatActivity host;
    public final String text;

    public MessageRunnable(androidx.appcompat.app.AppCompatActivity host, String text, int mode) {
        this.mode = mode;
        this.host = host;
        this.text = text;
    }

    @Override
    public final void run() {
        String message = this.text;
        androidx.appcompat.app.AppCompatActivity activity = this.host;
        switch (mode) {

            case 0:
                ArrayList list = City_Messages_List_Activity.messageItems;
                City_Messages_List_Activity messagesActivity = (City_Messages_List_Activity) activity;
                messagesActivity.getClass();
                try {
                    // A finishing activity gets no toast, and BadTokenException, raised when the
                    // window is no longer valid, is swallowed.
                    if (!messagesActivity.isFinishing()) {
                        Toast toast = messagesActivity.toast;
                        if (toast != null) {
                            toast.cancel();
                        }
                        // Duration 1 is Toast.LENGTH_LONG and gravity 17 is Gravity.CENTER.
                        Toast makeText = Toast.makeText(messagesActivity, message, 1);
                        messagesActivity.toast = makeText;
                        makeText.setGravity(17, 0, 0);
                        messagesActivity.toast.show();
                        return;
                    }
                    return;
                } catch (WindowManager.BadTokenException ignored) {
                    return;
                }
            default:
                int i = Pay_Activity_Ru.DEFAULT_CODE;
                Pay_Activity_Ru payActivity = (Pay_Activity_Ru) activity;
                payActivity.hideAllViews();
                payActivity.benefitsTextView.setText(message);
                // 4 is View.INVISIBLE, so the bar keeps its layout space.
                payActivity.progressBar.setVisibility(4);
                return;
        }
    }
}
