/*
 * Passes progressBar to updateProgressOnUiThread on the create-message activity reached through
 * uploadHolder.holder. It then posts a ViewUpdateRunnable with code 1 for imageView to that
 * activity's UI thread.
 */
package tat.example.ildar.seer.groups;

import android.widget.ImageView;
import android.widget.ProgressBar;

import tat.example.ildar.seer.ViewUpdateRunnable;

public final class ImageLoadRunnable implements Runnable {

        public final GroupImageUploadCallback uploadHolder;
        public final ProgressBar progressBar;
        public final ImageView imageView;
        public ImageLoadRunnable(GroupImageUploadCallback uploadHolder, ProgressBar progressBar, ImageView imageView) {
            this.uploadHolder = uploadHolder;
            this.progressBar = progressBar;
            this.imageView = imageView;
        }

        @Override
        public final void run() {
            Group_Create_Message_Activity.updateProgressOnUiThread(uploadHolder.holder.activity, progressBar);
            uploadHolder.holder.activity.runOnUiThread(new ViewUpdateRunnable(1, imageView));
        }
    }
