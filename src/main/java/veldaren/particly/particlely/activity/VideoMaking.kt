/*
 * Shows a template's sample clip, lets the user replace the template's images and fill in its text
 * entries, and renders a new MP4 with FFmpegKit from argument lists stored in the template's
 * python.json. onCreate reads the template from the "video_object" extra and takes the unpacked
 * folder name from its zip name. It then starts GetImageListFromJSON, which fills
 * pythonJsonObject, imageList and the shared textArray in the background. An export runs
 * saveVideo, then no_watermarks_command, then fire_Command; the success callback posts
 * MyRunnableTask, which opens VideoPreview at once if the activity is resumed, or else leaves
 * isCraftingDone for onResume. A build reads pythonJsonObject, so it needs the JSON task to have
 * run, and the picker, the cropper and the text dialog all change entries that the next build
 * reads.
 */
package veldaren.particly.particlely.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.MediaPlayer
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.appizona.yehiahd.fastsave.FastSave
import com.arthenica.ffmpegkit.ExecuteCallback
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.LogCallback
import com.arthenica.ffmpegkit.ReturnCode
import com.arthenica.ffmpegkit.SessionState
import com.arthenica.ffmpegkit.StatisticsCallback
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.ads.AdsLoader
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.gson.Gson
import com.theartofdev.edmodo.cropper.CropImage

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.math.BigDecimal
import java.math.BigInteger
import java.util.ArrayList
import java.util.Objects

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import veldaren.particly.particlely.R
import veldaren.particly.particlely.adapter.MasterImageList
import veldaren.particly.particlely.adapter.TextAdapter
import veldaren.particly.particlely.databinding.VeldarenVideoMakingBinding
import veldaren.particly.particlely.globals.MyApplication
import veldaren.particly.particlely.models.ModelCommandImages
import veldaren.particly.particlely.models.ModelStaticInputs
import veldaren.particly.particlely.models.ModelVideoList

class VideoMaking : AppCompatActivity() {

    /**
     * The template, parsed with Gson from the "video_object" extra in onCreate, onResume and
     * onStart. Its zip name gives unZipFileName, and moveToNext serializes it again for
     * VideoPreview.
     */
    var videoObject: ModelVideoList? = null
    /**
     * The template folder with a trailing separator; replace2 puts it in place of "{folder_path}"
     * and appends one more separator.
     */
    var fontFilePath: String? = null


    /**
     * Created by addBannerAds, and only while the banner container is still empty.
     */
    var mAdView: AdView? = null

    /**
     * Only stored here; imageList and textArray stay empty until the task has run its two steps.
     */
    private var imageListFromJSONTask: GetImageListFromJSON? = null
    /**
     * The same list instance is handed to MasterImageList, so adding entries or changing an
     * entry's imgPathExtra and then calling notifyDataSetChanged is all the adapter needs. The
     * command builders read these entries in list order.
     */
    var imageList = arrayListOf<ModelCommandImages>()

    var exoPlayerView: PlayerView? = null
    /**
     * Built in onCreate before the first initializeExoPlayer call; buildLocalMediaSource needs it
     * on every prepare.
     */
    lateinit var dataSourceFactory: DataSource.Factory
    var adsLoader: AdsLoader? = null
    /**
     * Id of the current FFmpegKit session. Each cancel call here checks for 0 first and treats it
     * as "no session".
     */
    var executionId: Long = 0

    /**
     * Assigned on the background thread by GetImageListFromJSON, and read by both command
     * builders. Reading it before that throws, and the builders' try blocks catch the exception.
     */
    lateinit var pythonJsonObject: JSONObject

    lateinit var masterImageList: MasterImageList

    /**
     * The output file name, also handed to VideoPreview as "fileName".
     */
    var destinationVideoFileName = ""

    var pattern = "\\btime=\\b\\d\\d:\\d\\d:\\d\\d.\\d\\d"

    lateinit var mBinding: VeldarenVideoMakingBinding
    /**
     * In milliseconds. The loader sets it from "video.duration", and fire_Command overwrites it
     * with the length of output.mp4 before a run. It is the denominator of the progress
     * percentage, and a value of 0 turns progress updates off.
     */
    var videoDuration = 0.toLong()
    /**
     * Player position saved on pause; playPausePlayer(true) seeks back to it.
     */
    var pause_dur: Long = 0

    /**
     * Shake animation, played on the export overlay whenever a touch is blocked during an export.
     */
    lateinit var mAnimation: Animation

    /**
     * Set by the loader to the index of the last text entry.
     */
    var position = 0
    /**
     * Index into imageList of the slot being replaced; beginCrop and onActivityResult use it after
     * the picker and crop screens return.
     */
    var selectedImagePosition = 0

    var isOnPause = false

    /**
     * Not the same as isPlaying(): this flag only tells playPausePlayer(true) to prepare the media
     * source again before it resumes. onResume, fire_Command and the viewMain click clear it.
     */
    @JvmField
    var isPlaying = true

    /**
     * The template zip's name without its extension, for example "abc" for "abc.zip"; it names the
     * template's folder under getFilePath.
     */
    var unZipFileName = ""
    var pythonFilePath = ""
    /**
     * The template's sample clip, output.mp4 in the template folder. The player shows it, and
     * fire_Command uses its length for progress.
     */
    var outputVideoFilePath = ""
    /**
     * Full path of the rendered file. A build fills it, the success callback scans it, and
     * moveToNext passes it on as "filePath".
     */
    var videoDestinationPath = ""

    /**
     * Static inputs appended by the command builders, each with a path inside the template folder
     * and its own prefix and postfix arguments.
     */
    var videoList: ArrayList<ModelStaticInputs> = ArrayList()
    /**
     * When not empty, watermarks_command reads the "i" and "o" arrays in place of "r".
     */
    var stringToCompare = ""

    /**
     * Set during a build to the path of the first entry in videoList.
     */
    var backgroundVideoPath = ""

    /**
     * Posted to myHandler 500 ms after FFmpeg reports success.
     */
    var mRunnable: Runnable? = MyRunnableTask()
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, which
     * is the main thread, so the runnables it runs can touch views.
     */
    val myHandler = Handler()

    /**
     * Seek offset written as "-ss" before the extra input; used only when extraInputPath is set.
     */
    var extraInputStart = ""
    /**
     * Optional extra input. When it is set, no_watermarks_command adds it with "-i", reads
     * "i"/"ke" in place of "r"/"mu", adds the "o"/"sh" arguments and leaves out "-c:a copy".
     */
    var extraInputPath = ""

    /**
     * True between onResume and onPause. MyRunnableTask checks it to decide whether to open
     * VideoPreview right away.
     */
    var isRunning = true
    /**
     * Set when an export finishes while the activity is paused; onResume then clears it and calls
     * moveToNext.
     */
    var isCraftingDone = false

    /**
     * Created by initializeExoPlayer, which onCreate, onStart and onResume all call.
     */
    lateinit var simpleExoPlayer: SimpleExoPlayer
    // Set once the player is released, so that initializeExoPlayer builds a new one.
    var isPlayerReleased = false

