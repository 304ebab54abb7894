/*
 * Handles the result of a video pick for Group_Create_Message_Activity. On an OK result it
 * resolves the picked Uri to a file path through the content resolver's "_data" column and checks
 * the extension. Small files go to uploadVideo, and larger ones go to compressVideos with the
 * progress TextView for the current slot. retryCount serves as the slot number: it is incremented
 * on every OK result before any check, and it is appended to pendingText when a video is accepted.
 * Reaching exactly 4 or 7 reveals extra layouts.
 */
package tat.example.ildar.seer.groups;

import android.database.Cursor;
import android.net.Uri;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import tat.example.ildar.seer.R;

public final class VideoPickResultCallback implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
    public final Group_Create_Message_Activity activity;

    public VideoPickResultCallback(Group_Create_Message_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(androidx.activity.result.ActivityResult activityResult) {
        int i = Group_Create_Message_Activity.zeroValue;
        Group_Create_Message_Activity group_Create_Message_Activity = this.activity;
        // Only result code -1 is acted on, which is Activity.RESULT_OK's value. Any other outcome
        // leaves the activity unchanged.
        if (activityResult.getResultCode() == android.app.Activity.RESULT_OK) {
            group_Create_Message_Activity.clearImageButton.setVisibility(android.view.View.VISIBLE);
            group_Create_Message_Activity.retryCount++;
            Uri uri = activityResult.getData().getData();
            String str = null;
            try {
                // An IllegalArgumentException from the query or from getColumnIndexOrThrow is
                // swallowed, which leaves str null.
                Cursor query = group_Create_Message_Activity.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
                if (query != null && query.moveToFirst()) {
                    str = query.getString(query.getColumnIndexOrThrow("_data"));
                    query.close();
                }
            } catch (IllegalArgumentException e) {
            }
            // A path that could not be resolved is treated as an unsupported format
            String substring = str != null ? str.substring(str.lastIndexOf(".") + 1) : "";
            // The extension check is case-sensitive, with only the all-lower and all-upper
            // spellings, so "clip.Mp4" is rejected as unsupported.
            if (substring.equals("mp4") || substring.equals("MP4") || substring.equals("mov") || substring.equals("MOV") || substring.equals("3gp") || substring.equals("3GP")) {
                try {
                    String videoPath = str;
                    // The thumbnail upload runs before the size checks, so it is sent even for a
                    // file that is then refused as too big.
                    group_Create_Message_Activity.uploadVideoThumbnail(group_Create_Message_Activity.retryCount, videoPath);
                    ArrayList<Uri> uriArrayList = new ArrayList<>();
                    uriArrayList.add(uri);
                    File outputDir = new File(videoPath);
                    int width = Group_Create_Message_Activity.getMediaDimension(outputDir, "width");
                    int height = Group_Create_Message_Activity.getMediaDimension(outputDir, "height");
                    // Size is in KiB, with the division truncating; e.g. a 6,000,000-byte file
                    // gives 5859. A missing file has length() 0, so it gives 0 and goes to
                    // uploadVideo.
                    String sizeTotal = String.valueOf(outputDir.length() / 1024L);
                    int sizeTotalInt = Integer.parseInt(sizeTotal);
                    // Files under 512000 KiB are accepted. Those under 5120 KiB are uploaded
                    // directly and larger ones are compressed first, so the 5859 KiB example above
                    // is compressed.
                    if (sizeTotalInt < 512000) {
                        if (sizeTotalInt < 5120) {
                            group_Create_Message_Activity.uploadVideo(group_Create_Message_Activity.retryCount, videoPath);
                        } else {
                            // Slots 2 to 9 select percentTextView2 to percentTextView9; slot 1 and
                            // any slot above 9 keep percentTextView1.
                            int preparedvideos = group_Create_Message_Activity.retryCount;
                            TextView textView = group_Create_Message_Activity.percentTextView1;
                            if (preparedvideos == 2) {
                                textView = group_Create_Message_Activity.percentTextView2;
                            } else if (preparedvideos == 3) {
                                textView = group_Create_Message_Activity.percentTextView3;
                            } else if (preparedvideos == 4) {
                                textView = group_Create_Message_Activity.percentTextView4;
                            } else if (preparedvideos == 5) {
                                textView = group_Create_Message_Activity.percentTextView5;
                            } else if (preparedvideos == 6) {
                                textView = group_Create_Message_Activity.percentTextView6;
                            } else if (preparedvideos == 7) {
                                textView = group_Create_Message_Activity.percentTextView7;
                            } else if (preparedvideos == 8) {
                                textView = group_Create_Message_Activity.percentTextView8;
                            } else if (preparedvideos == 9) {
                                textView = group_Create_Message_Activity.percentTextView9;
                            }
                            group_Create_Message_Activity.compressVideos(group_Create_Message_Activity, group_Create_Message_Activity, uriArrayList, width, height, preparedvideos, textView);
                        }
                        // pendingText builds up as the slot numbers concatenated, e.g. accepting
                        // slots 1, 2 and 3 gives "123".
                        if (group_Create_Message_Activity.pendingText.equals("")) {
                            group_Create_Message_Activity.pendingText = String.valueOf(group_Create_Message_Activity.retryCount);
                        } else {
                            group_Create_Message_Activity.pendingText += group_Create_Message_Activity.retryCount;
                        }
                    } else {
                        String string2 = group_Create_Message_Activity.getResources().getString(R.string.toast_very_big_file);
                        group_Create_Message_Activity.showMessage(string2);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                String string = group_Create_Message_Activity.getResources().getString(R.string.toast_not_supported_video_format);
                group_Create_Message_Activity.showMessage(string);
            }
            // These checks run after every OK result, including rejected ones, because retryCount
            // was already incremented at the top.
            if (group_Create_Message_Activity.retryCount == 4) {
                group_Create_Message_Activity.messageLayout.setVisibility(android.view.View.VISIBLE);
            }
            if (group_Create_Message_Activity.retryCount == 7) {
                group_Create_Message_Activity.actionLayout.setVisibility(android.view.View.VISIBLE);
            }
        }
    }
}
