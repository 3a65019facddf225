/*
 * Plays one local video, whose path comes from the launching intent, in an ExoPlayer view, with an
 * adaptive banner ad, tap-to-pause, and buttons that share the file to other apps. Leaving by back
 * or the home button goes through an interstitial ad; the activity finishes when that ad is
 * dismissed or fails to load. The player is built lazily by initializeExoPlayer and released in
 * onStop and onDestroy, and a null simpleExoPlayer is the signal to build it again. Pausing saves
 * the position in pause_dur, and resuming seeks back to it, so the lifecycle callbacks and the tap
 * handler share that field with isOnPause and isPlayerReady. saveVideo copies the file into a
 * folder named after the app in external storage and asks the media scanner to index it.
 */
package veldaren.particly.particlely.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

import veldaren.particly.particlely.R;
import veldaren.particly.particlely.databinding.VeldarenVideoPreviewBinding;
import veldaren.particly.particlely.globals.MyApplication;
import veldaren.particly.particlely.models.ModelVideoList;

public class VideoPreview extends AppCompatActivity {


    /**
     * Static reference to the latest created instance; onDestroy clears it only if it still points
     * to the instance being destroyed.
     */
    public static Activity setting_activity;
    ProgressDialog ad_dialog;
    public AdsLoader adsLoader;
    ModelVideoList videoObject;
    public DataSource.Factory dataSourceFactory;
    /**
     * isOnPause lets the STATE_READY listener pause again when the player becomes ready while the
     * activity is paused; isPlayerReady stays false until the first STATE_READY, and the tap
     * handler ignores taps before then.
     */
    public boolean isOnPause, isPlayerReady;
    public PlayerView exoPlayerView;
    VideoPreview videoPreview;
    VeldarenVideoPreviewBinding mBinding;
    SimpleExoPlayer simpleExoPlayer;
    /**
     * Playback position in milliseconds, saved when pausing and sought to when playing resumes.
     */
    public long pause_dur;
    AdView mAdView;
    private InterstitialAd interstitialAd;
    AdRequest interstitial_adRequest;

    /**
     * Returns false on any exception, as well as when there is no active network.
     */
    private boolean isOnline() {
        try {
            ConnectivityManager cm = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            return netInfo != null && netInfo.isConnectedOrConnecting();
        } catch (Exception e) {
            return false;
        }
    }

    void addBannerAds() {
        boolean nonPersonalized = FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false);