    companion object {
        /**
         * The latest VideoMaking, set in onCreate; initializeExoPlayer builds the player with it
         * as the context.
         */
        lateinit var setting_activity: Activity

        /**
         * The template's "texts" array, shared statically. The loader adds "replaced_value" and
         * date fields to each entry, OpenTextPicker writes the user's text into it, and replace2
         * applies each replace_key/replaced_value pair.
         */
        @JvmField
        var textArray: JSONArray? = null
        /**
         * Set when the template has text entries or when the text dialog is confirmed. It makes
         * no_watermarks_command read "mu", "ke" and "sh" in place of "r", "i" and "o".
         */
        @JvmField
        var isText: Boolean = false
        /**
         * The latest instance, set in onCreate; onDestroy, the back dialog and the watermark step
         * in onCreate read it.
         */
        lateinit var videoMaking: VideoMaking

        /**
         * Request code of the image picker; onActivityResult matches it before it starts cropping.
         */
        const val REQUEST_PICK = 9162

        /**
         * Writes bmp as a PNG and returns the same File. The quality of 100 has no effect because
         * PNG is lossless. A null bmp throws; an IOException is printed and the File is still
         * returned, so the return value does not show whether the write worked.
         */
        @JvmStatic
        fun saveImageToGallery(fileName: File?, bmp: Bitmap?): File? {
            if (bmp == null) throw IllegalArgumentException("bmp should not be null")
            try {
                val out = FileOutputStream(fileName)
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
                out.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return fileName
        }

        /**
         * Turns a document, content or file Uri into a filesystem path, or returns null. Document
         * Uris are handled by authority: external storage ids build a path from the volume and the
         * relative part, download ids are looked up as public downloads, and media ids are looked
         * up by _id in the matching MediaStore table. Other content Uris are queried for their
         * _data column, and file Uris return their own path.
         */
        @JvmStatic
        fun getFullPathFromContentUri(context: Context?, contentUri: Uri?): String? {
            var path: String? = null

            // check here to KITKAT or new version
            val isKitKatorAbove = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
            var selection: String?
            var selectionArgs: Array<String>
            if (isKitKatorAbove && DocumentsContract.isDocumentUri(
                    context, contentUri
                )
            ) {
                // The document id has the form "<volume>:<relative path>"; "primary:DCIM/a.jpg"
                // gives the external storage root followed by "/DCIM/a.jpg".
                if ("com.android.externalstorage.documents" == contentUri!!.authority) {
                    val docId = DocumentsContract.getDocumentId(contentUri)
                    val split = docId.split(":").toTypedArray()
                    val type = split[0]
                    if ("primary".equals(type, ignoreCase = true)) {
                        return Environment.getExternalStorageDirectory()
                            .toString() + "/" + split[1]
                    } else {
                        // For any other volume, the app's media dirs are searched for the volume
                        // name. A media dir such as "/storage/1234-5678/Android/media/pkg" is cut
                        // before "Android", and the relative path is appended to what remains.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                            val storagePaths =
                                context!!.externalMediaDirs
                            path = ""
                            for (f in storagePaths) {
                                path = f.absolutePath
                                if (path.contains(type)) {
                                    val endIndex = path.indexOf("Android")
                                    path = path.substring(0, endIndex) + split[1]
                                }
                            }
                        } else {
                            // Before API 22 the path is built directly as
                            // "/storage/<volume>/<relative path>".
                            path = "/storage/" + type + "/" + split[1]
                        }
                        return path
                    }
                } else if ("com.android.providers.downloads.documents" == contentUri.authority) {
                    // The download id is parsed as a number and appended to the public downloads
                    // Uri; an id that is not numeric throws NumberFormatException here.
                    val id = DocumentsContract.getDocumentId(contentUri)
                    val contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        java.lang.Long.valueOf(id)
                    )
                    return getDataColumn(context, contentUri, null, null)
                } else if ("com.android.providers.media.documents" == contentUri.authority) {
                    // A media id such as "image:42" selects the Images table and queries _id = 42.
                    // An unknown type leaves mediaUri null, so the document Uri itself is queried.
                    val docId = DocumentsContract.getDocumentId(contentUri)
                    val split = docId.split(":").toTypedArray()
                    val type = split[0]
                    var mediaUri: Uri? = null
                    if ("image" == type) {
                        mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    } else if ("video" == type) {
                        mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    } else if ("audio" == type) {
                        mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                    selection = "_id=?"
                    selectionArgs = arrayOf(split[1])
                    val column = "_data"
                    val projection = arrayOf(column)
                    var cursor: Cursor? = null
                    try {
                        cursor = context!!.contentResolver
                            .query(mediaUri ?: contentUri, projection, selection, selectionArgs, null)
                        // Only the first row is read. No row gives null, and the finally block
                        // closes the cursor in either case.
                        if (cursor != null && cursor.moveToFirst()) {
                            val column_index = cursor.getColumnIndexOrThrow(column)
                            return cursor.getString(column_index)
                        }
                    } finally {
                        cursor?.close()
                    }
                    return null
                }
            } else if ("content".equals(contentUri!!.scheme, ignoreCase = true)) {
                // Plain content Uris go straight to the _data lookup.
                return getDataColumn(context, contentUri, null, null)
            } else if ("file".equals(contentUri.scheme, ignoreCase = true)) {
                return contentUri.path
            }
            return null
        }

        /**
         * Queries uri for the _data column and returns the first row's value, or null when there
         * is no row; the cursor is closed on every path.
         */
        private fun getDataColumn(
            context: Context?,
            uri: Uri?,
            selection: String?,
            selectionArgs: Array<String>?
        ): String? {
            var cursor: Cursor? = null
            val column = "_data"
            val projection = arrayOf(column)
            try {
                cursor = context!!.contentResolver
                    .query(uri!!, projection, selection, selectionArgs, null)
                if (cursor != null && cursor.moveToFirst()) {
                    val index = cursor.getColumnIndexOrThrow(column)
                    return cursor.getString(index)
                }
            } finally {
                cursor?.close()
            }
            return null
        }

        /**
         * Greatest common divisor through BigInteger, for example 120 for 1080 and 1920; beginCrop
         * divides both sides by it to get a reduced aspect ratio.
         */
        private fun gcdThing(a: Int, b: Int): Int {
            return BigInteger.valueOf(a.toLong()).gcd(BigInteger.valueOf(b.toLong())).toInt()
        }
    }

    var linearAdsBanner: LinearLayout? = null

    /**
     * Reads the active network. When there is none, the !! throws and the catch turns that into
     * false.
     */
    private val isOnline: Boolean
        get() {
            return try {
                val connectivityManager =
                    getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                connectivityManager.activeNetworkInfo!!.isConnectedOrConnecting
            } catch (e: Exception) {
                false
            }
        }

    /**
     * The "npa" = "1" network extra asks AdMob for non-personalized ads.
     */
    fun getNonPersonalizedAdsBundle(): Bundle? {
        val extras = Bundle()
        extras.putString("npa", "1")
        return extras
    }

    /**
     * Adds one adaptive banner to linearAds while online; the child-count check stops a second
     * call from adding another. The SHOW_NON_PERSONALIZE_ADS setting only changes the request, not
     * where the view goes.
     */
    fun addBannerAds() {
        val showNonPersonalize: Boolean = FastSave.getInstance()
            .getBoolean(
                "SHOW_NON_PERSONALIZE_ADS",
                false
            )
        if (isOnline) {
            if (mBinding.linearAds.getChildCount() <= 0) {
                mAdView = AdView(this)
                mAdView!!.setAdSize(adSize)
                mAdView!!.setAdUnitId(MyApplication.ADS_ADMOB_BANNER_ID)
                val adRequest: AdRequest
                if (showNonPersonalize) {
                    adRequest = AdRequest.Builder()
                        .addNetworkExtrasBundle(
                            AdMobAdapter::class.java,
                            getNonPersonalizedAdsBundle()
                        )
                        .build()
                    mBinding.linearAds.addView(mAdView)
                } else {
                    adRequest = AdRequest.Builder().build()
                    mBinding.linearAds.addView(mAdView)
                }
                mAdView!!.loadAd(adRequest)
            }
        }
    }

    /**
     * Converts the screen width from pixels to dp for the adaptive banner; 1080 px at density 2.75
     * gives 392 dp after truncation.
     */
    private val adSize: AdSize
        private get() {
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            val adWidthPixels = outMetrics.widthPixels.toFloat()

            val adWidth = (adWidthPixels / density).toInt()

            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }


    /**
     * Shows the banner only when online and REMOVE_ADS is false.
     */
    private fun AdMobConsent() {
        if (isOnline) {
            if (!FastSave.getInstance()
                    .getBoolean("REMOVE_ADS", false)
            ) {
                addBannerAds()
            }
        }
    }

