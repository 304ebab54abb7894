/*
 * Runs the screen for composing a group message with up to nine picked media items. onCreate binds
 * nine preview slots (picture, progress bar, percent text, video marker), posts hashtag and
 * pre-create requests, and registers the pick launchers. prepareImageFile writes each still image
 * to a large cache JPEG and a square one, and both are posted under a name built from messageId
 * and the slot index; picked videos pass through compressVideos and VideoCompressListener to
 * uploadVideo. setSendingEnabled(false) locks input while uploads show progress, and
 * updateProgressOnUiThread unlocks it once uploadsEnded. Cancel, back, and destroy while
 * messageSent is false post a delete for messageId.
 */
package tat.example.ildar.seer.groups

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.media.SoundPool
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.MultiAutoCompleteTextView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.VideoQuality
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

import tat.example.ildar.seer.R
import tat.example.ildar.seer.service.DeviceInfo

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.roundToInt

/**
 * All view fields and messageId are lateinit. Views are bound in onCreate and messageId is not
 * assigned there, so code that reads them must run after binding, and deletion checks hasMessageId
 * before it touches messageId.
 */
class Group_Create_Message_Activity : AppCompatActivity() {

    companion object {
        /**
         * VideoCompressListener.d passes this as the receiver of a with block whose body does not
         * read it.
         */
        const val zeroValue = 0

        @JvmStatic
        fun refreshOnUiThread(activity: Group_Create_Message_Activity) {
            activity.runOnUiThread {
                activity.mainProgressBar.visibility = View.GONE
            }
        }

        @Throws(IOException::class)
        @JvmStatic
        fun getMediaDimension(file: File, param: String): Int {
            var result = 0
            var retriever: MediaMetadataRetriever? = null
            var inputStream: FileInputStream? = null

            try {
                retriever = MediaMetadataRetriever()
                inputStream = FileInputStream(file.absolutePath)
                // The retriever reads through the stream's file descriptor, so the stream has to
                // stay open until the frame is taken; finally closes it only after release.
                retriever.setDataSource(inputStream.fd)

                val frame = retriever.frameAtTime

                result = if (param == "width") {
                    frame!!.width
                } else {
                    frame!!.height
                }
            } catch (ex: RuntimeException) {
                ex.printStackTrace()
            } catch (ex: IOException) {
                ex.printStackTrace()
            } finally {
                // close() runs outside any catch, so an IOException it throws leaves the method,
                // which is what @Throws declares.
                retriever?.release()
                inputStream?.close()
            }
            return result
        }

        @JvmStatic
        fun updateProgressOnUiThread(activity: Group_Create_Message_Activity, pb: ProgressBar) {
            activity.runOnUiThread {
                pb.visibility = View.GONE;
                // Input disabled for a pick comes back once no upload shows its progress.
                if (activity.uploadsEnded()) activity.setSendingEnabled(true)
            }
        }
    }

    lateinit var messageEditText: MultiAutoCompleteTextView
    lateinit var sendMessageButton: Button
    @JvmField var pendingText: String = ""
    lateinit var serverBaseUrl: String
    lateinit var alternateServerUrl: String
    lateinit var clearImageButton: Button
    /**
     * Reset to 0 each time an image pick returns.
     */
    @JvmField var retryCount = 0
    lateinit var messageLayout: LinearLayout
    lateinit var actionLayout: LinearLayout
    lateinit var groupId: String
    lateinit var mediaServerUrl: String
    lateinit var messageId: String
    lateinit var groupName: String
    lateinit var mainProgressBar: ProgressBar
    lateinit var progressBar1: ProgressBar
    lateinit var progressBar2: ProgressBar
    lateinit var progressBar3: ProgressBar
    lateinit var progressBar4: ProgressBar
    lateinit var progressBar5: ProgressBar
    lateinit var progressBar6: ProgressBar
    lateinit var progressBar7: ProgressBar
    lateinit var progressBar8: ProgressBar
    lateinit var progressBar9: ProgressBar
    lateinit var videoSymbol1: ImageView
    lateinit var videoSymbol2: ImageView
    lateinit var videoSymbol3: ImageView
    lateinit var videoSymbol4: ImageView
    lateinit var videoSymbol5: ImageView
    lateinit var videoSymbol6: ImageView
    lateinit var videoSymbol7: ImageView
    lateinit var videoSymbol8: ImageView
    lateinit var videoSymbol9: ImageView
    lateinit var percentTextView1: TextView
    lateinit var percentTextView2: TextView
    lateinit var percentTextView3: TextView
    lateinit var percentTextView4: TextView
    lateinit var percentTextView5: TextView
    lateinit var percentTextView6: TextView
    lateinit var percentTextView7: TextView
    lateinit var percentTextView8: TextView
    lateinit var percentTextView9: TextView
    lateinit var userImage: ImageView
    lateinit var loadedContentImageView1: ImageView
    lateinit var loadedContentImageView2: ImageView
    lateinit var loadedContentImageView3: ImageView
    lateinit var loadedContentImageView4: ImageView
    lateinit var loadedContentImageView5: ImageView
    lateinit var loadedContentImageView6: ImageView
    lateinit var loadedContentImageView7: ImageView
    lateinit var loadedContentImageView8: ImageView
    lateinit var loadedContentImageView9: ImageView
    lateinit var hashTagButton: Button
    @JvmField var stringTable: Array<Array<String>> = arrayOf()
    lateinit var themeSpinner: Spinner
    /**
     * While false, onDestroy posts a delete for messageId.
     */
    @JvmField var messageSent: Boolean = false
    /**
     * 1 when getUserId equals the adminid extra, else 0; sent as admin_message with the pre-create
     * request.
     */
    var isAdmin = 0
    /**
     * Stays false until the load-complete listener sees sample 1 load with status 0, so
     * playClickSound is silent before that and after any failed load.
     */
    @JvmField var soundEnabled: Boolean = false
    lateinit var clickSound: SoundPool
    var clickSoundId: Int = 0
    /**
     * Items from the current pick still counted for upload: set to the number of items taken (at
     * most 9, or 1 for a single pick), minus one for each file over 5,000,000 bytes. Example:
     * three picked with one too large leaves 2.
     */
    @JvmField var pendingCount = 0
    lateinit var toast: Toast
    @JvmField var lastIndex: Int = 0

    /**
     * Both launchers are registered in onCreate, because registerForActivityResult must be called
     * before the activity is started; pickImage and pickVideo launch them later from clicks.
     */
    lateinit var pickImageLauncher: ActivityResultLauncher<Intent>
    lateinit var pickVideoLauncher: ActivityResultLauncher<Intent>

    /**
     * Each holder instance builds its own OkHttpClient, and the code here makes a fresh holder for
     * each request, so no client is shared between requests; the holder, with its activity field,
     * is handed to that request's callback.
     */
    inner class MessageListHolder {
        @JvmField val activity = this@Group_Create_Message_Activity
        val client = OkHttpClient()
    }

    inner class MessageHolder {
        @JvmField val activity = this@Group_Create_Message_Activity
        @JvmField val client = OkHttpClient()
    }