        if (isOnline()) {
            // The child-count check keeps a second banner from being added when this runs again
            // for the same layout.
            if (mBinding.linearAds.getChildCount() <= 0) {
                mAdView = new AdView(this);
                mAdView.setAdSize(getAdSize());
                mAdView.setAdUnitId(MyApplication.ADS_ADMOB_BANNER_ID);
                AdRequest adRequest;
                // Non-personalized mode, read from FastSave, only adds the "npa" extras bundle to
                // the request; the view is attached and loaded the same way in both branches.
                if (nonPersonalized) {
                    adRequest = new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle())
                            .build();
                    mBinding.linearAds.addView(mAdView);
                    mAdView.loadAd(adRequest);
                } else {
                    adRequest = new AdRequest.Builder().build();
                    mBinding.linearAds.addView(mAdView);
                    mAdView.loadAd(adRequest);
                }
            }
        }
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to density-independent units for the adaptive banner, e.g. 1080 px at
        // density 3.0 gives 360.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * addBannerAds checks connectivity again itself.
     */
    private void AdMobConsent() {
        if (isOnline()) {
            addBannerAds();
        }
    }

    /**
     * Extras that mark an AdMob request as non-personalized; showAdmobFullAd builds the same
     * bundle inline.
     */
    public Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");

        return extras;
    }

    public final void releaseAdsLoader() {
        if (adsLoader != null) {
            // Nulling the field makes a second call do nothing.
            adsLoader.release();
            adsLoader = null;
            Objects.requireNonNull(exoPlayerView).getOverlayFrameLayout().removeAllViews();
        }
    }

    /**
     * Built once in onCreate and kept in dataSourceFactory, which buildMediaSource reads for every
     * prepare.
     */
    public final DataSource.Factory buildDataSourceFactory() {
        return MyApplication.getInstance().buildDataSourceFactory(null);
    }

    public final void releasePlayer() {
        try {
            // Any exception here is swallowed, so later steps in this try block are skipped if the
            // player is already null.
            simpleExoPlayer.release();
            // Cleared so that initializeExoPlayer builds a new player when the screen comes back.
            simpleExoPlayer = null;
            exoPlayerView = null;

            if (adsLoader != null) {
                releaseAdsLoader();
            }

        } catch (Exception ignored) {
        }
    }

    public final void prepareExoPlayer() {
        // Needs videoPath to be set from the intent first; prepare resets the position to the
        // start, and onResume then seeks back to pause_dur.
        MediaSource mediaSource = buildMediaSource(Uri.parse(videoPath));
        simpleExoPlayer.prepare(mediaSource, true, false);
    }

    public final MediaSource buildMediaSource(Uri uri) {
        return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
    }

    /**
     * The play branch swallows exceptions, for example when no player exists yet, but the pause
     * branch needs a live player and a bound layout.
     */
    public final void playPausePlayer(boolean playPlayer) {
        if (playPlayer) {
            try {
                // Example: pausing at 12,500 ms stores 12500, so resuming seeks there before
                // setting playWhenReady.
                simpleExoPlayer.seekTo(pause_dur);
                simpleExoPlayer.setPlayWhenReady(true);
                if (mBinding != null) {
                    mBinding.ivPlayVideo.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {

            }
        } else {
            // Saved before pausing so that a later re-prepare from position zero can be undone by
            // the seek in the play branch.
            pause_dur = simpleExoPlayer.getCurrentPosition();
            simpleExoPlayer.setPlayWhenReady(false);
            Objects.requireNonNull(mBinding).ivPlayVideo.setVisibility(View.VISIBLE);
        }
    }

    String videoPath = "";
    String videoName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.veldaren_video_preview);

        videoPreview = VideoPreview.this;
        setting_activity = VideoPreview.this;

        // Connectivity is checked here, again in AdMobConsent, and again in addBannerAds; a
        // failure while adding the banner is only printed.
        if (isOnline()) {
            try {
                AdMobConsent();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        dataSourceFactory = buildDataSourceFactory();
        if (getIntent().getExtras() != null) {

            // The intent carries the model as JSON in "video_object"; if that extra is absent Gson
            // yields null, and onStart and onResume read the extras again while videoObject stays
            // null.
            videoObject = new Gson().fromJson(getIntent().getStringExtra("video_object"), ModelVideoList.class);
            videoPath = getIntent().getStringExtra("filePath");
            videoName = getIntent().getStringExtra("fileName");
        }
        exoPlayerView = mBinding.exoPlayerVideoDetail;

        // Releasing before initializing means initializeExoPlayer starts from an empty player
        // reference.
        releasePlayer();
        initializeExoPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
        // The identity check keeps a newer instance's reference from being cleared when an older
        // one is destroyed.
        if (setting_activity == this) {
            setting_activity = null;
        }
    }

    public void handleClick(View view) {
        // Every button pauses playback first, saving the position, before its own action runs.
        playPausePlayer(false);
        switch (view.getId()) {
            case R.id.ib_back:
                onBackPressed();
                break;

            case R.id.ib_back_home:
                // The home button goes through the same interstitial path as back, so it also
                // finishes the activity after the ad.
                showAdmobFullAd();
                break;

            case R.id.iv_wa:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("video/*");
                File file = new File(videoPath).getAbsoluteFile();
                // The authority is the package name plus ".provider" and has to match a
                // FileProvider declared for this app, or getUriForFile throws.
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.putExtra(Intent.EXTRA_TEXT, "I’ve use this Application. Download on Google Play..\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                intent.setPackage("com.whatsapp");
                // Grants the receiving app read access to the content URI, without which it could
                // not open the shared file.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Checks the target package first; the ActivityNotFoundException catch covers the
                // case where it is installed but no activity accepts the intent.
                if (appInstalledOrNot("com.whatsapp")) {
                    try {
                        startActivity(Intent.createChooser(intent, "Share images..."));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(VideoPreview.this, "Please Install WhatsApp", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(VideoPreview.this, "Please Install WhatsApp", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.iv_insta:
                Intent instagramIntent = new Intent(Intent.ACTION_SEND);
                instagramIntent.setType("video/*");
                File instagramFile = new File(videoPath).getAbsoluteFile();
                Uri instagramUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", instagramFile);
                instagramIntent.putExtra(Intent.EXTRA_STREAM, instagramUri);
                // This share case and the next one put the promotional text in EXTRA_TITLE, while
                // the other two use EXTRA_TEXT.
                instagramIntent.putExtra(Intent.EXTRA_TITLE, "I’ve use this Application. Download on Google Play..\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                instagramIntent.setPackage("com.instagram.android");
                instagramIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                if (appInstalledOrNot("com.instagram.android")) {
                    try {
                        startActivity(Intent.createChooser(instagramIntent, "Share images..."));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(VideoPreview.this, "Please Install Instagram", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(VideoPreview.this, "Please Install Instagram", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.iv_fb:
                Intent facebook = new Intent(Intent.ACTION_SEND);
                facebook.setType("video/*");
                File mFileFacebook = new File(videoPath).getAbsoluteFile();
                Uri uri_facebook = FileProvider.getUriForFile(this, getPackageName() + ".provider", mFileFacebook);
                facebook.putExtra(Intent.EXTRA_STREAM, uri_facebook);
                facebook.putExtra(Intent.EXTRA_TITLE, "I’ve use this Application. Download on Google Play..\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                facebook.setPackage("com.facebook.katana");
                facebook.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                if (appInstalledOrNot("com.facebook.katana")) {
                    try {
                        startActivity(Intent.createChooser(facebook, "Share images..."));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(VideoPreview.this, "Please Install Facebook", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(VideoPreview.this, "Please Install Facebook", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.iv_share:
                // No package is set here, so the chooser lists every app that accepts video; any
                // exception, such as a path outside the provider's roots, is only printed.
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("video/*");
                    File shareFile = new File(this.videoPath).getAbsoluteFile();
                    Uri shareUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", shareFile);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "I’ve use this Application. Download on Google Play..\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(shareIntent, "Share Your Image!"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    /**
     * Returns true exactly when the package manager knows the package name; only
     * NameNotFoundException is turned into false.
     */
    private boolean appInstalledOrNot(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public final void initializeExoPlayer() {
        // The player and its click handler and listener are built only when no player exists, so
        // repeated calls from onStart and onResume reuse it.
        if (simpleExoPlayer == null) {
            simpleExoPlayer = new SimpleExoPlayer.Builder(this).build();
            exoPlayerView = mBinding.exoPlayerVideoDetail;

            exoPlayerView.setPlayer(simpleExoPlayer);
            exoPlayerView.setBackgroundColor(Color.BLACK);
            exoPlayerView.setUseController(false);
            mBinding.viewMain.requestFocus();

            mBinding.viewMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Taps do nothing until the player has first reached STATE_READY.
                    if (isPlayerReady) {

                        // After the end, a tap hides the play icon and seeks to zero;
                        // playWhenReady is still true, so playback starts again.
                        if (simpleExoPlayer.getPlaybackState() == Player.STATE_ENDED) {
                            mBinding.ivPlayVideo.setVisibility(View.GONE);
                            simpleExoPlayer.seekTo(0);
                        } else {
                            if (simpleExoPlayer.getPlayWhenReady()) {
                                playPausePlayer(false);
                            } else {
                                playPausePlayer(true);
                            }
                        }
                    }
                }
            });

            // Only onPlayerStateChanged has behavior; the other callbacks are empty overrides.
            simpleExoPlayer.addListener(new Player.EventListener() {
                @Override
                public void onTimelineChanged(Timeline timeline, int reason) {

                }

                @Override
                public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {

                }

                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

                }

                @Override
                public void onLoadingChanged(boolean isLoading) {

                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                }

                @Override
                public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
                }

                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

                    if (playbackState == Player.STATE_IDLE) {
                        exoPlayerView.setBackgroundColor(Color.BLACK);
                        mBinding.progressBarExoplayer.setVisibility(View.GONE);

                    } else if (playbackState == Player.STATE_BUFFERING) {
                        mBinding.progressBarExoplayer.setVisibility(View.VISIBLE);

                    } else if (playbackState == Player.STATE_READY) {
                        mBinding.progressBarExoplayer.setVisibility(View.GONE);
                        isPlayerReady = true;
                        exoPlayerView.setBackgroundColor(Color.BLACK);
                        // If the player becomes ready while the activity is paused, it is paused
                        // again and the play icon is shown.
                        if (isOnPause) {
                            playPausePlayer(false);
                        }

                    } else if (playbackState == Player.STATE_ENDED) {
                        mBinding.progressBarExoplayer.setVisibility(View.GONE);
                        // Seeking to zero on end with playWhenReady still true makes the video
                        // play again from the start.
                        simpleExoPlayer.seekTo(0);
                    }
                }

                @Override
                public void onRepeatModeChanged(@Player.RepeatMode int repeatMode) {
                }

                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                }

                @Override
                public void onPositionDiscontinuity(@Player.DiscontinuityReason int reason) {
                }

                @Override
                public void onSeekProcessed() {
                }
            });
        }
        // Runs on every call, even when the player is reused, so each onResume prepares the media
        // again from position zero.
        prepareExoPlayer();
    }


    /**
     * Unlike playPausePlayer, these touch neither pause_dur nor the play icon.
     */
    public void pausePlayer() {
        simpleExoPlayer.setPlayWhenReady(false);
    }

    private void startPlayer() {
        simpleExoPlayer.setPlayWhenReady(true);
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; the activity closes only through the ad callbacks.
        showAdmobFullAd();
    }

    private void showAdmobFullAd() {
        // The progress dialog stays up while the interstitial loads and is dismissed in both load
        // callbacks.
        ad_dialog = new ProgressDialog(VideoPreview.this);
        ad_dialog.setMessage("Ads Loading..please wait..");
        ad_dialog.show();

        Bundle extras = new Bundle();
        extras.putString("npa", "1");


        // Reads the same FastSave flag as the banner code, so both ad types follow one
        // personalization setting.
        boolean nonPersonalized = FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false);
        if (nonPersonalized) {
            interstitial_adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();

        } else {
            interstitial_adRequest = new AdRequest.Builder().build();
        }

        InterstitialAd.load(this, MyApplication.ADS_ADMOB_FULLSCREEN_ID, interstitial_adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;

                        // On success the dialog is dismissed and the ad shown; finish then happens
                        // from fullScreenContentCallback when the user dismisses it.
                        ad_dialog.dismiss();

                        if (interstitialAd != null) {
                            interstitialAd.show(VideoPreview.this);
                        }
                        interstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                        ad_dialog.dismiss();
                        // If the ad cannot load, the activity finishes at once, so back still
                        // works without an ad.
                        finish();
                    }
                });
    }

    /**
     * Shared by every interstitial this activity shows; dismissal is the path that ends the
     * activity after a shown ad.
     */
    FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
            ad_dialog.dismiss();
            Log.d("TAG1", "The ad was dismissed.");

            finish();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            ad_dialog.dismiss();
            Log.d("TAG12", "The ad was dismissed.");
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // The flag is set before pausing, so a STATE_READY that arrives later also pauses.
        isOnPause = true;
        playPausePlayer(false);
    }

    @Override
    public void onResume() {

        super.onResume();
        // Reads the intent again only when the model was not parsed earlier.
        if (videoObject == null) {
            videoObject = new Gson().fromJson(getIntent().getStringExtra("video_object"), ModelVideoList.class);

            videoPath = getIntent().getStringExtra("filePath");
            videoName = getIntent().getStringExtra("fileName");
            initializeExoPlayer();
        }
        isOnPause = false;
        // After onStop the player is null, so this builds a new one; the play call below then
        // seeks to the saved position.
        initializeExoPlayer();
        playPausePlayer(true);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Frees the decoder while the activity is not visible; onStart and onResume rebuild it.
        releasePlayer();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Like onResume, rebuilds here only when the model is still unparsed; otherwise the build
        // happens in onResume.
        if (videoObject == null) {
            videoObject = new Gson().fromJson(getIntent().getStringExtra("video_object"), ModelVideoList.class);

            videoPath = getIntent().getStringExtra("filePath");
            videoName = getIntent().getStringExtra("fileName");
            initializeExoPlayer();
        }
    }

    public final void saveVideo(String videoPath) {
        String createdPath = getCreatedPath(VideoPreview.this);

        // Example: a name of "clip.mp4" gives a target of the external storage root, then the
        // app-name folder, then "clip.mp4".
        File mFile = new File(createdPath + videoName);
        // An existing target is not overwritten; only a media rescan is requested for it.
        if (!mFile.exists()) {
            finalSaveVideo(videoPath, mFile.getPath());
        } else {
            refreshGallery(this, mFile);
        }
    }

    /**
     * Copy and scan failures are caught and printed, so the caller gets no error signal.
     */
    public final void finalSaveVideo(String mediaUrl, String createdPath) {
        File sourceFile = new File(mediaUrl);
        File targetFile = new File(createdPath);
        try {
            moveFile(sourceFile, targetFile);
            refreshGallery(this, targetFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final String getCreatedPath(Context context) {
        String externalStorageDirectory = Environment.getExternalStorageDirectory().toString();
        Objects.requireNonNull(externalStorageDirectory);
        // The folder name comes from the app_name string resource, so renaming the app changes
        // where files go.
        File file = new File(externalStorageDirectory + File.separator + context.getResources().getString(R.string.app_name) + File.separator);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The trailing separator lets callers append a file name directly.
        return file.getAbsolutePath() + File.separator;
    }

    public final void refreshGallery(final Activity activity, File file) {
        if (file.exists()) {
            // The media scanner is asked to index the file through a MediaScannerConnection and
            // through the scan broadcast; the last call also asks for a scan of the external
            // storage root.
            MediaScannerConnection.scanFile(activity, new String[]{file.getPath()}, null, null);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            sendBroadcast(intent);
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        sendBroadcast(intent);
        MediaScannerConnection.scanFile(activity, new String[]{file.toString()}, new String[]{file.getName()}, null);
        MediaScannerConnection.scanFile(activity,
                new String[]{Environment.getExternalStorageDirectory().toString()},
                null, null);
    }

    /**
     * Copies bytes into target, a file path; the source file stays in place, and nothing is
     * written when it does not exist.
     */
    private void moveFile(File file, File target) throws IOException {
        if (file.exists()) {

            InputStream in = new FileInputStream(file);

            OutputStream out = new FileOutputStream(target);

            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at end of file, which ends the loop; a 1024-byte buffer means a
            // 5,000-byte file takes five reads.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            // Close the streams
            in.close();
            out.close();
        }
    }
}
