/*
 * Plays a local video file full screen with ExoPlayer, with its own controls hidden. onCreate
 * reads the path and builds the data source factory from the application before
 * initializeExoPlayer, which needs both. playPausePlayer is the one place that starts or stops
 * playback, and it keeps the play icon in step: shown when paused, hidden when playing. The player
 * is paused in onPause and released in onDestroy.
 */
package veldaren.particly.particlely.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.File;

import veldaren.particly.particlely.R;
import veldaren.particly.particlely.databinding.VeldarenPlayMyVideoBinding;
import veldaren.particly.particlely.globals.MyApplication;

/**
 * Plays one made video, whose path comes in the "videoFilePath" extra. A tap pauses or resumes.
 */
public class PlayMyVideoVeldaren extends AppCompatActivity {

    VeldarenPlayMyVideoBinding mBinding;
    public DataSource.Factory dataSourceFactory;
    SimpleExoPlayer simpleExoPlayer;
    String videoFilePath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.veldaren_play_my_video);
        videoFilePath = getIntent().getStringExtra("videoFilePath");
        // Must be set before initializeExoPlayer, which hands it to the media source factory.
        dataSourceFactory = MyApplication.getInstance().buildDataSourceFactory(null);

        mBinding.ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mBinding.viewMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles from the player's current intent rather than its state, so a tap while
                // buffering still pauses.
                playPausePlayer(!simpleExoPlayer.getPlayWhenReady());
            }
        });
        // Runs last, after videoFilePath and dataSourceFactory are set, because it reads both.
        initializeExoPlayer();
    }

    public final void initializeExoPlayer() {
        simpleExoPlayer = new SimpleExoPlayer.Builder(this).build();
        mBinding.exoPlayerVideoDetail.setPlayer(simpleExoPlayer);
        mBinding.exoPlayerVideoDetail.setBackgroundColor(Color.BLACK);
        // The built-in controls are off; taps on viewMain toggle playback instead.
        mBinding.exoPlayerVideoDetail.setUseController(false);
        simpleExoPlayer.addListener(new Player.EventListener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // The spinner shows only while buffering. Every other state hides it.
                mBinding.progressBarExoplayer.setVisibility(playbackState == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
                // At the end the video rewinds and waits for a tap.
                if (playbackState == Player.STATE_ENDED) {
                    simpleExoPlayer.seekTo(0);
                    playPausePlayer(false);
                }
            }
        });
        // The path is wrapped as a file Uri, so the factory reads from local storage.
        MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.fromFile(new File(videoFilePath)));
        // The flag resetPosition is true, so playback starts from the beginning. The flag
        // resetState is false.
        simpleExoPlayer.prepare(mediaSource, true, false);
        simpleExoPlayer.setPlayWhenReady(true);
    }

    public final void playPausePlayer(boolean play) {
        simpleExoPlayer.setPlayWhenReady(play);
        mBinding.ivPlayVideo.setVisibility(play ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Going through playPausePlayer also shows the play icon. There is no onResume, so on
        // return the video waits for a tap.
        playPausePlayer(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After release the player cannot be used again.
        simpleExoPlayer.release();
    }
}