    /**
     * The steps here are ordered. The statics are set before anything reads them,
     * dataSourceFactory is built before the player, and the template folder name is worked out
     * before the JSON task and the paths that depend on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.veldaren_video_making
        )
        // Set this early because the watermark step below calls getFilePath(videoMaking).
        videoMaking = this@VideoMaking

        mAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.shake)
        setting_activity = this

        dataSourceFactory = buildDataSourceFactory()

        if (isOnline) {
            try {
                AdMobConsent()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Without extras, videoObject stays null and the zipUrl read further down throws, so this
        // activity needs the "video_object" extra.
        if (intent.extras != null) {
            videoObject = Gson().fromJson(
                intent.getStringExtra("video_object"),
                ModelVideoList::class.java
            )
        }

        mBinding.ibBack.setOnClickListener { onBackPressed() }

        // While the export overlay is up, a touch on the player only shakes the overlay; otherwise
        // it switches between play and pause. Returning false leaves the event unconsumed.
        mBinding.exoPlayerVideoDetail.setOnTouchListener(object : View.OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (mBinding.layoutExportVideo.rlExportVideo.getVisibility() == View.VISIBLE) {
                    mBinding.exoPlayerVideoDetail.hideController()
                    mBinding.layoutExportVideo.rlExportVideo.startAnimation(mAnimation)
                    return false
                }
                return if (isPlaying()) {
                    playPausePlayer(false)
                    false
                } else {
                    playPausePlayer(true)
                    false
                }
            }
        })

        // Touches on the overlay get the shake and are passed on.
        mBinding.layoutExportVideo.rlExportVideo.setOnTouchListener(object : View.OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                mBinding.exoPlayerVideoDetail.hideController()
                mBinding.layoutExportVideo.rlExportVideo.startAnimation(mAnimation)
                return false
            }
        })

        // The overlay is visible for the whole export, so this check keeps a second export from
        // starting over a running one.
        mBinding.btnExportVideo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (mBinding.layoutExportVideo.rlExportVideo.getVisibility() == View.GONE) {
                    saveVideo()
                }
            }
        })

        // Takes the last path segment of zipUrl, so ".../abc.zip" becomes "abc.zip" and then
        // "abc". With no dot, or a dot only at index 0, unZipFileName stays empty.
        val nameWithExt: String = videoObject!!.zipUrl.substring(
            videoObject!!.zipUrl.lastIndexOf('/') + 1
        )
        if (nameWithExt.indexOf(".") > 0) {
            unZipFileName = nameWithExt.substring(0, nameWithExt.lastIndexOf("."))
        }
        // The adapter shares imageList, which is still empty at this point.
        masterImageList = MasterImageList(this, imageList)

        mBinding.rvImageList.setLayoutManager(
            LinearLayoutManager(
                this,
                RecyclerView.HORIZONTAL,
                false
            )
        )
        mBinding.rvImageList.setAdapter(masterImageList)

        // Resolves to <files dir>/<oreo_zip_directory>/.Temp_Video/<unZipFileName>/python.json;
        // the task reads the file off the main thread.
        pythonFilePath = getFilePath(this) + unZipFileName + File.separator +
                "python.json"
        imageListFromJSONTask =
            GetImageListFromJSON(
                this
            ).execute(pythonFilePath) as GetImageListFromJSON?
        outputVideoFilePath =
            getFilePath(this) + unZipFileName + File.separator + "output.mp4"
        fontFilePath = getFilePath(this) + unZipFileName + File.separator

        // The bundled drawable is decoded and written as a PNG beside the template folders, so
        // no_watermarks_command can give it to FFmpeg as an input file.
        val drawable = resources.openRawResource(R.drawable.ic_example)

        val watermarkBitmap: Bitmap? = BitmapFactory.decodeStream(drawable)
        drawable.close()
        if (watermarkBitmap != null) {
            val f = File(getFilePath(videoMaking))
            val watermarkFile = File(f, getString(R.string.watermark_image))
            // The old file is deleted first, so the file holds this run's copy.
            if (watermarkFile.exists()) {
                watermarkFile.delete()
            }

            saveImageToGallery(watermarkFile, watermarkBitmap)
        }

        exoPlayerView = mBinding.exoPlayerVideoDetail
        //exo player
        initializeExoPlayer()
    }

    /**
     * True only while the player is ready and set to play, that is, while it is actually playing;
     * this is not the isPlaying field.
     */
    fun isPlaying(): Boolean {
        return simpleExoPlayer.playbackState == Player.STATE_READY && simpleExoPlayer.playWhenReady
    }

    /**
     * Releases the ads loader and clears the player view's ad overlay; it does nothing when there
     * is no loader.
     */
    fun releaseAdsLoader() {
        if (adsLoader != null) {
            adsLoader!!.release()
            adsLoader = null
            Objects.requireNonNull(exoPlayerView)
            exoPlayerView!!.overlayFrameLayout!!.removeAllViews()
        }
    }

    /**
     * Uses MyApplication's factory, so this activity shares the application's data source setup.
     */
    fun buildDataSourceFactory(): DataSource.Factory {
        return MyApplication.getInstance().buildDataSourceFactory(null)
    }

    /**
     * Releases the player and sets isPlayerReleased, so the next initializeExoPlayer builds a new
     * one. Any exception, for example from a player that was never created, is ignored.
     */
    fun releasePlayer() {
        try {
            simpleExoPlayer.release()
            isPlayerReleased = true
            exoPlayerView = null
            if (adsLoader != null) {
                releaseAdsLoader()
            }
        } catch (ignored: java.lang.Exception) {
        }
    }

    /**
     * Wraps the local file in a progressive source and prepares it with resetPosition true and
     * resetState false, so playback starts from the beginning.
     */
    fun prepareExoPlayer(path: String) {
        val mediaSource: MediaSource = buildLocalMediaSource(Uri.parse(path))
        simpleExoPlayer.prepare(mediaSource, true, false)
    }

    fun buildLocalMediaSource(uri: Uri): MediaSource {
        return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
    }

    /**
     * To play, it hides the thumbnail, prepares the source again when the isPlaying field is set,
     * seeks to pause_dur and sets playWhenReady. To pause, it saves the current position into
     * pause_dur before it clears playWhenReady, so the next play resumes there.
     */
    fun playPausePlayer(play: Boolean) {
        if (play) {
            try {
                if (mBinding != null) {
                    mBinding.exoThumb.setVisibility(View.GONE)
                    if (isPlaying) {
                        prepareExoPlayer(outputVideoFilePath)
                    }
                    simpleExoPlayer.seekTo(pause_dur)
                    simpleExoPlayer.playWhenReady = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Read before playWhenReady is cleared, so the saved position is the one that was
            // showing.
            pause_dur = simpleExoPlayer.currentPosition
            simpleExoPlayer.playWhenReady = false
            if (isCraftingDone) {
                Objects.requireNonNull(mBinding)
            } else {
                Objects.requireNonNull(mBinding)
            }
        }
    }

    /**
     * The player and its listener are created once, and again after a release. The media source
     * is prepared again on every call.
     */
    fun initializeExoPlayer() {
        // A player is built only the first time or after a release; later calls keep the player
        // and its listener.
        if (!::simpleExoPlayer.isInitialized || isPlayerReleased) {
            isPlayerReleased = false
            exoPlayerView = mBinding.exoPlayerVideoDetail
            // The context is the latest VideoMaking, set in onCreate.
            simpleExoPlayer = SimpleExoPlayer.Builder(setting_activity).build()
            exoPlayerView!!.player = simpleExoPlayer
            exoPlayerView!!.setBackgroundColor(Color.BLACK)
            exoPlayerView!!.useController = false
            // A tap on viewMain pauses and clears the isPlaying field, so the next play resumes
            // without preparing the source again.
            mBinding.viewMain.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    isPlaying = false
                    playPausePlayer(false)
                }
            })
            simpleExoPlayer.addListener(object : Player.EventListener {
                override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                }

                override fun onTimelineChanged(
                    timeline: Timeline,
                    manifest: Any?,
                    reason: Int
                ) {
                }

                override fun onTracksChanged(
                    trackGroups: TrackGroupArray,
                    trackSelections: TrackSelectionArray
                ) {
                }

                override fun onLoadingChanged(isLoading: Boolean) {
                }

                override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
                }

                override fun onIsPlayingChanged(isPlaying: Boolean) {
                }

                override fun onRepeatModeChanged(repeatMode: Int) {
                }

                override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
                }

                override fun onPlayerError(error: ExoPlaybackException) {
                }

                override fun onPositionDiscontinuity(reason: Int) {
                }

