/*
 * Previews a template by streaming its video URL in a looping player, and prepares the template's
 * files on demand. The template arrives as JSON and is parsed once with Gson, while the same raw
 * JSON is passed on unchanged. useTemplate checks the folder from getTemplateFolder for
 * python.json. If the file is missing, a background thread runs downloadAndUnzip, and progress and
 * the result come back through runOnUiThread. isDownloading is read and written only on the UI
 * thread, which keeps a second tap out while the thread runs.
 */
package veldaren.particly.particlely.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import veldaren.particly.particlely.R;
import veldaren.particly.particlely.databinding.VeldarenPlayVideoBinding;
import veldaren.particly.particlely.globals.MyApplication;
import veldaren.particly.particlely.models.ModelVideoList;

/**
 * Template preview. Plays the template's preview video; "use" downloads the template's zip,
 * unpacks it into the folder VideoMaking reads and opens VideoMaking with the same
 * "video_object" extra.
 */
public class PlayVideoVeldaren extends AppCompatActivity {

    VeldarenPlayVideoBinding mBinding;
    ModelVideoList videoObject;
    String videoJson;
    public DataSource.Factory dataSourceFactory;
    SimpleExoPlayer simpleExoPlayer;
    /**
     * True while a download runs, so a second tap on "use" starts nothing.
     */
    boolean isDownloading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.veldaren_play_video);

        // Intent contract: "video_object" holds the template as JSON.
        videoJson = getIntent().getStringExtra("video_object");
        videoObject = new Gson().fromJson(videoJson, ModelVideoList.class);
        mBinding.tvVideoTitle.setText(videoObject.getTitle());

        dataSourceFactory = MyApplication.getInstance().buildDataSourceFactory(null);

        mBinding.ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mBinding.btnUseTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                useTemplate();
            }
        });
        initializeExoPlayer();
    }

    public final void initializeExoPlayer() {
        simpleExoPlayer = new SimpleExoPlayer.Builder(this).build();
        mBinding.exoPlayerVideoDetail.setPlayer(simpleExoPlayer);
        mBinding.exoPlayerVideoDetail.setBackgroundColor(Color.BLACK);
        mBinding.exoPlayerVideoDetail.setUseController(false);
        simpleExoPlayer.addListener(new Player.EventListener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                mBinding.progressBarExoplayer.setVisibility(playbackState == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
            }
        });
        // The preview repeats until the screen is left.
        simpleExoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        // The remote URL is parsed as it is, and the application's data source factory does the
        // fetching.
        MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(videoObject.getVideoUrl()));
        // resetPosition is true, so the preview starts from its beginning.
        simpleExoPlayer.prepare(mediaSource, true, false);
        simpleExoPlayer.setPlayWhenReady(true);
    }

    /**
     * Folder VideoMaking reads: <filesDir>/<oreo_zip_directory>/.Temp_Video/<zip name less
     * extension>/, the name taken from zipUrl as VideoMaking takes it.
     */
    public final File getTemplateFolder() {
        // Takes the text after the last slash. For ".../clip.zip" this gives "clip.zip". With no
        // slash, lastIndexOf gives -1 and the whole string is kept.
        String nameWithExt = videoObject.getZipUrl().substring(videoObject.getZipUrl().lastIndexOf('/') + 1);
        String unZipFileName = "";
        // indexOf > 0 needs a dot after the first character. "clip.zip" gives "clip" and "a.b.zip"
        // gives "a.b", while "zip" or ".zip" leave the name empty, so the folder is .Temp_Video
        // itself.
        if (nameWithExt.indexOf(".") > 0) {
            unZipFileName = nameWithExt.substring(0, nameWithExt.lastIndexOf("."));
        }
        return new File(getFilesDir(), getString(R.string.oreo_zip_directory) + "/.Temp_Video/" + unZipFileName);
    }

    private void useTemplate() {
        if (isDownloading) {
            return;
        }
        // Computed on the UI thread and captured as final for the worker.
        final File folder = getTemplateFolder();
        // A template unpacked before is used as it is.
        if (new File(folder, "python.json").exists()) {
            openVideoMaking();
            return;
        }
        // Set before the thread starts and cleared only in the UI-thread callback, so the guard
        // covers the whole download.
        isDownloading = true;
        // The bar is reset first, so a retry does not show the last run's percentage.
        setDownloadProgress(0);
        mBinding.layoutDownload.setVisibility(View.VISIBLE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the UI thread, since the network and file work would otherwise block
                // the screen.
                final boolean ok = downloadAndUnzip(videoObject.getZipUrl(), folder);
                // Views may only be touched on the UI thread, so the result is posted back before
                // the layout is hidden.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isDownloading = false;
                        mBinding.layoutDownload.setVisibility(View.GONE);
                        if (ok) {
                            openVideoMaking();
                        } else {
                            Toast.makeText(PlayVideoVeldaren.this, R.string.template_download_failed, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Downloads the zip next to the folder, unpacks it into the folder and deletes the zip. On any
     * failure the partial folder is removed, so a later tap downloads again.
     */
    private boolean downloadAndUnzip(String zipUrl, File folder) {
        // Example: folder .Temp_Video/clip gives .Temp_Video/clip.zip, a sibling, so removing the
        // folder on failure leaves the zip to its own delete.
        File zipFile = new File(folder.getParentFile(), folder.getName() + ".zip");
        HttpURLConnection connection = null;
        try {
            // mkdirs also creates .Temp_Video and the zip directory above it, so the zip's parent
            // exists before it is written.
            folder.mkdirs();
            connection = (HttpURLConnection) new URL(zipUrl).openConnection();
            connection.connect();
            // getContentLength returns -1 when the server sends no length, and total then stays
            // non-positive.
            long total = connection.getContentLength();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(zipFile);
            byte[] buf = new byte[8192];
            long done = 0;
            int lastPercent = -1;
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
                done += len;
                // Without a content length the bar stays at 0 until the download ends.
                final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                // Posts only when the whole percent changes, so at most about 101 UI updates are
                // queued rather than one per 8 KB block. Example: with 1,000,000 bytes in total
                // and 409,600 read, 40960000 / 1000000 gives 40.
                if (percent != lastPercent) {
                    lastPercent = percent;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setDownloadProgress(percent);
                        }
                    });
                }
            }
            out.close();
            in.close();
            // Unzipping starts only after both streams are closed, so the zip is complete on disk.
            unzip(zipFile, folder);
            zipFile.delete();
            return true;
        } catch (Exception e) {
            // Any exception lands here, from the connection, the copy or the unzip.
            Log.e("PlayVideoVeldaren", "Template download failed: " + e.getMessage());
            zipFile.delete();
            deleteRecursive(folder);
            return false;
        } finally {
            // connection is still null only if opening it threw before the assignment.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Writes every entry under folder by its stored name. Directory entries only create
     * directories. Each file entry is copied to its end before closeEntry moves on to the next.
     */
    private void unzip(File zipFile, File folder) throws IOException {
        ZipInputStream zin = new ZipInputStream(new FileInputStream(zipFile));
        try {
            ZipEntry entry;
            byte[] buf = new byte[8192];
            while ((entry = zin.getNextEntry()) != null) {
                File target = new File(folder, entry.getName());
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    // Parents are created even when the zip holds no directory entries for them.
                    target.getParentFile().mkdirs();
                    OutputStream out = new FileOutputStream(target);
                    int len;
                    // zin.read returns -1 at the end of the current entry, not at the end of the
                    // archive.
                    while ((len = zin.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }
                    out.close();
                }
                zin.closeEntry();
            }
        } finally {
            // Closing the ZipInputStream also closes the FileInputStream beneath it.
            zin.close();
        }
    }

    /**
     * Children are deleted before their directory, since File.delete does not remove a non-empty
     * directory. listFiles returns null for a plain file or a missing path, and that path is then
     * just deleted.
     */
    private void deleteRecursive(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        file.delete();
    }

    /**
     * Touches views, so it must run on the UI thread; the worker reaches it only through
     * runOnUiThread. The percent is the format argument of template_downloading.
     */
    private void setDownloadProgress(int percent) {
        mBinding.pbDownload.setProgress(percent);
        mBinding.tvDownloadProgress.setText(getString(R.string.template_downloading, percent));
    }

    private void openVideoMaking() {
        Intent intent = new Intent(PlayVideoVeldaren.this, VideoMaking.class);
        // The received JSON is forwarded rather than videoObject serialised again, so VideoMaking
        // gets exactly what this screen got.
        intent.putExtra("video_object", videoJson);
        startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The preview pauses while the screen is hidden, and onResume starts it again.
        simpleExoPlayer.setPlayWhenReady(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs right after onCreate, where it repeats the setPlayWhenReady(true) from
        // initializeExoPlayer.
        simpleExoPlayer.setPlayWhenReady(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        simpleExoPlayer.release();
    }
}
