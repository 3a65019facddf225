/*
 * Drives the My Videos screen end to end under Robolectric and checks the two helpers its ordering
 * and sizing rest on. The first test points the public Movies folder into external storage and
 * opens My Videos with no files to see the empty state. It then writes real clips with ffmpeg into
 * the app's Created folder, registers their sizes with the shadow metadata reader, and walks the
 * same list through share, play and delete. The tests share no state: the second works on plain
 * files under target and calls the comparator and parser directly.
 */
package veldaren.particly.particlely;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import veldaren.particly.particlely.activity.CategoryListVeldaren;
import veldaren.particly.particlely.activity.PlayMyVideoVeldaren;
import veldaren.particly.particlely.activity.VeldarenStartActivity;
import veldaren.particly.particlely.utils.CompareVideo;
import veldaren.particly.particlely.utils.ConvertUtils;

/** My Videos and playing a made video, and the rules My Videos rests on. */
@RunWith(RobolectricTestRunner.class)
public class MyVideosTest {

    @Test
    public void myVideosListsPlaysSharesAndDeletesTheMadeVideos() throws Exception {
        // The host's storage as on a device: the public folders lie in the external storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Called after storage is redirected and before any activity is built, so that the share
        // step below resolves paths under the new folder.
        AppRunner.forgetFileProviderRoots();
        Activity start = Robolectric.buildActivity(VeldarenStartActivity.class).setup().get();
        // Made videos are expected in Movies, under a folder named after the app, then Created;
        // every file below is written there.
        File created = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                start.getString(R.string.app_name) + "/Created");