    inner class MessageIdHolder {
        @JvmField val activity = this@Group_Create_Message_Activity
        val client = OkHttpClient()
    }

    inner class VideoUploadHolder {
        @JvmField val activity = this@Group_Create_Message_Activity
        val client = OkHttpClient()
    }

    inner class ImageRetryHolder {
        @JvmField val activity = this@Group_Create_Message_Activity
        val client = OkHttpClient()
    }

    inner class ErrorHandlerHolder {
        @JvmField val activity = this@Group_Create_Message_Activity
        val client = OkHttpClient()
    }

    inner class DeleteMessageHolder {
        val client = OkHttpClient()

        /**
         * i only goes to the log and marks the caller: 1 cancel, 4 back, 5 destroy. Nothing is sent
         * until messageId has been assigned.
         */
        fun deleteMessage(i: Int) {
            Log.d("ooo", i.toString())
            if (!hasMessageId()) return
            // The form reuses getUserId and groupId from the pre-create request alongside
            // messageId.
            val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("user_id", getUserId())
                .addFormDataPart("message_id", messageId)
                .addFormDataPart("group_id", groupId)
                .build()
            val request = Request.Builder()
                .url(serverBaseUrl + "groups/messages/delete_message.php")
                .method("POST", requestBody)
                .build()

            // The call is queued and not awaited, so finishing right after cancel or back does not
            // wait for the delete's response.
            client.newCall(request).enqueue(EmptyCallback2())
        }
    }

    inner class ImageUploadHolder {
        @JvmField val activity = this@Group_Create_Message_Activity

        val client = OkHttpClient()

        /**
         * Runs on the caller's thread up to enqueue: prepareImageFile decodes, scales and writes
         * cacheDir/<index>_large.jpg before the request is built, and only the transfer is
         * asynchronous. messageId must be set by then, since reading an unset lateinit throws.
         */
        fun uploadLargeImage(uri: String, index: Int, pb: ProgressBar, iv: ImageView) {

            val fileName = "_$index"
            val file = prepareImageFile(uri, index, false)
            val extension = uri.substring(uri.lastIndexOf(".") + 1)
            // The extension comes from the picked path, while the uploaded bytes are JPEG.
            // Example: messageId "42", index 3 and "/dcim/a.png" give "42_3.png".
            val serverFileName = "${messageId}$fileName.$extension"

            val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(
                    "image", serverFileName, file!!.asRequestBody(
                        "image/*".toMediaTypeOrNull()
                    )
                )
                .build()

            val request = Request.Builder()
                .url(mediaServerUrl + "groups/messages/upload_large_message_image.php")
                .method("POST", requestBody)
                .build()

            client.newCall(request).enqueue(GroupImageUploadCallback(this, pb, iv))
        }

    }

    /**
     * finish is the enabled flag for the input controls. Slot 1's progress bar and percent text
     * are hidden whichever value is passed; its picture stays, like the other slots'.
     */
    fun setSendingEnabled(finish: Boolean) {
        runOnUiThread {
            messageEditText.isEnabled = finish
            sendMessageButton.isEnabled = finish
            progressBar1.visibility = View.GONE
            percentTextView1.visibility = View.GONE
            hashTagButton.isEnabled = finish
            clearImageButton.isEnabled = finish
            themeSpinner.isEnabled = finish
        }
    }

    /**
     * Crops to the centered square of the input and does no rounding. Example: 1200 x 800 gives
     * side 800 at x offset (1200 - 800) / 2 = 200, y offset 0.
     */
    class CircleTransform : Transformation {

        override fun transform(actualBitmap: Bitmap): Bitmap {
            val minLength = Math.min(actualBitmap.width, actualBitmap.height)
            val squaredBitmap = Bitmap.createBitmap(
                actualBitmap,
                (actualBitmap.width - minLength) / 2,
                (actualBitmap.height - minLength) / 2,
                minLength,
                minLength
            )
            // Picasso requires the source to be recycled when a transformation returns a different
            // bitmap; createBitmap can return the same object for an input that is already square,
            // and that one must not be recycled.
            if (squaredBitmap != actualBitmap) {
                actualBitmap.recycle()
            }
            return squaredBitmap
        }

        /**
         * Picasso folds this key into its cache key, so images with and without this
         * transformation are cached apart.
         */
        override fun key(): String {
            return "circle"
        }
    }

    /**
     * super is not called: back requests deletion of the draft, disables input and returns
     * "updatemessage" false to the message list.
     */
    override fun onBackPressed() {
        playClickSound()
        DeleteMessageHolder().deleteMessage(4)
        setSendingEnabled(false)
        SetResultRunnable(this, false).run()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.group_new_message_activity)
        // Adjust-resize fits the layout above the keyboard, state-visible opens the keyboard on
        // entry, and keep-screen-on holds the display on while this window is shown.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        messageEditText = findViewById(R.id.editText)
        messageEditText.dropDownVerticalOffset = 10
        messageEditText.dropDownHeight = 400
        // Threshold 1 starts suggestions after one typed character of the current token, and
        // SpaceTokenizer decides where that token begins and ends.
        messageEditText.threshold = 1
        messageEditText.setTokenizer(SpaceTokenizer())
        messageLayout = findViewById(R.id.linear2)
        actionLayout = findViewById(R.id.linear3)
        sendMessageButton = findViewById(R.id.buttonAddMessage)
        val cancelButton = findViewById<Button>(R.id.buttonCancel)
        val addImageButton = findViewById<Button>(R.id.addImageButton)
        val addVideoButton = findViewById<Button>(R.id.addVideoButton)
        hashTagButton = findViewById(R.id.buttonHashTag)
        clearImageButton = findViewById(R.id.buttonClearImage)
        mainProgressBar = findViewById(R.id.mainProgressBar)
        progressBar1 = findViewById(R.id.progressBar1)
        progressBar2 = findViewById(R.id.progressBar2)
        progressBar3 = findViewById(R.id.progressBar3)
        progressBar4 = findViewById(R.id.progressBar4)
        progressBar5 = findViewById(R.id.progressBar5)
        progressBar6 = findViewById(R.id.progressBar6)
        progressBar7 = findViewById(R.id.progressBar7)
        progressBar8 = findViewById(R.id.progressBar8)
        progressBar9 = findViewById(R.id.progressBar9)
        videoSymbol1 = findViewById(R.id.videoSymbol1)
        videoSymbol2 = findViewById(R.id.videoSymbol2)
        videoSymbol3 = findViewById(R.id.videoSymbol3)
        videoSymbol4 = findViewById(R.id.videoSymbol4)
        videoSymbol5 = findViewById(R.id.videoSymbol5)
        videoSymbol6 = findViewById(R.id.videoSymbol6)
        videoSymbol7 = findViewById(R.id.videoSymbol7)
        videoSymbol8 = findViewById(R.id.videoSymbol8)
        videoSymbol9 = findViewById(R.id.videoSymbol9)
        percentTextView1 = findViewById(R.id.percentTextView1)
        percentTextView2 = findViewById(R.id.percentTextView2)
        percentTextView3 = findViewById(R.id.percentTextView3)
        percentTextView4 = findViewById(R.id.percentTextView4)
        percentTextView5 = findViewById(R.id.percentTextView5)
        percentTextView6 = findViewById(R.id.percentTextView6)
        percentTextView7 = findViewById(R.id.percentTextView7)
        percentTextView8 = findViewById(R.id.percentTextView8)
        percentTextView9 = findViewById(R.id.percentTextView9)
        val userName = findViewById<TextView>(R.id.userName)
        userImage = findViewById(R.id.userImage)
        loadedContentImageView1 = findViewById(R.id.loadedContentImageView1)
        loadedContentImageView2 = findViewById(R.id.loadedContentImageView2)
        loadedContentImageView3 = findViewById(R.id.loadedContentImageView3)
        loadedContentImageView4 = findViewById(R.id.loadedContentImageView4)
        loadedContentImageView5 = findViewById(R.id.loadedContentImageView5)
        loadedContentImageView6 = findViewById(R.id.loadedContentImageView6)
        loadedContentImageView7 = findViewById(R.id.loadedContentImageView7)
        loadedContentImageView8 = findViewById(R.id.loadedContentImageView8)
        loadedContentImageView9 = findViewById(R.id.loadedContentImageView9)

