/*
 * Shows a grid of the user's created videos and lets each card be opened, deleted or shared. Each
 * card's size comes from the screen width and the video's own width and height, and its thumbnail
 * is loaded from the video file. Taps on a card or on its delete icon go to a VideoSelectListener,
 * while sharing is handled here by sending a chooser intent. deleteFile removes a file, rescans it
 * so the media store drops it, and then redraws the list.
 */
package veldaren.particly.particlely.adapter

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import java.io.File

import veldaren.particly.particlely.R
import veldaren.particly.particlely.databinding.RowLayoutLocalVideosBinding
import veldaren.particly.particlely.models.MyCreationVideoData

class CreatedVideoListAdapter : RecyclerView.Adapter<CreatedVideoListAdapter.VideoViewHolder> {
    /**
     * The list the adapter reads from: getItemCount and onBindViewHolder use it directly, so
     * callers must change it before asking for a redraw.
     */
    var videoList: ArrayList<MyCreationVideoData>
    var videoSelectListener: VideoSelectListener? = null
    private var context: Context? = null
    var height = 0
    var width = 0

    /**
     * The context may be passed as null, but binding a row and sharing both dereference it with
     * !!, so a real context is needed once rows are shown.
     */
    constructor(videoList: ArrayList<MyCreationVideoData>, context: Context?, videoSelectListener: VideoSelectListener?) {
        this.videoList = videoList
        this.context = context
        this.videoSelectListener = videoSelectListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        return VideoViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.row_layout_local_videos, parent, false));
    }

    override fun onBindViewHolder(videoViewHolder: VideoViewHolder, position: Int) {
        val myCreationVideoData = videoList[position];
        // Half the screen width after 60dp of margins. For example, a 1080px screen at density 3
        // gives (1080 - 180) / 2 = 450px.
        val cardWidth = (Resources.getSystem().getDisplayMetrics().widthPixels - dpToPx(60.0)) / 2;
        val originalWidth = myCreationVideoData.width;
        val originalHeight = myCreationVideoData.height;
        // The height keeps the video's aspect ratio using integer arithmetic. For a 1080x1920
        // video this gives 450 * 1920 / 1080 = 800px.
        val params = LinearLayout.LayoutParams(cardWidth, cardWidth * originalHeight / originalWidth)
        params.marginEnd = dpToPx(10.0);
        params.marginStart = dpToPx(10.0);
        params.bottomMargin = dpToPx(10.0);
        params.topMargin = dpToPx(10.0);
        videoViewHolder.mBinding.cvDownloadedImages.layoutParams = params;
        // The thumbnail is loaded straight from the video file on disk, not from a stored preview
        // image.
        Glide.with(context!!).load(Uri.fromFile(File(myCreationVideoData.filePath))).into(videoViewHolder.mBinding.ivDownloadedThumb);


        // The position is read when the tap happens, not when the row was bound, so it stays
        // correct after rows move. A tap on a row that is being removed reports NO_POSITION and is
        // ignored.
        videoViewHolder.mBinding.cvDownloadedImages.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (videoViewHolder.adapterPosition != RecyclerView.NO_POSITION)
                    videoSelectListener?.onVideoSelectListener(videoViewHolder.absoluteAdapterPosition, videoList[videoViewHolder.adapterPosition]);
            }
        });

        // This passes the data item to the listener without deleting anything itself. Removing the
        // item is left to the listener, for example through deleteFile.
        videoViewHolder.mBinding.ivDelete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (videoViewHolder.absoluteAdapterPosition != RecyclerView.NO_POSITION)
                    videoSelectListener?.onVideoDeleteListener(videoViewHolder.absoluteAdapterPosition, videoList[videoViewHolder.absoluteAdapterPosition]);
            }
        })

        videoViewHolder.mBinding.ivShare.setOnClickListener {
            // Any failure while sharing is logged, and the tap then does nothing.
            try {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "video/*"
                intent.putExtra(
                        Intent.EXTRA_STREAM,
                        // A content uri of the app's FileProvider: a file uri may not leave the app.
                        FileProvider.getUriForFile(context!!, context!!.packageName + ".provider", File(myCreationVideoData.filePath).absoluteFile)
                )
                intent.putExtra(
                        Intent.EXTRA_TEXT,
                        "I’ve use this Application. Download on Google Play..\n\nhttps://play.google.com/store/apps/details?id="
                                + context!!.packageName
                )
                // Lets the app that receives the share read the content uri.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                context!!.startActivity(Intent.createChooser(intent, "Share Your Video!"))
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Each attempt first checks that the file exists, so a file that is already gone causes no
     * delete and no rescan.
     */
    fun deleteFile(file: File) {
        if (file.exists()) {
            if (file.delete()) {
                Log.e("-->", "file Deleted :$file")
                callBroadCast(file)
            } else {
                Log.e("-->", "file not Deleted :$file")
            }
        }
        // Second attempt if the file is still there
        if (file.exists()) {
            if (file.delete()) {
                Log.e("-->", "file Deleted :$file")
                callBroadCast(file)
            } else {
                Log.e("-->", "file not Deleted :$file")
            }
        }
        // Reached whether a delete succeeded, both attempts failed, or the file never existed.
        notifyDataSetChanged()
    }

    /**
     * Only runs after a successful delete. It tells the media index that the path is gone, so
     * gallery apps stop listing the video.
     */
    fun callBroadCast(file: File) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            Log.e("-->", " >= 14")
            // Rescans the deleted file's path, so the media store drops it; the callback only logs.
            MediaScannerConnection.scanFile(
                    context,
                    arrayOf(
                            file.absolutePath
                    ), null
            ) { path, uri ->
                Log.e(
                        "ExternalStorage", "Scanned " + path + ":"
                )
                Log.e("ExternalStorage", "-> uri=$uri")
            }
        } else {
            Log.e("-->", " < 14")
            // Below API 14 no single path is rescanned. Instead, a media-mounted broadcast for the
            // whole external storage root asks for a full rescan.
            val root = Environment.getExternalStorageDirectory()
                    .toString()
            context!!.sendBroadcast(
                    Intent(
                            Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://$root")
                    )
            )
        }
    }

    /**
     * Uses the system display density, as the card width does. For example, 10dp at density 2.625
     * is 26.25, which rounds to 26px.
     */
    fun dpToPx(dp: Double): Int {
        val density = Resources.getSystem().displayMetrics.density
        return Math.round(dp * density).toInt()
    }

    /**
     * Holds the row's data binding, which the bind step uses to reach the card, the thumbnail and
     * the share and delete icons.
     */
    inner class VideoViewHolder(val mBinding: RowLayoutLocalVideosBinding) : RecyclerView.ViewHolder(mBinding.getRoot()) {

    }

    override fun getItemCount(): Int {
        return videoList.size
    }

    /**
     * onVideoSelectListener fires on a card tap, onVideoDeleteListener on the delete icon.
     */
    interface VideoSelectListener {
        fun onVideoSelectListener(position: Int, myCreationVideoData: MyCreationVideoData?)
        fun onVideoDeleteListener(position: Int, myCreationVideoData: MyCreationVideoData?)
    }
}