        // Nothing made yet: the start-creating layout leads to the template list.
        start.findViewById(R.id.btn_start_my_videos).performClick();
        // next returns the activity the click launched, here the My Videos list.
        Activity empty = AppRunner.next(start);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.layout_start_creating).getVisibility());
        empty.findViewById(R.id.btn_start_creating).performClick();
        assertEquals(CategoryListVeldaren.class.getName(),
                shadowOf(empty).getNextStartedActivity().getComponent().getClassName());
        // The empty screen finishes itself when it hands off to the template list.
        assertTrue(empty.isFinishing());

        // The timestamps are a minute apart, so newer sorts first. The sizes 96x64 (3:2) and
        // 64x128 (1:2) give the two aspect ratios checked below.
        File older = video(created, "older.mp4", 96, 64, System.currentTimeMillis() - 60_000);
        File newer = video(created, "newer.3gp", 64, 128, System.currentTimeMillis());
        // A non-video file in the same folder must not produce a card, so only two of the four
        // files end up listed.
        new File(created, "notes.txt").createNewFile();
        // A video the media framework can't read (partly written, say) is left out.
        File broken = new File(created, "broken.mp4");
        broken.createNewFile();
        // Registering an exception for this path makes the shadow metadata reader throw when the
        // list reads it, which is how the unreadable case is produced.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(broken.getAbsolutePath()), new IllegalArgumentException());

        start.findViewById(R.id.btn_start_my_videos).performClick();
        Activity list = AppRunner.next(start);
        RecyclerView rv = list.findViewById(R.id.rv_video_list);
        // The cards appear asynchronously, so the test polls until both are present rather than
        // checking right after the click.
        AppRunner.waitUntil(() -> rv.getChildCount() == 2);
        // Newest first; each card keeps its video's aspect ratio.
        View first = rv.getChildAt(0).findViewById(R.id.cv_downloaded_images);
        View second = rv.getChildAt(1).findViewById(R.id.cv_downloaded_images);
        // The first card is the newer 64x128 clip, so height is 2 x width. The second is the older
        // 96x64 clip, so height is width x 64/96; for example, width 300 gives 200. A delta of 1
        // absorbs integer rounding.
        assertEquals(2 * first.getLayoutParams().width, first.getLayoutParams().height, 1);
        assertEquals(2 * second.getLayoutParams().width / 3, second.getLayoutParams().height, 1);

        // Share: the chooser with the video, as a content uri of the app's FileProvider.
        rv.getChildAt(0).findViewById(R.id.iv_share).performClick();
        Intent chooser = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The authority is the package name plus .provider, and the uri must equal the one
        // FileProvider builds for the newer file, shown on the first card.
        assertEquals(FileProvider.getUriForFile(list, list.getPackageName() + ".provider", newer),
                send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Tap: plays the newest video; tap pauses and resumes; back leaves.
        first.performClick();
        Intent playIntent = shadowOf(list).getNextStartedActivity();
        // The player screen receives the absolute path in the extra videoFilePath.
        assertEquals(newer.getAbsolutePath(), playIntent.getStringExtra("videoFilePath"));
        Activity play = AppRunner.open(playIntent);
        assertEquals(PlayMyVideoVeldaren.class, play.getClass());
        Player player = ((PlayerView) play.findViewById(R.id.exo_player_video_detail)).getPlayer();
        // ExoPlayer prepares asynchronously, so the wait comes first. The duration is read once
        // the player is ready, and the one-second clip is checked with 100 ms slack.
        AppRunner.waitUntil(() -> player.getPlaybackState() == Player.STATE_READY);
        assertEquals(1000, player.getDuration(), 100);
        assertTrue(player.getPlayWhenReady());
        // Tapping view_main toggles playWhenReady and shows the play icon only while paused.
        play.findViewById(R.id.view_main).performClick();
        assertFalse(player.getPlayWhenReady());
        assertEquals(View.VISIBLE, play.findViewById(R.id.iv_play_video).getVisibility());
        play.findViewById(R.id.view_main).performClick();
        assertTrue(player.getPlayWhenReady());
        assertEquals(View.GONE, play.findViewById(R.id.iv_play_video).getVisibility());
        play.findViewById(R.id.ib_back).performClick();
        assertTrue(play.isFinishing());

        // Delete: the file goes, and its card with it; once the last one goes, start creating shows.
        rv.getChildAt(1).findViewById(R.id.iv_delete).performClick();
        assertFalse(older.exists());
        assertTrue(newer.exists());
        assertEquals("deleted", ShadowToast.getTextOfLatestToast());
        // The file deletion and the toast are checked right after the click, but the card's
        // removal is waited for.
        AppRunner.waitUntil(() -> rv.getChildCount() == 1);
        rv.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        AppRunner.waitUntil(() -> rv.getChildCount() == 0);
        // Deleting the last card brings back the same empty layout as the first visit.
        assertEquals(View.VISIBLE, list.findViewById(R.id.layout_start_creating).getVisibility());
    }

    @Test
    public void videosAreOrderedNewestFirstAndUnreadableSizesAreRejected() throws Exception {
        // Plain empty files are enough here: they differ only in their modification times.
        File dir = new File("target/compare-video");
        dir.mkdirs();
        File a = new File(dir, "a.mp4"), b = new File(dir, "b.mp4"), c = new File(dir, "c.mp4");
        for (File f : Arrays.asList(a, b, c)) {
            f.createNewFile();
        }
        // In epoch millis, c (2.1e12) > a (2.0e12) > b (1.9e12), so newest first gives c, a, b.
        a.setLastModified(2_000_000_000_000L);
        b.setLastModified(1_900_000_000_000L);
        c.setLastModified(2_100_000_000_000L);
        File[] files = {a, b, c};
        Arrays.sort(files, CompareVideo.compareVideo);
        assertEquals(Arrays.asList(c, a, b), Arrays.asList(files));

        assertEquals(1920, ConvertUtils.toInt("1920"));
        // null, an empty string and a number with a suffix must all throw NumberFormatException
        // rather than return a default.
        for (String bad : new String[] {null, "", "1920px"}) {
            try {
                ConvertUtils.toInt(bad);
                fail("no NumberFormatException for " + bad);
            } catch (NumberFormatException expected) {
            }
        }
    }

    /** A real one-second video made by ffmpeg, its size given to the host's metadata reader. */
    private static File video(File dir, String name, int width, int height, long modified) throws Exception {
        File out = new File(dir, name);
        // ffmpeg's lavfi color source renders a solid-colour clip of exactly width x height for
        // one second, encoded as mpeg4; -y overwrites a file left by an earlier run.
        Process p = new ProcessBuilder("/usr/bin/ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi",
                "-i", "color=c=blue:s=" + width + "x" + height + ":d=1", "-c:v", "mpeg4", out.getAbsolutePath())
                .inheritIO().start();
        // A non-zero exit fails the test here rather than later, as a missing or empty file.
        assertEquals(0, p.waitFor());
        // The time is set after ffmpeg finishes, since writing the file would itself update it.
        out.setLastModified(modified);
        // Width and height are registered per path as strings, the form in which extractMetadata
        // returns them.
        ShadowMediaMetadataRetriever.addMetadata(out.getAbsolutePath(),
                MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(width));
        ShadowMediaMetadataRetriever.addMetadata(out.getAbsolutePath(),
                MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(height));
        return out;
    }
}
