/*
 * Relays the progress of one video compression batch into a single percent label and uploads each
 * compressed file through the activity. c and i hide and show the label, b writes a rounded
 * percentage, a resets it to 0%, and d hands the output path to uploadVideo for this listener's
 * index. Every label change is posted with runOnUiThread.
 */
package tat.example.ildar.seer.groups

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.TextView

class VideoCompressListener(private val mainActivity: Group_Create_Message_Activity, private val index: Int, private val activity: Activity, private val _textView: TextView) : com.abedelazizshe.lightcompressorlibrary.a {
    override fun c() {
        activity.runOnUiThread {
            _textView.visibility = View.GONE
        }
    }

    override fun i() {
        activity.runOnUiThread {
            _textView.visibility = View.VISIBLE
        }
    }

    override fun b(f: Float) {
        // Example: 99.6 rounds to 100 and 101.2 to 101, which is capped, so both show "100%".
        val percentage = (if (Math.round(f) > 100) 100 else Math.round(f)).toString()
        val per = "$percentage%"
        activity.runOnUiThread {
            _textView.text = per
        }
    }

    override fun a() {
        activity.runOnUiThread {
            _textView.text = "0%"
        }
    }

    /**
     * Uploads the file at p to this listener's slot, then hides the percent label (the slot's
     * progress bar shows the upload).
     */
    override fun d(t: Int, l: Long, p: String) {

        Log.d("TAGG", "videoCompress i: " + t)
        Log.d("TAGG", "videoCompress l: " + l)
        Log.d("TAGG", "videoCompress s: " + p)

        with(Group_Create_Message_Activity.zeroValue) {
            mainActivity.uploadVideo(index, p)
        }
        activity.runOnUiThread {
            _textView.visibility = View.GONE
        }
    }
}