        // Position 0 is an empty title, so spinner positions 1 to 17 line up with the numbered
        // theme strings.
        val themeTitles: Array<String> = arrayOf(
            "",
            resources.getString(R.string.theme_1_police),
            resources.getString(R.string.theme_2_radar),
            resources.getString(R.string.theme_3_crash),
            resources.getString(R.string.theme_4_danger),
            resources.getString(R.string.theme_5_repair),
            resources.getString(R.string.theme_6_closed),
            resources.getString(R.string.theme_7_weather),
            resources.getString(R.string.theme_8_help),
            resources.getString(R.string.theme_9_how),
            resources.getString(R.string.theme_10_conflict),
            resources.getString(R.string.theme_11_humor),
            resources.getString(R.string.theme_12_question),
            resources.getString(R.string.theme_13_search_witness),
            resources.getString(R.string.theme_14_buy_sell),
            resources.getString(R.string.theme_15_lost),
            resources.getString(R.string.theme_16_offtop),
            resources.getString(R.string.theme_17_ads)
        )

        val adapter = ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, themeTitles)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        themeSpinner = findViewById(R.id.themeSpinner)
        themeSpinner.adapter = adapter
        themeSpinner.onItemSelectedListener = ThemeSelectedListener(this)

        // Yes resets all nine slots: slot 1 keeps its visibility but loses its picture, slots 2 to
        // 9 and every bar, percent text and video marker are hidden, and the clear button hides
        // itself.
        clearImageButton.setOnClickListener {
            playClickSound()
            val imageZoomed = Dialog(this)
            with(imageZoomed) {
                setCancelable(true)
                setContentView(R.layout.custom_dialog_yes_no)
                show()
            }

            val yesButton: Button = imageZoomed.findViewById(R.id.btn_yes)
            yesButton.setOnClickListener {
                playClickSound()
                // Because slot 1 stays visible after this, the add-image click still asks for
                // confirmation before the next pick.
                loadedContentImageView1.setImageResource(0)
                progressBar1.visibility = View.GONE
                clearImageButton.visibility = View.GONE
                loadedContentImageView2.visibility = View.GONE
                loadedContentImageView3.visibility = View.GONE
                loadedContentImageView4.visibility = View.GONE
                loadedContentImageView5.visibility = View.GONE
                loadedContentImageView6.visibility = View.GONE
                loadedContentImageView7.visibility = View.GONE
                loadedContentImageView8.visibility = View.GONE
                loadedContentImageView9.visibility = View.GONE
                percentTextView1.visibility = View.GONE
                percentTextView2.visibility = View.GONE
                percentTextView3.visibility = View.GONE
                percentTextView4.visibility = View.GONE
                percentTextView5.visibility = View.GONE
                percentTextView6.visibility = View.GONE
                percentTextView7.visibility = View.GONE
                percentTextView8.visibility = View.GONE
                percentTextView9.visibility = View.GONE
                progressBar1.visibility = View.GONE
                progressBar2.visibility = View.GONE
                progressBar3.visibility = View.GONE
                progressBar4.visibility = View.GONE
                progressBar5.visibility = View.GONE
                progressBar6.visibility = View.GONE
                progressBar7.visibility = View.GONE
                progressBar8.visibility = View.GONE
                progressBar9.visibility = View.GONE
                videoSymbol1.visibility = View.GONE
                videoSymbol2.visibility = View.GONE
                videoSymbol3.visibility = View.GONE
                videoSymbol4.visibility = View.GONE
                videoSymbol5.visibility = View.GONE
                videoSymbol6.visibility = View.GONE
                videoSymbol7.visibility = View.GONE
                videoSymbol8.visibility = View.GONE
                videoSymbol9.visibility = View.GONE
                imageZoomed.dismiss()
            }

            val noButton: Button = imageZoomed.findViewById(R.id.btn_no)
            noButton.setOnClickListener {
                playClickSound()
                imageZoomed.dismiss()
            }
        }

        val policeCar = findViewById<TextView>(R.id.policeCar)
        val policeMan = findViewById<TextView>(R.id.policeMan)
        val policeRadar1 = findViewById<TextView>(R.id.policeRadar1)
        val policeRadar2 = findViewById<TextView>(R.id.policeRadar2)
        // Each of these four views inserts its own fixed string at selectionStart; each string
        // spans several UTF-16 chars, so one insert adds more than one char to the text.
        policeCar.setOnClickListener {
            val spannableString = SpannableString("\uD83D\uDE93")
            val startPosition = messageEditText.selectionStart
            messageEditText.text?.insert(startPosition, spannableString)
        }
        policeMan.setOnClickListener {
            val spannableString = SpannableString("\uD83D\uDC6E\u200D♂\uFE0F")
            val startPosition = messageEditText.selectionStart
            messageEditText.text?.insert(startPosition, spannableString)
        }
        policeRadar1.setOnClickListener {
            val spannableString = SpannableString("\uD83D\uDCF9")
            val startPosition = messageEditText.selectionStart
            messageEditText.text?.insert(startPosition, spannableString)
        }
        policeRadar2.setOnClickListener {
            val spannableString = SpannableString("\uD83D\uDCE1")
            val startPosition = messageEditText.selectionStart
            messageEditText.text?.insert(startPosition, spannableString)
        }

        val intent = intent

        // server defaults to 1; only 1 and 2 choose a host pair below.
        val server = intent.getIntExtra("server", 1)
        // groupid and groupname are required: !! throws if the starting intent lacks either,
        // before any of the setup that follows.
        groupId = intent.getStringExtra("groupid")!!
        groupName = intent.getStringExtra("groupname")!!
        val adminId = intent.getStringExtra("adminid")
        val userNameString = intent.getStringExtra("username")

        // Compares the device-derived id from getUserId with adminid; a missing adminid never
        // matches, giving 0.
        isAdmin = if (getUserId() == adminId) {
            1
        } else {
            0
        }

        messageEditText.requestFocus()

        val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        imm.showSoftInput(messageEditText, InputMethodManager.SHOW_IMPLICIT)

        clickSound = SoundPool.Builder().build()

        // Only sample 1 loading with status 0 turns sound on, and clickSound loads one sample
        // here. Any nonzero status turns sound off and shows a toast.
        clickSound.setOnLoadCompleteListener { _, sampleId, status ->
            if (sampleId == 1 && status == 0) {
                soundEnabled = true
            } else if (status != 0) {
                Toast.makeText(this, "Sound Pool fail", Toast.LENGTH_SHORT).show()
                soundEnabled = false
            }
        }

        // load is asynchronous: clickSoundId is returned at once, but playClickSound stays silent
        // until the listener above sets soundEnabled.
        clickSoundId = clickSound.load(this, R.raw.click, 1)

        val regRuDN = resources.getString(R.string.reg_ru)
        val x5xDN = resources.getString(R.string.x5x)
        val mediaServer1 = resources.getString(R.string.media_server_1)
        val mediaServer2 = resources.getString(R.string.media_server_2)

        // This when has no else, so the extra must be 1 or 2: any other value leaves serverBaseUrl
        // and mediaServerUrl unset, and the hashtag request built just after reads serverBaseUrl.
        when (server) {
            1 -> {
                serverBaseUrl = regRuDN
                mediaServerUrl = mediaServer1
            }
            2 -> {
                serverBaseUrl = x5xDN
                mediaServerUrl = mediaServer2
            }
        }

        val holder = MessageListHolder()

        // Posts user and group to load_hashtags.php; MessageListParseCallback receives the
        // response together with holder.
        val digestRequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("user_id", getUserId())
            .addFormDataPart("group_id", groupId)
            .addFormDataPart("control", "0")
            .addFormDataPart("return_coor", "0")
            .build()

        val messageListRequest = Request.Builder()
            .url(serverBaseUrl + "groups/hashtags/load_hashtags.php")
            .method("POST", digestRequestBody)
            .build()

        holder.client.newCall(messageListRequest).enqueue(MessageListParseCallback(holder))

        sendMessageButton.setOnClickListener(CreateMessageClickListener(this))

        cancelButton.setOnClickListener {
            playClickSound()
            DeleteMessageHolder().deleteMessage(1)
            setSendingEnabled(false)
            SetResultRunnable(this, false).run()
        }

        // When slot 1 already shows content, a yes/no dialog guards the new pick, since a returned
        // pick resets every slot; with slot 1 hidden the picker opens directly.
        addImageButton.setOnClickListener {
            if (loadedContentImageView1.visibility == View.VISIBLE) {
                val imageZoomed = Dialog(this)
                with(imageZoomed) {
                    setCancelable(true)
                    setContentView(R.layout.custom_dialog_yes_no)
                    show()
                }

                val yesButton: Button = imageZoomed.findViewById(R.id.btn_yes)
                yesButton.setOnClickListener {
                    playClickSound()
                    imageZoomed.dismiss()
                    clearImageButton.visibility = View.VISIBLE
                    pickImage()
                }

                val noButton: Button = imageZoomed.findViewById(R.id.btn_no)
                noButton.setOnClickListener {
                    playClickSound()
                    imageZoomed.dismiss()
                }
            } else {
                pickImage()
            }
        }

        // From TIRAMISU on, read access to videos is READ_MEDIA_VIDEO, before that
        // READ_EXTERNAL_STORAGE. Request code 909 routes a later grant to pickVideo in
        // onRequestPermissionsResult; a permission already granted opens the picker at once.
        addVideoButton.setOnClickListener {
            playClickSound()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        android.Manifest.permission.READ_MEDIA_VIDEO
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(android.Manifest.permission.READ_MEDIA_VIDEO), 909
                    )
                } else {
                    pickVideo()
                }
            } else {
                if (ContextCompat.checkSelfPermission(
                        this,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        this, arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE),
                        909
                    )
                } else {
                    pickVideo()
                }
            }
        }

        userName.text = userNameString

        // The avatar folder is the first three chars of the user id, so "abc123" loads
        // .../avatars/small/abc/abc123.jpg; an id shorter than three chars makes substring throw.
        val subId = getUserId().substring(0, 3)

        // NO_CACHE and NO_STORE skip Picasso's memory cache for lookup and for storage, so each
        // open fetches the avatar again; the placeholder shows until it arrives.
        Picasso.get().load("" + serverBaseUrl + "images/users/avatars/small/" + subId + "/" +
                "" + getUserId() + ".jpg").placeholder(R.drawable.empty_ava_comment)
            .priority(Picasso.Priority.LOW)
            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
            .transform(jp.wasabeef.picasso.transformations.CropCircleTransformation()).into(userImage)

        // Video results go to VideoPickResultCallback; image results are handled inline below.
        pickVideoLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            VideoPickResultCallback(this)
        )

        // Any result other than RESULT_OK, such as a cancelled picker, leaves the slots and
        // counters as they were.
        pickImageLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                clearImageButton.visibility = View.VISIBLE
                val data: Intent? = result.data
                pendingCount = 0
                retryCount = 0

                // A multi-select comes back in clipData and a single pick in data, so the two
                // branches each repeat the slot reset.
                if (data?.clipData != null) {
                    val imageUriArray: ArrayList<Uri> = ArrayList()
                    val multiple = data.clipData!!.itemCount
                    for (i in 0 until multiple) {
                        // Only the first 9 items are used, one per slot; extra items are looped
                        // over but ignored. index is 1-based, so item i lands in slot i + 1.
                        if (i < 9) {
                            pendingCount += 1
                            imageUriArray.add(data.clipData!!.getItemAt(i).uri)
                            val uri = pathOf(imageUriArray[i])
                            val index = i + 1

                            // The reset runs once, when the first item is handled, so each later
                            // item in the same pick fills slots that were just cleared. Slots 2 to
                            // 9 become INVISIBLE, which keeps their layout space.
                            if (index == 1) {
                                loadedContentImageView1.setPadding(15, 15, 15, 15)
                                progressBar1.visibility = View.VISIBLE
                                loadedContentImageView2.visibility = View.INVISIBLE
                                loadedContentImageView3.visibility = View.INVISIBLE
                                loadedContentImageView4.visibility = View.INVISIBLE
                                loadedContentImageView5.visibility = View.INVISIBLE
                                loadedContentImageView6.visibility = View.INVISIBLE
                                loadedContentImageView7.visibility = View.INVISIBLE
                                loadedContentImageView8.visibility = View.INVISIBLE
                                loadedContentImageView9.visibility = View.INVISIBLE
                                progressBar1.visibility = View.GONE
                                progressBar2.visibility = View.GONE
                                progressBar3.visibility = View.GONE
                                progressBar4.visibility = View.GONE
                                progressBar5.visibility = View.GONE
                                progressBar6.visibility = View.GONE
                                progressBar7.visibility = View.GONE
                                progressBar8.visibility = View.GONE
                                progressBar9.visibility = View.GONE
                                percentTextView1.visibility = View.GONE
                                percentTextView2.visibility = View.GONE
                                percentTextView3.visibility = View.GONE
                                percentTextView4.visibility = View.GONE
                                percentTextView5.visibility = View.GONE
                                percentTextView6.visibility = View.GONE
                                percentTextView7.visibility = View.GONE
                                percentTextView8.visibility = View.GONE
                                percentTextView9.visibility = View.GONE
                                listOf(videoSymbol1, videoSymbol2, videoSymbol3, videoSymbol4, videoSymbol5,
                                    videoSymbol6, videoSymbol7, videoSymbol8, videoSymbol9).forEach { it.visibility = View.GONE }
                            }

                            // The item's file (see pathOf). Items with no such file are still
                            // counted in pendingCount but get no preview and no upload.
                            val imgfile = File(uri)

                            if (imgfile.exists()) {
                                // The extension is everything after the last dot and is compared
                                // case-sensitively. Example: "/dcim/clip.mp4" gives "mp4"; a path
                                // with no dot gives the whole path, since lastIndexOf returns -1.
                                val ext = uri.substring(uri.lastIndexOf(".") + 1)
                                if (index == 1) {
                                    loadedContentImageView1.visibility = View.VISIBLE
                                    loadedContentImageView1.scaleType = ImageView.ScaleType.FIT_XY
                                    // Only slot 1 gets a preview load here; for still images the
                                    // other slots get their picture from uploadSmallImage, whose
                                    // later Picasso load into slot 1 replaces this one.
                                    Picasso.get().load(imgfile).resize(800, 800)
                                        .centerCrop().into(loadedContentImageView1)
                                    if (ext == "mp4") {
                                        videoSymbol1.visibility = View.VISIBLE
                                    }
                                } else {
                                    if (index == 2) {
                                        loadedContentImageView2.visibility = View.VISIBLE
                                        if (ext == "mp4") {
                                            videoSymbol2.visibility = View.VISIBLE
                                        }
                                    }  else if (index == 3) {
                                        loadedContentImageView3.visibility = View.VISIBLE
                                        if (ext == "mp4") {
                                            videoSymbol3.visibility = View.VISIBLE
                                        }
                                    }  else if (index == 4) {
                                        loadedContentImageView4.visibility = View.VISIBLE
                                        if (ext == "mp4") {
                                            videoSymbol4.visibility = View.VISIBLE
                                        }
                                    }  else if (index == 5) {
                                        loadedContentImageView5.visibility = View.VISIBLE
                                        if (ext == "mp4") {
                                            videoSymbol5.visibility = View.VISIBLE
                                        }
                                    }  else if (index == 6) {
                                        loadedContentImageView6.visibility = View.VISIBLE
                                        if (ext == "mp4") {
                                            videoSymbol6.visibility = View.VISIBLE
                                        }
                                    }  else if (index == 7) {
                                        loadedContentImageView7.visibility = View.VISIBLE
                                        if (ext == "mp4") {
                                            videoSymbol7.visibility = View.VISIBLE
                                        }
                                    }  else if (index == 8) {
                                        loadedContentImageView8.visibility = View.VISIBLE
                                        if (ext == "mp4") {
                                            videoSymbol8.visibility = View.VISIBLE
                                        }
                                    }  else if (index == 9) {
                                        loadedContentImageView9.visibility = View.VISIBLE
                                        if (ext == "mp4") {
                                            videoSymbol9.visibility = View.VISIBLE
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Input is locked before the uploads below start; updateProgressOnUiThread
                    // unlocks it once every slot's progress display is hidden.
                    if (pendingCount != 0) {
                        setSendingEnabled(false)
                    }
                    var uploadStarted = false
                    // A second pass applies the size cap: File.length() is 0 for a missing file,
                    // so such items pass the cap but are skipped by the exists() check.
                    for (i in 0 until imageUriArray.size) {
                        val uri = pathOf(imageUriArray[i])
                        val imgfile = File(uri)
                        val size = imgfile.length()
                        if (i < 9) {
                            // Example: a 6,000,000-byte photo is over the cap, so pendingCount
                            // drops by one, a toast shows, and neither copy is uploaded.
                            if (size > 5000000) {
                                pendingCount -= 1
                                showMessage(resources.getString(R.string.too_large_uploading_file))
                            } else {
                                if (imgfile.exists()) {
                                    val ext = uri.substring(uri.lastIndexOf(".") + 1)
                                    if (ext == "mp4") {
                                        // all picked videos are compressed together, started once from the first item
                                        if (i == 0) {
                                            // List videos
                                            val videoUriArray: ArrayList<Uri> = ArrayList()
                                            // Collects every mp4 among the first nine items that
                                            // is at most 25,000,000 bytes, so one compression run
                                            // covers the whole batch.
                                            for (i3 in 0 until multiple) {
                                                if (i3 < 9) {
                                                    val res = pathOf(imageUriArray[i3])
                                                    val vid = File(res)
                                                    val ex = res.substring(res.lastIndexOf(".") + 1)
                                                    if (ex == "mp4" && vid.length() <= 25000000) {
                                                        videoUriArray.add(imageUriArray[i3])
                                                    }
                                                }
                                            }

                                            // Both sizes come from the system display's width, so
                                            // a 1080-pixel-wide screen gives 1020 and 1120. The
                                            // listener gets index 0 and slot 1's percent text;
                                            // getProgressBar and getLoadedImageView map 0 to slot
                                            // 1, so each finished video uploads as messageId_0
                                            // plus its extension, using slot 1's bar.
                                            this@Group_Create_Message_Activity.compressVideos(
                                                this,
                                                this,
                                                videoUriArray,
                                                Resources.getSystem().displayMetrics.widthPixels - 60,
                                                Resources.getSystem().displayMetrics.widthPixels + 40,
                                                0,
                                                percentTextView1
                                            )
                                            uploadStarted = true
                                        }
                                    } else {
                                        // Each still image is uploaded twice: the 1800-capped copy
                                        // and the 1000 x 1000 square, each written to its own
                                        // cache file for <index>.
                                        ImageUploadHolder().uploadLargeImage(uri, index = i + 1,
                                            pb = getProgressBar(i + 1), iv = getLoadedImageView(i + 1))
                                        // Runs right after the large upload is queued, so both
                                        // requests for one slot are in flight together;
                                        // uploadSmallImage also makes the slot's progress bar
                                        // visible.
                                        uploadSmallImage(i + 1, uri)
                                        uploadStarted = true
                                    }
                                }
                            }
                        }
                    }
                    // Nothing accepted was sent, so input comes back at once.
                    if (!uploadStarted) setSendingEnabled(true)
                } else if (data?.data != null) {
                    // A single pick always counts as one item, in slot 1.
                    pendingCount = 1
                    val imageUri = data.data
                    loadedContentImageView1.setPadding(15, 15, 15, 15)
                    progressBar1.visibility = View.VISIBLE
                    loadedContentImageView2.visibility = View.INVISIBLE
                    loadedContentImageView3.visibility = View.INVISIBLE
                    loadedContentImageView4.visibility = View.INVISIBLE
                    loadedContentImageView5.visibility = View.INVISIBLE
                    loadedContentImageView6.visibility = View.INVISIBLE
                    loadedContentImageView7.visibility = View.INVISIBLE
                    loadedContentImageView8.visibility = View.INVISIBLE
                    loadedContentImageView9.visibility = View.INVISIBLE
                    progressBar1.visibility = View.GONE
                    progressBar2.visibility = View.GONE
                    progressBar3.visibility = View.GONE
                    progressBar4.visibility = View.GONE
                    progressBar5.visibility = View.GONE
                    progressBar6.visibility = View.GONE
                    progressBar7.visibility = View.GONE
                    progressBar8.visibility = View.GONE
                    progressBar9.visibility = View.GONE
                    percentTextView1.visibility = View.GONE
                    percentTextView2.visibility = View.GONE
                    percentTextView3.visibility = View.GONE
                    percentTextView4.visibility = View.GONE
                    percentTextView5.visibility = View.GONE
                    percentTextView6.visibility = View.GONE
                    percentTextView7.visibility = View.GONE
                    percentTextView8.visibility = View.GONE
                    percentTextView9.visibility = View.GONE
                    listOf(videoSymbol1, videoSymbol2, videoSymbol3, videoSymbol4, videoSymbol5,
                        videoSymbol6, videoSymbol7, videoSymbol8, videoSymbol9).forEach { it.visibility = View.GONE }
                    // imageUri is non-null here, as the branch condition checked.
                    val uri = pathOf(imageUri!!)
                    val imgfile = File(uri)
                    if (imgfile.exists()) {
                        val ext = uri.substring(uri.lastIndexOf(".") + 1)
                        if (ext == "mp4") {
                            videoSymbol1.visibility = View.VISIBLE
                        }
                        loadedContentImageView1.visibility = View.VISIBLE
                        loadedContentImageView1.scaleType = ImageView.ScaleType.FIT_XY
                        Picasso.get().load(imgfile).resize(800, 800).centerCrop()
                            .into(loadedContentImageView1)
                    }

                    val size = imgfile.length()

                    // Same 5,000,000-byte cap as the multi-pick; this branch does not call
                    // setSendingEnabled(false), so input stays enabled during the upload.
                    if (size > 5000000) {
                        pendingCount -= 1
                        showMessage(resources.getString(R.string.too_large_uploading_file))
                    } else {
                        if (imgfile.exists()) {
                            val ext = uri.substring(uri.lastIndexOf(".") + 1)
                            // A single mp4 gets its preview and video marker above but is neither
                            // compressed nor uploaded by this branch.
                            if (ext != "mp4") {
                                ImageUploadHolder().uploadLargeImage(uri, 1, getProgressBar(1), getLoadedImageView(1))
                                uploadSmallImage(1, uri)
                            }
                        }
                    }
                }
            }
        }

        hashTagButton.setOnClickListener {
            playClickSound()

            // An empty field gets the mark at 0; otherwise it goes in at selectionStart, the
            // cursor position.
            messageEditText.text?.insert(if (messageEditText.text.isNullOrEmpty()) { 0 }
            else messageEditText.selectionStart,"#")
        }

        // The pre-create request is sent last in onCreate, and MessageIdParseCallback receives its
        // response with holder2. It carries the group name, the admin flag and the chosen media
        // server URL.
        val holder2 = MessageIdHolder()

        val idRequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("user_id", getUserId())
            .addFormDataPart("group_id", groupId)
            .addFormDataPart("group_name", groupName)
            .addFormDataPart("admin_message", isAdmin.toString())
            .addFormDataPart("media_server", mediaServerUrl)
            .build()

        val messageIdRequest = Request.Builder()
            .url(serverBaseUrl + "groups/messages/pre_create_message.php")
            .method("POST", idRequestBody)
            .build()

        holder2.client.newCall(messageIdRequest).enqueue(MessageIdParseCallback(holder2))
    }

    /**
     * super.onDestroy runs first; the delete is then only queued, and the SoundPool is released,
     * so no click sound can play after this.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!messageSent) {
            DeleteMessageHolder().deleteMessage(5)
        }
        clickSound.release()
    }

    /**
     * The bitrate factor drops as the larger of the two sizes passes each threshold. The two
     * scaled values are rounded down to multiples of 16 and ordered so the larger becomes
     * bitrateWidth, and both go into the compressor's Configuration with a VideoCompressListener
     * bound to i and textView.
     */
    fun compressVideos(context: Context, activity: Activity, videoArray: ArrayList<Uri>, widthScreen: Int, heightScreen: Int, i: Int, textView: TextView) {

        val bitrate: Double =
            when {
                widthScreen >= 3840 || heightScreen >= 3840 ->
                { // 4k
                    0.2
                }
                widthScreen >= 1920 || heightScreen >= 1920 ->
                { // hd+
                    0.5
                }
                widthScreen >= 1280 || heightScreen >= 1280 ->
                { // hd-
                    0.75
                }
                widthScreen >= 960 || heightScreen >= 960 ->
                { // sd
                    0.95
                }
                else ->
                { // sd-
                    0.9
                }
            }

        // Worked example from a 1080-pixel screen: 1020 and 1120 select 0.95. Width gives 1020 * 2
        // * 0.95 / 32 = 60.56, truncated to 60, times 16 is 960; height gives 1120 * 0.95 / 32 =
        // 33.25, so 33 * 16 = 528. 528 is not above 960, so no swap.
        var bitrateWidth = (widthScreen * 2 * bitrate / 32).toInt() * 16
        var bitrateHeight = (heightScreen * bitrate / 32).toInt() * 16
        if (bitrateHeight > bitrateWidth) {
            val sw = bitrateWidth
            bitrateWidth = bitrateHeight
            bitrateHeight = sw
        }

        val compressionListener: VideoCompressListener = VideoCompressListener(this, i, activity, textView)

        // The two computed values are passed last, height value first, as Doubles.
        val config: Configuration = Configuration(
            VideoQuality.VERY_LOW,
            30,
            false,
            250,
            false,
            true,
            bitrateHeight.toDouble(),
            bitrateWidth.toDouble()
        )

        // All videos in videoArray go through one start call and report to the same listener, so
        // they share one percent text.
        VideoCompressor.start(context, videoArray, false, Environment.DIRECTORY_MOVIES, compressionListener, config)
    }

    /**
     * Request codes match those passed to requestPermissions: 808 reopens the image picker and 909
     * the video picker. An empty grantResults, as when the request is interrupted, or a denial
     * opens nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            808 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickImage()
                }
                return
            }
            909 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickVideo()
                }
                return
            }
        }
    }

    /**
     * With jpac true, writes the centered square of the image scaled to 1000 x 1000 at JPEG
     * quality 20; with jpac false, keeps the aspect ratio, caps the longer side at 1800 and writes
     * at quality 40. The work is synchronous on the caller's thread. On any exception, including a
     * null decode, the partly written file is deleted and the same File object is still returned.
     */
    fun prepareImageFile(path: String, index: Int, jpac: Boolean): File? {
        var file: File? = null
        try {
            // The output path depends on index and mode: the square goes to cacheDir/<index>.jpg and
            // the large copy to cacheDir/<index>_large.jpg, so a later call with the same index and
            // mode overwrites the earlier file.
            val imagePath = this.cacheDir.toString() + File.separator + "$index" + (if (jpac) "" else "_large") + ".jpg"
            file = File(imagePath)

            var bitmap: Bitmap?
            if (jpac) {
                val decodedBitmap = BitmapFactory.decodeFile(path)

                // Example: 1200 x 800 crops 800 x 800 from x 200, and the scale then enlarges it
                // to 1000 x 1000; a 600 x 600 image is enlarged the same way.
                val minLength = Math.min(decodedBitmap.width, decodedBitmap.height)
                val squaredBitmap = Bitmap.createBitmap(
                    decodedBitmap,
                    (decodedBitmap.width - minLength) / 2,
                    (decodedBitmap.height - minLength) / 2,
                    minLength,
                    minLength
                )
                if (squaredBitmap != decodedBitmap) {
                    decodedBitmap.recycle()
                }

                bitmap = Bitmap.createScaledBitmap(
                    squaredBitmap,
                    1000,
                    1000, false
                )
            } else {
                val actualBitmap = BitmapFactory.decodeFile(path)
                bitmap = actualBitmap
                // Images with both sides at most 1800 are compressed at their own size. Example:
                // 1600 x 1200 stays 1600 x 1200.
                if (bitmap.width > 1800 || bitmap.height > 1800 ) {
                    if (bitmap.width > bitmap.height) {
                        // Landscape: width becomes 1800 and height keeps the ratio. Example: 4000
                        // x 3000 has ratio 1.333, so 1800 / 1.333 = 1350, giving 1800 x 1350;
                        // portrait 3000 x 4000 likewise gives 1350 x 1800, and 2000 x 2000 gives
                        // 1800 x 1800.
                        val scaledHeight = (1800.toDouble() / (bitmap.width.toDouble() / bitmap.height.toDouble())).roundToInt()
                        bitmap = Bitmap.createScaledBitmap(
                            bitmap,
                            1800,
                            scaledHeight,
                            false
                        )
                    } else if (bitmap.height > bitmap.width) {
                        val scaledWidth = (1800.toDouble() / (bitmap.height.toDouble() / bitmap.width.toDouble())).roundToInt()
                        bitmap = Bitmap.createScaledBitmap(
                            bitmap,
                            scaledWidth,
                            1800,
                            false
                        )
                    } else {
                        bitmap = Bitmap.createScaledBitmap(
                            bitmap,
                            1800,
                            1800,
                            false
                        )
                    }
                }
            }

            // Compression goes into memory first and the bytes are written in one call; a failure
            // while writing is caught below and deletes the file.
            val baos = ByteArrayOutputStream()
            if (jpac) {
                bitmap!!.compress(Bitmap.CompressFormat.JPEG, 20, baos)
            } else {
                bitmap!!.compress(Bitmap.CompressFormat.JPEG, 40, baos)
            }

            val img = baos.toByteArray()
            val out = FileOutputStream(file)

            out.write(img)
            out.flush()
            out.close()

            return file
        } catch (et: Exception) {
            et.printStackTrace()
            file?.delete()
        }

        return file
    }

    fun playClickSound() {
        if (soundEnabled) {
            // Left and right volume 0.12, priority 1, loop 0 for a single play, and rate 1f for
            // normal speed.
            clickSound.play(clickSoundId, 0.12f, 0.12f, 1, 0, 1f)
        }
    }

    class SpaceTokenizer : MultiAutoCompleteTextView.Tokenizer {
        /**
         * Both branches return cursor - 1 when cursor is above 0, so the token always starts at
         * the char just before the cursor, separator or not; at cursor 0 it returns 0. Example:
         * "hi #r" with the cursor at 5 gives 4.
         */
        override fun findTokenStart(text: CharSequence, cursor: Int): Int {
            var i: Int = cursor
            if (i > 0) {
                if (text[i - 1] != ' ' && text[i - 1] != '\n') {
                    return i - 1
                }
                i--
            }
            return i
        }

        /**
         * Scans forward to the first space or newline at or after cursor; with none, the token
         * runs to the end. Example: "#road trip" from 0 gives 5.
         */
        override fun findTokenEnd(text: CharSequence, cursor: Int): Int {
            var i = cursor
            val length = text.length
            while (i < length) {
                if (text[i] == ' ' || text[i] == '\n') return i
                i++
            }
            return length
        }

        override fun terminateToken(text: CharSequence): CharSequence {
            // Trailing spaces are skipped first, so i stops after the last char that is not a
            // space; text whose last such char is a newline comes back unchanged. Plain text
            // otherwise gets one space appended, so "#road" becomes "#road ".
            var i = text.length
            while (i > 0 && text[i - 1] == ' ') i--
            if (i > 0 && (text[i - 1] == ' ' || text[i - 1] == '\n')) {
                return text
            } else {
                if (text is Spanned) {
                    var sp = SpannableString("")
                    if (i > 0 && text[i - 1] == ' ') {
                        sp = SpannableString("$text ")
                    } else if (i > 0) {
                        i--
                        if (text[i] == '\n') {
                            sp = SpannableString("$text\n")
                        }
                    }
                    TextUtils.copySpansFrom(
                        text, 0, text.length, Any::class.java, sp, 0
                    )
                    return sp
                } else {
                    return if (i > 0 && text[i - 1] == ' ') {
                        "$text "
                    } else {
                        "$text "
                    }
                }
            }
        }
    }

    /**
     * Posts the toast to the main thread, so the network callbacks can report through it.
     */
    fun showMessage(message: String) {
        runOnUiThread {
            Toast.makeText(
                this,
                message,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Every request and the avatar path use this device-derived value from DeviceInfo as the user
     * id.
     */
    fun getUserId(): String {
        return DeviceInfo.getAltDeviceCode(contentResolver)
    }

    /**
     * Does nothing when the file is missing. Otherwise it shows the picked file as the slot's
     * preview, makes the slot's bar visible, writes the 1000 x 1000 square to cacheDir/<index>.jpg
     * and posts it to upload_small_message_image.php; GroupImageSendCallback gets the holder, bar,
     * uri, index and view of this slot.
     */
    fun uploadSmallImage(index: Int, uri: String) {
        val imageFile = File(uri)
        if (imageFile.exists()) {
            // CircleTransform crops to the centered square; the 1000 x 1000 upload below is made
            // from the file, not from this view.
            Picasso.get().load(imageFile).placeholder(R.drawable.empty)
                .transform(CircleTransform()).into(getLoadedImageView(index))

            val holder = ImageRetryHolder()
            val pb = getProgressBar(index)
            val cLIV = getLoadedImageView(index)

            val fileName = "_$index"

            runOnUiThread {
                pb.visibility = View.VISIBLE
            }

            val file = prepareImageFile(uri, index, true)
            val extension = uri.substring(uri.lastIndexOf(".") + 1)
            // Same naming as the large copy, so a slot's large and square uploads share the name
            // messageId_<index>.<ext> and go to different endpoints. Example: "42" and slot 2 of
            // "/dcim/b.jpg" give "42_2.jpg" for both.
            val serverFileName = "${messageId}$fileName.$extension"

            val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(
                    "image", serverFileName, file!!.asRequestBody(
                        "image/*".toMediaTypeOrNull()
                    )
                )
                .build()

            val request = Request.Builder()
                .url(mediaServerUrl + "groups/messages/upload_small_message_image.php")
                .method("POST", requestBody)
                .build()

            holder.client.newCall(request).enqueue(GroupImageSendCallback(holder, pb, uri, index, cLIV))
        }
    }

    /**
     * Posts the file at uri unchanged as the "video" part, with no cache copy as still images get.
     * Index 0, which VideoCompressListener sends, falls back to slot 1's bar, view and marker
     * through the when below and the getters.
     */
    fun uploadVideo(index: Int, uri: String) {
        val imageFile = File(uri)
        if (imageFile.exists()) {
            val holder = VideoUploadHolder()
            val pb = getProgressBar(index)
            val cLIV = getLoadedImageView(index)
            val videoSymbolHidden = when (index) {
                1 -> videoSymbol1
                2 -> videoSymbol2
                3 -> videoSymbol3
                4 -> videoSymbol4
                5 -> videoSymbol5
                6 -> videoSymbol6
                7 -> videoSymbol7
                8 -> videoSymbol8
                9 -> videoSymbol9
                else -> videoSymbol1
            }

            val fileName = "_$index"

            runOnUiThread {
                pb.visibility = View.VISIBLE
            }

            val file = File(uri)
            val extension = uri.substring(uri.lastIndexOf(".") + 1)
            val serverFileName = "${messageId}$fileName.$extension"

            // Example: messageId "42", index 0 and a path ending ".mp4" give "42_0.mp4".
            val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(
                    "video", serverFileName, file.asRequestBody(
                        "video/*".toMediaTypeOrNull()
                    )
                )
                .build()

            val request = Request.Builder()
                .url(mediaServerUrl + "groups/messages/upload_message_video.php")
                .method("POST", requestBody)
                .build()

            // VideoSendCallback receives the slot's bar, view and video marker.
            holder.client.newCall(request).enqueue(VideoSendCallback(holder, pb, cLIV, videoSymbolHidden))
        }
    }

    @Throws(IOException::class)
    fun uploadVideoThumbnail(index: Int, uri: String) {

        val imageFile = File(uri)
        if (imageFile.exists()) {

            val mediaMetadataRetriever = MediaMetadataRetriever()
            var bitmap: Bitmap? = null

            // getFrameAtTime takes microseconds, so 5 picks the frame nearest the start. Failures
            // are logged and leave bitmap null, and then no thumbnail is made.
            try {
                mediaMetadataRetriever.setDataSource(uri)

                // take frame of video from a time
                bitmap = mediaMetadataRetriever.getFrameAtTime(5)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                mediaMetadataRetriever.release()
            }
            if (bitmap == null) return

            // This is the same cacheDir/<index>.jpg that prepareImageFile writes for the square
            // copy, so the thumbnail and any square for this index overwrite each other.
            val imagePath = this.cacheDir.toString() + File.separator + "$index.jpg"

            val file = File(imagePath)

            val baos = ByteArrayOutputStream()
            // bitmap is non-null here because of the early return above.
            bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            val data = baos.toByteArray()

            val fos = FileOutputStream(file)
            fos.write(data)
            fos.flush()
            fos.close()

            // Used only to take the extension, which for this cache file is always "jpg", so the
            // server name is messageId_<index>.jpg.
            val uriFile = Uri.fromFile(file).toString()

            Picasso.get().load(file).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .priority(Picasso.Priority.LOW)
                .transform(CircleTransform()).into(getLoadedImageView(index))

            val holder = ErrorHandlerHolder()

            val fileName = "_$index"

            // prepareImageFile reads this file and, with jpac true, writes the square back to the
            // same cacheDir/<index>.jpg, replacing the quality-100 frame.
            val _file = prepareImageFile(file.path, index, true)
            val extension = uriFile.substring(uriFile.lastIndexOf(".") + 1)
            val serverFileName = "${messageId}$fileName.$extension"

            val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(
                    "image", serverFileName, _file!!.asRequestBody(
                        "image/*".toMediaTypeOrNull()
                    )
                )
                .build()

            val request = Request.Builder()
                .url(mediaServerUrl + "groups/messages/upload_small_message_image.php")
                .method("POST", requestBody)
                .build()

            // GroupCreateErrorCallback receives only the holder, so this method hands no slot bar
            // or view to the request.
            holder.client.newCall(request).enqueue(GroupCreateErrorCallback(holder))
        }
    }

    /**
     * Maps slot numbers 1 to 9 to their bars; any other number, including the 0 that video uploads
     * use, gives slot 1.
     */
    fun getProgressBar(i: Int) : ProgressBar {
        return when (i) {
            1 -> progressBar1
            2 -> progressBar2
            3 -> progressBar3
            4 -> progressBar4
            5 -> progressBar5
            6 -> progressBar6
            7 -> progressBar7
            8 -> progressBar8
            9 -> progressBar9
            else -> progressBar1
        }
    }

    /**
     * Same mapping as getProgressBar: 1 to 9 pick their slot, anything else gives slot 1.
     */
    fun getLoadedImageView(i: Int): ImageView {
        return when (i) {
            1 -> loadedContentImageView1
            2 -> loadedContentImageView2
            3 -> loadedContentImageView3
            4 -> loadedContentImageView4
            5 -> loadedContentImageView5
            6 -> loadedContentImageView6
            7 -> loadedContentImageView7
            8 -> loadedContentImageView8
            9 -> loadedContentImageView9
            else -> loadedContentImageView1
        }
    }

    /**
     * The file behind a picked item: a gallery's content URI is looked up in its "_data" column,
     * as the video pick does; a file URI gives its own path.
     */
    fun pathOf(uri: Uri): String {
        contentResolver.query(uri, arrayOf("_data"), null, null, null)?.use {
            if (it.moveToFirst()) return it.getString(0)
        }
        return uri.path.toString()
    }

    /**
     * True once no slot shows an upload's progress bar or percent text, the state that the send
     * click waits for.
     */
    fun uploadsEnded() = (1..9).all { getProgressBar(it).visibility != View.VISIBLE } &&
        listOf(percentTextView1, percentTextView2, percentTextView3, percentTextView4, percentTextView5,
            percentTextView6, percentTextView7, percentTextView8, percentTextView9).all { it.visibility != View.VISIBLE }

    /**
     * Reflects whether the lateinit messageId has been assigned; reading messageId before that
     * throws UninitializedPropertyAccessException.
     */
    private fun hasMessageId() = ::messageId.isInitialized

    /**
     * ACTION_PICK filtered to image MIME types; the result goes to the handler registered in
     * onCreate.
     */
    fun pickImage() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        pickImageLauncher.launch(intent)
    }

    /**
     * Same as pickImage for video MIME types; the result goes to VideoPickResultCallback.
     */
    fun pickVideo() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "video/*"
        pickVideoLauncher.launch(intent)
    }
}