                override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
                }

                override fun onSeekProcessed() {
                }
                // Only this callback does anything: the progress bar shows only while buffering.
                // On STATE_ENDED the player seeks to 0, and because playWhenReady is still true
                // the clip plays again.
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    if (playbackState == Player.STATE_IDLE) {
                        mBinding.progressBarExoplayer.setVisibility(View.GONE)
                    } else if (playbackState == Player.STATE_BUFFERING) {
                        mBinding.progressBarExoplayer.setVisibility(View.VISIBLE)
                    } else if (playbackState == Player.STATE_READY) {
                        mBinding.progressBarExoplayer.setVisibility(View.GONE)
                    } else if (playbackState == Player.STATE_ENDED) {
                        mBinding.progressBarExoplayer.setVisibility(View.GONE)
                        simpleExoPlayer.seekTo(0)
                    }
                }
            })
            // A new player starts as soon as it is ready; onResume pauses it right after.
            simpleExoPlayer.playWhenReady = true
        }
        // The sample clip is prepared again on every call, including when the existing player is
        // kept.
        prepareExoPlayer(outputVideoFilePath)
    }

    /**
     * Saves the position, stops playback and marks the activity as not running, so an export that
     * finishes now waits for onResume.
     */
    override fun onPause() {
        super.onPause()
        playPausePlayer(false)
        isRunning = false
    }

    /**
     * Rebuilds the player if saveVideo or onNewIntent released it and leaves it paused. It also
     * completes the navigation for an export that finished while the activity was paused.
     */
    override fun onResume() {
        super.onResume()
        if (intent.extras != null) {
            videoObject = Gson().fromJson(
                intent.getStringExtra("video_object"),
                ModelVideoList::class.java
            )
        }
        mBinding.layoutExportVideo.cpExportProgress!!.setProgress(0)

        // Cleared before initializeExoPlayer prepares the clip, so a later play does not prepare
        // it a second time.
        isPlaying = false
        initializeExoPlayer()
        playPausePlayer(false)
        isRunning = true

        // An export finished while paused, so the move to VideoPreview that MyRunnableTask held
        // back happens now.
        if (isCraftingDone) {
            isCraftingDone = false

            moveToNext()
        }
    }

    /**
     * Releases the player and sets the flag, so the next initializeExoPlayer builds a new one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        simpleExoPlayer.release()
        isPlayerReleased = true
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Releases the player. If a session id was recorded, it then cancels that session and every
     * other running FFmpegKit session; any errors are ignored.
     */
    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
        try {
            if (videoMaking.executionId != 0.toLong()) {
                FFmpegKit.cancel(videoMaking.executionId)
                FFmpegKit.cancel()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The parse block runs only when videoObject is still null, and it takes the folder name from
     * zipFileName instead of zipUrl.
     */
    override fun onStart() {
        super.onStart()
        if (videoObject == null && intent.extras != null) {
            videoObject = Gson().fromJson(
                intent.getStringExtra("video_object"),
                ModelVideoList::class.java
            )

            // Takes the folder name the same way as onCreate: "abc.zip" gives "abc", and a name
            // with no dot leaves unZipFileName unchanged.
            val nameWithExt: String = videoObject!!.zipFileName
            if (nameWithExt.indexOf(".") > 0) {
                unZipFileName = nameWithExt.substring(0, nameWithExt.lastIndexOf("."))
            }

            outputVideoFilePath =
                getFilePath(this) + unZipFileName + File.separator + "output.mp4"

            initializeExoPlayer()
        }

        // With onCreate and onResume, a fresh start calls initializeExoPlayer three times, and
        // each call prepares the clip again.
        exoPlayerView = mBinding.exoPlayerVideoDetail
        //exo player
        initializeExoPlayer()
    }

    /**
     * Returns <files dir>/<oreo_zip_directory>/.Temp_Video/ with a trailing separator, so callers
     * can append names directly. mkdir creates only the last folder, so the oreo_zip_directory
     * folder has to exist already; the path is returned whether or not the folder was made.
     */
    fun getFilePath(context: Context): String {
        val folder =
            File(context.filesDir.absolutePath + File.separator + context.resources.getString(R.string.oreo_zip_directory) + File.separator + ".Temp_Video")
        if (!folder.exists()) {
            folder.mkdir()
        }
        return folder.absolutePath + File.separator
    }

    /**
     * Builds a "Created" folder inside a fixed folder at the external storage root, making each
     * level with mkdir, and returns it with a trailing separator.
     */
    fun getDestinationPath(activity: Activity): String {
        val path: String =
            Environment.getExternalStorageDirectory().toString() + File.separator + "Tik Kik"
        val folder1 = File(path)
        if (!folder1.exists()) {
            folder1.mkdir()
        }
        val folder = File(folder1, "Created")
        if (!folder.exists()) {
            folder.mkdir()
        }
        return folder.absolutePath + File.separator
    }

    /**
     * Reads the file line by line and joins the lines with no separator, so "a\nb" becomes "ab",
     * which is fine for JSON. Any error is logged and "" is returned, and the JSONObject parse in
     * the loader then throws.
     */
    fun getStringFromFile(filePath: String): String {
        try {
            val fileObject = File(filePath)
            // Read File Content
            val fileInput = FileInputStream(fileObject)
            val buffReader = BufferedReader(InputStreamReader(fileInput))
            val builder = StringBuilder()
            var line: String?
            while (buffReader.readLine().also { line = it } != null) {
                builder.append(line)
            }
            fileInput.close()
            return builder.toString()
        } catch (e: Exception) {
            Log.e(
                "FileException>>>>", Log.getStackTraceString(e)
            )
        }
        return ""
    }

    /**
     * Releases the player first, so preview playback stops during the export and onResume builds a
     * new player. It then shows the progress overlay at 0 and builds and starts the command.
     */
    fun saveVideo() {
        releasePlayer()
        mBinding.exoPlayerVideoDetail.hideController()
        //loader
        mBinding.layoutExportVideo.cpExportProgress!!.setProgress(0)
        mBinding.layoutExportVideo.cpExportProgress.invalidate()
        mBinding.layoutExportVideo.rlExportVideo!!.visibility =
            View.VISIBLE

        mBinding.layoutExportVideo.cpExportProgress!!.setProgress(
            0
        )
        no_watermarks_command("")
    }


    /**
     * Returns Movies/<app_name>/Created/ on shared storage, making each level with mkdir;
     * no_watermarks_command writes its output there.
     */
    fun getDestinationPath1(activity: Activity): String {
        val path: String =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString() + File.separator + activity.resources.getString(
                R.string.app_name
            )
        val folder1 = File(path)
        if (!folder1.exists()) {
            folder1.mkdir()
        }
        val folder = File(folder1, "Created")
        if (!folder.exists()) {
            folder.mkdir()
        }
        return folder.absolutePath + File.separator
    }

    /**
     * Returns Movies/<app_name>/ with a trailing separator. The extra leading separator gives "//"
     * at the start, which java.io.File reduces to one.
     */
    fun getFileDirectoryPath1(activity: Activity): String {
        val path: String =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString()
        val file = File(path)
        val result = file.absolutePath
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val folder = File(
                File.separator + result + File.separator + activity.resources.getString(R.string.app_name)
            )
            if (!folder.exists()) {
                folder.mkdirs()
            }
            return folder.absolutePath + File.separator
        } else {
            val folder = File(
                File.separator + result + File.separator + activity.resources.getString(R.string.app_name)
            )
            if (!folder.exists()) {
                folder.mkdirs()
            }
            return folder.absolutePath + File.separator
        }
    }


    /**
     * From API 21 it returns Movies/Download/<app_name>/, and below that Movies/Created/, creating
     * missing parents with mkdirs; watermarks_command writes there.
     */
    fun getFileDirectoryPath(activity: Activity): String {
        val path: String =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString()
        val file = File(path)
        val result = file.absolutePath
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val folder = File(
                path + File.separator + "Download" + File.separator + activity.resources.getString(
                    R.string.app_name
                )
            )
            if (!folder.exists()) {
                folder.mkdirs()
            }
            return folder.absolutePath + File.separator
        } else {
            val folder = File(File.separator + result + File.separator + "Created")
            if (!folder.exists()) {
                folder.mkdirs()
            }
            return folder.absolutePath + File.separator
        }
    }


    /**
     * Returns <external storage root>/<app_name>/ and creates it, with its parents, if it is
     * missing.
     */
    fun getCreatedPath(context: Context): String {
        val fileName: String = Environment.getExternalStorageDirectory().toString()
        Objects.requireNonNull(fileName)
        val folder = File(
            fileName + File.separator + context.resources
                .getString(R.string.app_name) + File.separator
        )
        if (!folder.exists()) {
            folder.mkdirs()
        }
        return folder.absolutePath + File.separator
    }


    /**
     * Builds the FFmpeg argument list in a fixed order: the "e" arguments; each image slot's
     * prefix, path and postfix; the static inputs; the watermark PNG and the optional extra input;
     * "m"; the "r"/"mu" or "i"/"ke" arguments with their text placeholders filled; "n", "g" and
     * "c"; "o"/"sh" when there is an extra input; "d" and "s"; and finally the codec flags and the
     * output path. A JSON error stops the build at that point, and the partial list is still
     * passed to fire_Command.
     */
    private fun no_watermarks_command(commandKey: String) {
        // A new name for each export, "MyVideo_<folder>_<millis>.mp4", so earlier outputs are not
        // overwritten.
        destinationVideoFileName =
            "MyVideo_" + unZipFileName + "_" + System.currentTimeMillis() + ".mp4"
        videoDestinationPath = getDestinationPath1(this) + destinationVideoFileName
        val realCommands = arrayListOf<String>()
        try {
            val e = pythonJsonObject.getJSONArray("e")
            if (e.length() != 0) {
                for (i in 0 until e.length()) {
                    realCommands.add(
                        replaceString(e.getString(i))

                    )
                }
            }
            for (i in 0 until imageList.size) {
                // The loader adds an entry of type "text" that has no file of its own. It
                // is skipped here so that no bare path is added as an argument.
                if (!imageList[i].type.equals("text")) {
                    // Each image adds its prefix, one path and its postfix; for example, prefix
                    // ["-i"] with an empty postfix adds "-i" followed by the path.
                    if (imageList[i].prefix.length() != 0) {
                        for (j in 0 until imageList[i].prefix.length()) {
                            realCommands.add(
                                replaceString(imageList[i].prefix.getString(j))

                            )
                        }
                    }
                    // A cropped replacement from onActivityResult is used in place of the
                    // template's own image.
                    realCommands.add(
                        if (imageList[i].imgPathExtra == null) imageList[i].imgPath else
                            imageList[i].imgPathExtra!!
                    )
                    if (imageList[i].postfix.length() != 0) {
                        for (j in 0 until imageList[i].postfix.length()) {
                            realCommands.add(
                                replaceString(imageList[i].postfix.getString(j))

                            )
                        }
                    }
                }
            }
            // Each static input's path is its "name" inside the template folder, and its prefix
            // and postfix are added around it the same way as for images.
            val staticInputs = pythonJsonObject.getJSONArray("static_inputs")
            for (i in 0 until staticInputs.length()) {
                val obj = staticInputs.getJSONObject(i)
                val staticDir: String =
                    getFilePath(videoMaking) + unZipFileName + File.separator + obj.getString("name")
                videoList.add(
                    ModelStaticInputs(
                        obj.getString("name"),
                        staticDir, obj.getJSONArray("prefix"), obj.getJSONArray("postfix")
                    )
                )
                // Set to videoList[0]'s path, and reassigned on every pass.
                backgroundVideoPath = videoList[0].videoPath
                if (videoList[i].prefix.length() != 0) {
                    for (j in 0 until videoList[i].prefix.length()) {
                        realCommands.add(
                            replaceString(videoList[i].prefix.getString(j))

                        )
                    }
                }
                realCommands.add(videoList[i].videoPath)
                if (videoList[i].postfix.length() != 0) {
                    for (j in 0 until videoList[i].postfix.length()) {
                        realCommands.add(
                            replaceString(videoList[i].postfix.getString(j))

                        )
                    }
                }
            }
            // The watermark PNG written in onCreate is added as an input after the static inputs.
            realCommands.add("-i")
            realCommands.add(
                getFilePath(videoMaking) + getString(R.string.watermark_image))
            // An extra input is added only when extraInputPath is set. "-ss" comes before its "-i",
            // so extraInputStart seeks that input and not the output.
            if (extraInputPath != "") {
                if (extraInputStart != "") {
                    realCommands.add("-ss")
                    realCommands.add(extraInputStart)
                }
                realCommands.add("-i")
                realCommands.add(extraInputPath)
            }


            val m = pythonJsonObject.getJSONArray("m")
            if (m.length() != 0) {
                for (i in 0 until m.length()) {
                    realCommands.add(
                        replaceString(m.getString(i))

                    )
                }
            }
            // With no extra input, the "r" arguments, or "mu" once isText is set, go through
            // replace2, so text placeholders and "{folder_path}" are filled.
            if (extraInputPath == "") {

                val r = pythonJsonObject.getJSONArray(if (isText) "mu" else "r")
                if (r.length() != 0) {
                    for (i in 0 until r.length()) {
                        realCommands.add(
                            replace2(r.getString(i))

                        )
                    }
                }
            } else {
                // With an extra input, "i" or "ke" is read instead, also through replace2.
                val s = pythonJsonObject.getJSONArray(if (isText) "ke" else "i")
                if (s.length() != 0) {
                    for (i in 0 until s.length()) {
                        realCommands.add(
                            replace2(s.getString(i))
                        )
                    }
                }
            }
            val n = pythonJsonObject.getJSONArray("n")
            if (n.length() != 0) {
                for (i in 0 until n.length()) {
                    realCommands.add(
                        replaceString(n.getString(i))
                    )
                }
            }
            val g = pythonJsonObject.getJSONArray("g")
            if (g.length() != 0) {
                for (i in 0 until g.length()) {
                    realCommands.add(
                        replaceString(g.getString(i))
                    )
                }
            }
            val c = pythonJsonObject.getJSONArray("c")
            if (c.length() != 0) {
                for (i in 0 until c.length()) {
                    realCommands.add(
                        replaceString(c.getString(i))
                    )
                }
            }
            // The "o" or "sh" arguments are added only when there is an extra input.
            if (extraInputPath != "") {
                val o = pythonJsonObject.getJSONArray(if (isText) "sh" else "o")
                if (o.length() != 0) {
                    for (i in 0 until o.length()) {
                        realCommands.add(
                            replaceString(o.getString(i))
                        )
                    }
                }
            }
            val d = pythonJsonObject.getJSONArray("d")
            if (d.length() != 0) {
                for (i in 0 until d.length()) {
                    realCommands.add(
                        replaceString(d.getString(i))
                    )
                }
            }
            val s = pythonJsonObject.getJSONArray("s")
            if (s.length() != 0) {
                for (i in 0 until s.length()) {
                    realCommands.add(
                        replaceString(s.getString(i))
                    )
                }
            }

            // The audio stream is copied only when there is no extra input.
            if (extraInputPath == "") {
                realCommands.add("-c:a")
                realCommands.add("copy")
            }
            // Fixed output options, with the destination path last as FFmpeg's output file.
            realCommands.add("-flags")
            realCommands.add("+global_header")
            realCommands.add("-qscale:v")
            realCommands.add("3")
            realCommands.add(videoDestinationPath)
        } catch (e: java.lang.Exception) {
        }
        // Launch errors are ignored here; fire_Command also catches its own.
        try {
            fire_Command(realCommands.toTypedArray())
        } catch (_: Exception) {}
    }

    /**
     * Builds the same kind of list, writing to the folder from getFileDirectoryPath, with these
     * differences: every imageList entry is used as an input, no watermark or extra input is
     * added, stringToCompare chooses between "r" and "i"/"o", and every string goes through
     * replaceString, so text placeholders stay as they are. A JSON error returns without running
     * anything.
     */
    fun watermarks_command() {
        destinationVideoFileName =
            "MyVideo_" + unZipFileName + "_" + System.currentTimeMillis() + ".mp4"
        videoDestinationPath = getFileDirectoryPath(this) + destinationVideoFileName
        val realCommands = arrayListOf<String>()
        val cmd: Array<String> = try {
            val e = pythonJsonObject.getJSONArray("e")
            if (e.length() != 0) {
                for (i in 0 until e.length()) {
                    realCommands.add(replaceString(e.getString(i)))
                }
            }
            for (i in 0 until imageList.size) {
                if (imageList[i].prefix.length() != 0) {
                    for (j in 0 until imageList[i].prefix.length()) {
                        realCommands.add(replaceString(imageList[i].prefix.getString(j)))
                    }
                }
                realCommands.add(
                    if (imageList[i].imgPathExtra == null) imageList[i].imgPath else
                        imageList[i].imgPathExtra!!
                )
                if (imageList[i].postfix.length() != 0) {
                    for (j in 0 until imageList[i].postfix.length()) {
                        realCommands.add(replaceString(imageList[i].postfix.getString(j)))
                    }
                }
            }
            val staticInputs = pythonJsonObject.getJSONArray("static_inputs")
            for (i in 0 until staticInputs.length()) {
                val obj = staticInputs.getJSONObject(i)
                val staticDir: String =
                    getFilePath(this) + unZipFileName + File.separator + obj.getString("name")
                videoList.add(
                    ModelStaticInputs(
                        obj.getString("name"),
                        staticDir, obj.getJSONArray("prefix"), obj.getJSONArray("postfix")
                    )
                )
                backgroundVideoPath = videoList[0].videoPath
                if (videoList[i].prefix.length() != 0) {
                    for (j in 0 until videoList[i].prefix.length()) {
                        realCommands.add(replaceString(videoList[i].prefix.getString(j)))
                    }
                }
                realCommands.add(videoList[i].videoPath)
                if (videoList[i].postfix.length() != 0) {
                    for (j in 0 until videoList[i].postfix.length()) {
                        realCommands.add(replaceString(videoList[i].postfix.getString(j)))
                    }
                }
            }
            val m = pythonJsonObject.getJSONArray("m")
            if (m.length() != 0) {
                for (i in 0 until m.length()) {
                    realCommands.add(replaceString(m.getString(i)))
                }
            }
            if (stringToCompare == "") {
                val r = pythonJsonObject.getJSONArray("r")
                if (r.length() != 0) {
                    for (i in 0 until r.length()) {
                        realCommands.add(replaceString(r.getString(i)))
                    }
                }
            } else {
                val s = pythonJsonObject.getJSONArray("i")
                if (s.length() != 0) {
                    for (i in 0 until s.length()) {
                        realCommands.add(replaceString(s.getString(i)))
                    }
                }
            }
            val n = pythonJsonObject.getJSONArray("n")
            if (n.length() != 0) {
                for (i in 0 until n.length()) {
                    realCommands.add(replaceString(n.getString(i)))
                }
            }
            val g = pythonJsonObject.getJSONArray("g")
            if (g.length() != 0) {
                for (i in 0 until g.length()) {
                    realCommands.add(replaceString(g.getString(i)))
                }
            }
            val c = pythonJsonObject.getJSONArray("c")
            if (c.length() != 0) {
                for (i in 0 until c.length()) {
                    realCommands.add(replaceString(c.getString(i)))
                }
            }
            if (stringToCompare != "") {
                val o = pythonJsonObject.getJSONArray("o")
                if (o.length() != 0) {
                    for (i in 0 until o.length()) {
                        realCommands.add(replaceString(o.getString(i)))
                    }
                }
            }
            val d = pythonJsonObject.getJSONArray("d")
            if (d.length() != 0) {
                for (i in 0 until d.length()) {
                    realCommands.add(replaceString(d.getString(i)))
                }
            }
            val s = pythonJsonObject.getJSONArray("s")
            if (s.length() != 0) {
                for (i in 0 until s.length()) {
                    realCommands.add(replaceString(s.getString(i)))
                }
            }

            if (stringToCompare == "") {
                realCommands.add("-c:a")
                realCommands.add("copy")
            }
            realCommands.add("-flags")
            realCommands.add("+global_header")
            realCommands.add("-qscale:v")
            realCommands.add("3")
            realCommands.add(videoDestinationPath)
            // The try's value becomes cmd, so fire_Command runs only on a complete list.
            realCommands.toTypedArray<String>()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return
        }
        try {
            fire_Command(cmd)
        } catch (_: Exception) {}
    }

    /**
     * Replaces the same placeholder tokens as replaceString plus "{pythonscriptcomplex}". Then,
     * for each text entry in order, it replaces the entry's replace_key with its replaced_value
     * and "{folder_path}" with fontFilePath. An entry with replace_key "{t1}" and replaced_value
     * "HELLO" turns "text='{t1}'" into "text='HELLO'". "{folder_path}" is filled only when
     * textArray has at least one entry.
     */
    fun replace2(s: String): String {
        var s = s
        s = s.replace(
            "{pythoncomplex}", "filter_complex"
        )
        s = s.replace("{pythonscriptcomplex}", "filter_complex_script")
        s = s.replace(
            "{pythonmerge}", "alphamerge"
        )
        s = s.replace(
            "{pythono}", "overlay"
        )
        s = s.replace(
            "{pythonz}", "zoom"
        )

        if (textArray != null) {
            for (i in 0 until textArray!!.length()) {
                // An entry that can't be read is skipped by the catch, and the loop goes on with
                // the next one.
                try {
                    val jsonObject = textArray!!.getJSONObject(i)
                    s = s.replace(
                        jsonObject.optString("replace_key"),
                        jsonObject.optString("replaced_value")
                    )
                    s = s.replace(
                        "{folder_path}",
                        fontFilePath + File.separator
                    )
                } catch (e: JSONException) {
                }
            }
        }
        s = s.replace(
            "{pythonf}", "fade"
        )
        return s
    }

    /**
     * Maps the template's placeholder tokens to FFmpeg filter names, for example "{pythono}" to
     * "overlay"; a string without tokens comes back unchanged.
     */
    fun replaceString(s: String): String {
        var s = s
        s = s.replace(
            "{pythoncomplex}", "filter_complex"
        )
        s = s.replace(
            "{pythonmerge}", "alphamerge"
        )
        s = s.replace(
            "{pythono}", "overlay"
        )
        s = s.replace(
            "{pythonz}", "zoom"
        )
        s = s.replace(
            "{pythonf}", "fade"
        )
        return s
    }

    /**
     * Resets the progress ring, reads the sample clip's length as the progress denominator, pauses
     * the preview and starts FFmpegKit asynchronously, keeping the session id in executionId. Any
     * exception before the start, such as from a clip that can't be opened, is printed, and no run
     * starts.
     */
    fun fire_Command(commandString: Array<String>?) {
        mBinding.layoutExportVideo.cpExportProgress!!.setProgress(0)

        try {
            // The sample clip's length is taken as the expected length of the new render.
            videoDuration = getDuration(outputVideoFilePath).toLong()
            isPlaying = false
            playPausePlayer(false)
            // Sets 1 after 500 ms on the main looper; statistics updates overwrite it only with
            // values above 1.
            Handler(Looper.getMainLooper()).postDelayed({
                mBinding.layoutExportVideo.cpExportProgress!!.setProgress(1)
            }, 500)
            executionId = FFmpegKit.executeAsync(
                commandString,
                ExecuteCallback { session ->
                    run {
                        // The FFmpegKit callbacks run off the main thread, so UI work goes through
                        // myHandler or runOnUiThread.
                        state = session.state
                        val returnCode = session.returnCode
                        // executionId is assigned when the run starts and again here. The cancel
                        // calls elsewhere treat 0 as "no session recorded".
                        executionId = session.sessionId
                        when {
                            // On success, the media scanner is told about the new MP4 so galleries
                            // list it, and MyRunnableTask then runs on the main thread after 500
                            // ms.
                            ReturnCode.isSuccess(returnCode) -> {
                                MediaScannerConnection.scanFile(
                                    applicationContext,
                                    arrayOf(File(videoDestinationPath).absolutePath),
                                    arrayOf("video/mp4"),
                                    null
                                )

                                myHandler.postDelayed(mRunnable!!, 500)
                            }
                            // Only logged; the code that cancelled hides the overlay or leaves the
                            // screen.
                            ReturnCode.isCancel(returnCode) -> {
                                Log.e("Cancel By User", "Async command execution cancelled by user.")
                            }
                            else -> {
                                // The failure trace is only logged.
                                val failString: String = session.failStackTrace
                                Log.e("ErrorCommand", "Async command execution FAILURE .")
                                Log.e("FAILCommand", failString)
                            }
                        }
                    }
                }, LogCallback { log ->
                    run {
                        Log.e("FFMPEG_LOG", log.message)
                    }
                }, StatisticsCallback { statistics ->
                    run {

                        // The percentage is time × 100 / videoDuration, rounded half up to a whole
                        // number; 7500 ms of a 15000 ms clip gives 50. Values of 0 and 1 are not
                        // applied.
                        val timeInMilliseconds = statistics.time
                        if (timeInMilliseconds > 0) {
                            if (videoDuration != 0L) {
                                val completePercentage =
                                    BigDecimal(timeInMilliseconds).multiply(BigDecimal(100)).divide(
                                        BigDecimal(
                                            videoDuration
                                        ), 0, BigDecimal.ROUND_HALF_UP
                                    )
                                // The progress view may only be changed on the main thread, so the
                                // update is posted there.
                                runOnUiThread(Runnable {
                                    if (completePercentage.toInt() > 1) {
                                        mBinding.layoutExportVideo.cpExportProgress?.setProgress(
                                            completePercentage.toInt()
                                        )
                                    }
                                })
                            }
                        }
                    }


                }).sessionId
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the file with MediaPlayer to read its length in ms, then releases it.
     * MediaPlayer.create returns null when the file can't be opened, and the exception that
     * follows ends fire_Command before FFmpeg starts.
     */
    fun getDuration(path: String?): Int {
        val uri = Uri.fromFile(File(path))
        val mediaPlayer = MediaPlayer.create(this, uri)
        val duration = mediaPlayer.duration
        mediaPlayer.release()
        return duration
    }

    /**
     * Stores which slot is being replaced, then opens an image picker. During an export it asks
     * for confirmation first; "yes" cancels the session, hides the overlay and then opens the
     * picker.
     */
    fun getNewImage(currentPosition: Int) {
        selectedImagePosition = currentPosition
        if (mBinding.layoutExportVideo.rlExportVideo.visibility != View.VISIBLE) {
            try {
                startActivityForResult(
                    Intent(Intent.ACTION_GET_CONTENT).setType("image/*"),
                    REQUEST_PICK
                )
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, R.string.crop__pick_error, Toast.LENGTH_SHORT).show()
            }
        } else {
            mBinding.layoutExportVideo.rlExportVideo.startAnimation(mAnimation)
            val confirmDialog = Dialog(this)
            confirmDialog.setContentView(R.layout.dialog_exit_screen)
            val headerTextView = confirmDialog.findViewById<TextView>(R.id.tv_title)
            headerTextView.text = "Changing an image will stop current progress."
            val closeImageView = confirmDialog.findViewById<ImageView>(R.id.iv_close)
            closeImageView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    confirmDialog.dismiss()
                }
            })
            val yesButton = confirmDialog.findViewById<CardView>(R.id.btn_yes)
            yesButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    mBinding.layoutExportVideo.cpExportProgress!!.setProgress(0)
                    try {
                        if (executionId != 0L) {
                            // The cancel reaches the ExecuteCallback as a cancel result, which is
                            // only logged.
                            FFmpegKit.cancel(executionId)
                        }
                    } catch (_: Exception) {}
                    mBinding.layoutExportVideo.rlExportVideo!!.visibility = View.GONE
                    confirmDialog.dismiss()
                    try {
                        startActivityForResult(
                            Intent(Intent.ACTION_GET_CONTENT).setType("image/*"),
                            REQUEST_PICK
                        )
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(this@VideoMaking, R.string.crop__pick_error, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            })
            val noButton = confirmDialog.findViewById<CardView>(R.id.btn_no)
            noButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    confirmDialog.dismiss()
                }
            })
            confirmDialog.show()
        }
    }

    /**
     * A picked image goes to the cropper. The cropped Uri is stored as the slot's imgPathExtra and
     * the list is refreshed, so the next build uses it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, result: Intent?) {
        super.onActivityResult(requestCode, resultCode, result)
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK) {
            beginCrop(result!!.data)
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            val resultUri = CropImage.getActivityResult(result).uri
            // The Uri string is stored as it is, and the command builders use it in place of the
            // template file.
            imageList[selectedImagePosition].imgPathExtra = resultUri.toString()
            masterImageList!!.notifyDataSetChanged()
        } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
            CropImage.getActivityResult(result).error
        }
    }

    private var roundedImageWidth = 0
    private var roundedImageHeight = 0

    /**
     * Fixes the crop aspect ratio to the slot's size reduced by their GCD, so a 1080 × 1920 slot
     * crops at 9:16 whatever the size of the picked image.
     */
    private fun beginCrop(source: Uri?) {
        roundedImageWidth = Math.round(imageList[selectedImagePosition].imgWidth)
        roundedImageHeight = Math.round(imageList[selectedImagePosition].imgHeight)
        val gcd = gcdThing(roundedImageWidth, roundedImageHeight)
        CropImage.activity(source).setAspectRatio(roundedImageWidth / gcd, roundedImageHeight / gcd)
            .start(this)
    }

    /**
     * State of the last finished session, as reported to the ExecuteCallback.
     */
    private var state: SessionState? = null
    var isLoadingAds: Boolean = false

    /**
     * Hands the rendered file's path and name and the template to VideoPreview, then finishes so
     * that Back does not return here.
     */
    fun moveToNext() {
        val intent = Intent(this, VideoPreview::class.java)
        intent.putExtra("filePath", videoDestinationPath)
        intent.putExtra("fileName", destinationVideoFileName)
        intent.putExtra("video_object", Gson().toJson(videoObject))
        startActivity(intent)
        finish()
    }

    var ad_intent: Intent? = null
    var reward_intent: Intent? = null
    lateinit var interstitial_adRequest: AdRequest

    /**
     * During an export it asks first, and "yes" cancels the session. Then, unless REMOVE_ADS is
     * set, an interstitial is shown before the activity finishes; with ads off, it finishes at
     * once.
     */
    override fun onBackPressed() {
        val is_hide_ads = FastSave.getInstance().getBoolean("REMOVE_ADS", false)
        if (mBinding.layoutExportVideo.rlExportVideo!!.visibility == View.VISIBLE) {
            val confirmDialog = Dialog(this)
            confirmDialog.setContentView(R.layout.dialog_exit_screen)
            val closeImageView = confirmDialog.findViewById<ImageView>(R.id.iv_close)
            closeImageView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    confirmDialog.dismiss()
                }
            })
            val yesButton = confirmDialog.findViewById<CardView>(R.id.btn_yes)
            yesButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    try {
                        if (videoMaking.executionId != 0L) {
                            FFmpegKit.cancel(videoMaking.executionId)
                        }
                    } catch (e: java.lang.Exception) {
                    }
                    // The ad flow finishes the activity itself, when the ad is dismissed or fails
                    // to load.
                    if (!is_hide_ads) {
                        showAdmobFullAd()
                    } else {
                        backScreen()
                    }
                }
            })
            val noButton = confirmDialog.findViewById<CardView>(R.id.btn_no)
            noButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    confirmDialog.dismiss()
                }
            })
            confirmDialog.show()
        } else {
            if (!is_hide_ads) {
                showAdmobFullAd()
            } else {
                backScreen()
            }
        }
    }

    private fun backScreen() {
        finish()
    }

    /**
     * Shows a loading dialog and loads an interstitial, non-personalized if
     * SHOW_NON_PERSONALIZE_ADS is set. A loaded ad is shown and given fullScreenContentCallback,
     * which finishes the activity on dismiss; a failed load finishes it at once.
     */
    private fun showAdmobFullAd() {
        ad_dialog = ProgressDialog(this)
        ad_dialog!!.setMessage("Ads Loading..please wait..")
        ad_dialog!!.show()

        val extras = Bundle()
        extras.putString("npa", "1")
        val show_non_personalize: Boolean = FastSave.getInstance()
            .getBoolean("SHOW_NON_PERSONALIZE_ADS", false)
        if (show_non_personalize) {
            interstitial_adRequest = AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                .build()
        } else {
            interstitial_adRequest = AdRequest.Builder().build()
        }

        InterstitialAd.load(
            this,
            MyApplication.ADS_ADMOB_FULLSCREEN_ID,
            interstitial_adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad

                    ad_dialog!!.dismiss()

                    if (interstitialAd != null) {
                        interstitialAd!!.show(this@VideoMaking)
                    }
                    // The callback is attached right after show, so dismissing the ad leads to
                    // backScreen.
                    interstitialAd!!.setFullScreenContentCallback(fullScreenContentCallback)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // A failed load clears the ad and closes the activity without showing
                    // anything.
                    interstitialAd = null
                    ad_dialog!!.dismiss()

                    backScreen()
                }
            })
    }

    /**
     * The loading dialog, shared with fullScreenContentCallback so it can be dismissed there as
     * well.
     */
    private var ad_dialog: ProgressDialog? = null

    /**
     * Dismissing the ad finishes the activity; showing it only closes the loading dialog.
     */
    var fullScreenContentCallback: FullScreenContentCallback =
        object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                ad_dialog!!.dismiss()
                Log.d(
                    "TAG1",
                    "The ad was dismissed."
                )
                backScreen()
            }

            override fun onAdShowedFullScreenContent() {
                ad_dialog!!.dismiss()
                Log.d(
                    "TAG12",
                    "The ad was dismissed."
                )
            }
        }

    /**
     * The most recently loaded ad, or null after a failed load.
     */
    private var interstitialAd: InterstitialAd? = null

    /**
     * Lets the user fill in the text entries. TextAdapter keeps each row's text in its entry's
     * "value", so Done reads every entry, shown on screen or not.
     */
    fun OpenTextPicker() {
        val builder = AlertDialog.Builder(this, R.style.ConfirmDialog)
        val inflater = layoutInflater
        val dialogLayout = inflater.inflate(R.layout.dialog_text_picker, null)

        builder.setCancelable(false)
        builder.setView(dialogLayout)

        val alertDialog = builder.create()
        alertDialog.setCancelable(false)
        alertDialog.show()
        val window = alertDialog.window
        // Clearing these window flags lets the text rows in the dialog bring up the soft keyboard,
        // which the next line keeps visible.
        window!!.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        val rvPicker = alertDialog.findViewById<RecyclerView>(R.id.rvPicker)!!
        val cvDone = dialogLayout.findViewById<CardView>(R.id.cvDone)

        rvPicker.layoutManager = LinearLayoutManager(this)
        rvPicker.adapter = TextAdapter(this)
        // One cached view per entry keeps the row views alive off screen instead of rebinding
        // them.
        rvPicker.setItemViewCacheSize(textArray!!.length())

        cvDone.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // For "text" and "counter" entries, text_transform shapes the value: "uppercase"
                // turns "hello world" into "HELLO WORLD", "capitalize" turns "hELLO" into "Hello",
                // and any other value is copied as it is. "date" entries copy the value; entries
                // of other types keep their replaced_value.
                for (i in 0 until textArray!!.length()) {
                    val value = textArray!!.getJSONObject(i).optString("value")
                    try {
                        if (textArray!!.getJSONObject(i).optString("type")
                                .equals("text") || textArray!!.getJSONObject(i).optString("type")
                                .equals("counter")
                        ) {
                            if (textArray!!.getJSONObject(i).optString("text_transform").equals("uppercase")) {
                                textArray!!.getJSONObject(i).put("replaced_value", value.uppercase())
                            } else if (textArray!!.getJSONObject(i).optString("text_transform")
                                    .equals("capitalize")) {
                                textArray!!.getJSONObject(i).put(
                                    "replaced_value",
                                    if (value.isEmpty()) value else
                                        value.substring(0, 1).uppercase() + value.substring(1)
                                            .lowercase()
                                )
                            } else {
                                textArray!!.getJSONObject(i).put("replaced_value", value)
                            }
                        } else if (textArray!!.getJSONObject(i).optString("type").equals("date")) {
                            textArray!!.getJSONObject(i).put("replaced_value", value)
                        }
                        // Copies replaced_value into "value", so the picker shows it when opened
                        // again.
                        textArray!!.getJSONObject(i).put(
                            "value",
                            textArray!!.getJSONObject(i).optString("replaced_value")
                        )
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                // Makes the next build read the "mu", "ke" and "sh" arrays.
                isText = true
                closeKeyboard()
                alertDialog.dismiss()
            }
        })
    }

    /**
     * Toggles the soft keyboard, which closes it while it is showing.
     */
    @SuppressLint("SourceLockedOrientationActivity", "WrongConstant")
    fun closeKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }

    /**
     * Runs on the main thread after a successful export. It hides the overlay, tells the user,
     * removes any further posts of itself and opens VideoPreview if the activity is resumed;
     * otherwise isCraftingDone stays set for onResume.
     */
    inner class MyRunnableTask : Runnable {
        override fun run() {
            mBinding.layoutExportVideo.rlExportVideo!!.visibility = View.GONE
            mBinding.layoutExportVideo.cpExportProgress!!.setProgress(0)
            Toast.makeText(
                this@VideoMaking,
                "Video Saved in Gallery.", Toast.LENGTH_SHORT
            ).show()
            myHandler.removeCallbacks(mRunnable!!)
            isCraftingDone = true

            if (isRunning) {
                isCraftingDone = false
                moveToNext()
            }
        }
    }

    /**
     * Reads python.json off the main thread. It lists the slots of "images", reads
     * "video.duration", and prepares "texts". Any exception leaves the lists partly filled and can
     * leave pythonJsonObject unassigned.
     */
    private inner class GetImageListFromJSON(
        videoMaking: VideoMaking,
    ) :
        AsyncTask<String, String, String>() {
        // Filled off the main thread, and handed to the adapter's imageList on it.
        private val loadedImages = ArrayList<ModelCommandImages>()

        override fun onPreExecute() {
            super.onPreExecute()
        }

        /**
         * Runs off the main thread and writes pythonJsonObject, videoDuration, textArray, isText
         * and position directly, while image slots go into loadedImages. Each "images" entry gives
         * a slot with its w and h, a path inside the template folder, and its prefix and postfix
         * arrays.
         */
        override fun doInBackground(vararg params: String): String? {
            try {
                // params[0] is pythonFilePath, passed to execute in onCreate.
                val inputPythonJsonString: String = getStringFromFile(params[0])
                pythonJsonObject = JSONObject(inputPythonJsonString)

                val images = pythonJsonObject.getJSONArray("images")
                for (i in 0 until images.length()) {
                    val obj = images.getJSONObject(i)
                    val imgDir: String =
                        getFilePath(this@VideoMaking) + unZipFileName + File.separator + obj.getString("name")
                    loadedImages.add(
                        ModelCommandImages(
                            obj.getInt("w"),
                            obj.getInt("h"),
                            imgDir,
                            obj.getJSONArray("prefix"),
                            obj.getJSONArray("postfix")
                        )
                    )
                }
                // "video.duration" must be a numeric string, so "15000" gives 15000; anything else
                // throws, and the texts are then not read.
                videoDuration = pythonJsonObject.getJSONObject("video").getString("duration")
                    .toLong()
                textArray = pythonJsonObject.getJSONArray("texts")
                if (textArray != null && textArray!!.length() > 0) {
                    // One "text" entry holding textArray is appended after the image slots;
                    // no_watermarks_command skips it.
                    loadedImages.add(ModelCommandImages("text", textArray!!))
                    for (i in 0 until textArray!!.length()) {
                        position = i
                        isText = true
                        // Each entry starts with an empty replaced_value and zeroed date and time
                        // fields before the user edits it.
                        textArray!!.getJSONObject(i).put("replaced_value", "");
                        textArray!!.getJSONObject(i).put("date", 0);
                        textArray!!.getJSONObject(i).put("month", 0);
                        textArray!!.getJSONObject(i).put("year", 0);
                        textArray!!.getJSONObject(i).put("hour", 0);
                        textArray!!.getJSONObject(i).put("minutes", 0);
                    }
                }else{
                    // Without texts, the builds read "r", "i" and "o".
                    isText = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * The slots read on the background thread join imageList here, on the main thread, and
         * the adapter is told.
         */
        override fun onPostExecute(response: String?) {
            imageList.addAll(loadedImages)
            masterImageList!!.notifyDataSetChanged()
        }
    }
}
