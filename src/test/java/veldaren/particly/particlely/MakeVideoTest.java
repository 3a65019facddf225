/*
 * Robolectric tests of the path from a template to a shared video, run against the local template
 * API and the host's ffmpeg and ffprobe. The helpers chain the way the app does: loveTemplate
 * fetches a template's JSON, openPreview opens PlayVideoVeldaren with it, openMaking presses "use"
 * and opens VideoMaking once its three slots show, and pickAndCrop answers the picture and crop
 * requests. Download counts come from the server's request log, which all tests share, so the
 * checks compare counts before and after a step rather than absolute numbers.
 */
package veldaren.particly.particlely;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import veldaren.particly.particlely.activity.PlayVideoVeldaren;
import veldaren.particly.particlely.activity.VideoMaking;
import veldaren.particly.particlely.activity.VideoPreview;
import veldaren.particly.particlely.models.ModelVideoList;
import veldaren.particly.particlely.webservice.APIClientNew;
import veldaren.particly.particlely.webservice.APIInterfaceNew;

/** The template preview and download, making and exporting a video, and the made video's preview. */
@RunWith(RobolectricTestRunner.class)
public class MakeVideoTest {

    @Test
    public void previewPlaysAndUseDownloadsOnceThenOpensVideoMaking() throws Exception {
        // This is the JSON the list would pass on, so it must reach VideoMaking unchanged as
        // "video_object".
        String json = loveTemplate();
        ModelVideoList template = new Gson().fromJson(json, ModelVideoList.class);
        PlayVideoVeldaren preview = openPreview(json);
        assertEquals(template.getTitle(), ((TextView) preview.findViewById(R.id.tv_video_title)).getText().toString());
        Player player = ((PlayerView) preview.findViewById(R.id.exo_player_video_detail)).getPlayer();
        // The preview video streams from the local server and takes real time to become ready;
        // waitUntil keeps the looper moving meanwhile.
        AppRunner.waitUntil(() -> player.getPlaybackState() == Player.STATE_READY);
        assertTrue(player.getPlayWhenReady());
        // At least one GET for the preview video's path shows that playback used the template's
        // video_url.
        assertTrue(requests(template.getVideoUrl()) > 0);

        // Counted before the click, because earlier tests may already have downloaded the same zip
        // from the shared server.
        long zips = requests(template.getZipUrl());
        preview.findViewById(R.id.btn_use_template).performClick();
        // Download and unzip run in the background, so the test polls for the started intent.
        Intent started = nextStarted(preview);
        assertEquals(VideoMaking.class.getName(), started.getComponent().getClassName());
        assertEquals(json, started.getStringExtra("video_object"));
        // The folder name is the zip name with every ".zip" removed; for example, "a.zip" unpacks
        // into ".Temp_Video/a" under the app's files folder.
        File folder = new File(preview.getFilesDir(), preview.getString(R.string.oreo_zip_directory) + "/.Temp_Video/"
                + template.getZipFileName().replace(".zip", ""));
        assertTrue(new File(folder, "python.json").isFile() && new File(folder, "output.mp4").isFile());
        assertEquals(zips + 1, requests(template.getZipUrl()));

        // A second "use" takes the unpacked folder as it is.
        preview.findViewById(R.id.btn_use_template).performClick();
        assertEquals(json, nextStarted(preview).getStringExtra("video_object"));
        assertEquals(zips + 1, requests(template.getZipUrl()));
    }

    @Test
    public void makingReplacesPictureFillsTextsAndExportsPlayableVideo() throws Exception {
        // Each call builds a fresh VideoMaking, so no slot holds a picture yet.
        VideoMaking making = openMaking().get();
        // Picture slot 1: the host's picker answers with a real picture; the crop screen's result goes back.
        slot(making, 0, R.id.cv_parent_layout).performClick();
        // pickAndCrop expects the slot tap to have started the picker for a result.
        pickAndCrop(making);
        // The plus sign hides once the slot has a picture.
        assertEquals(View.GONE, slot(making, 0, R.id.iv_plus).getVisibility());

        // The text slot opens the picker: a text field for the text, a date field for the date.
        slot(making, 2, R.id.cv_parent_layout).performClick();
        // Runs whatever the tap posted, so the picker dialog is showing before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView rows = picker.findViewById(R.id.rvPicker);
        // Row 0 is the template's text entry and row 1 its date entry, matching the order of
        // VideoMaking.textArray.
        View text = rows.getChildAt(0);
        View date = rows.getChildAt(1);
        assertEquals("Title", ((TextView) text.findViewById(R.id.til_name)).getText().toString());
        // editText1 is the date field and et_name the text field.
        assertEquals(View.GONE, text.findViewById(R.id.editText1).getVisibility());
        assertEquals(View.GONE, date.findViewById(R.id.et_name).getVisibility());
        ((EditText) text.findViewById(R.id.et_name)).setText("mY dEAR anna");
        date.findViewById(R.id.editText1).performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 2 is March; the command later shows day 5
        // zero-padded with the month's short name.
        datePicker.getDatePicker().updateDate(2024, 2, 5);
        // The positive button writes the date into the row, and the idle lets that update run.
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        picker.findViewById(R.id.cvDone).performClick();

        // Opened again, the picker shows what was entered, and the date dialog opens on the picked date.
        slot(making, 2, R.id.cv_parent_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        picker = ShadowDialog.getLatestDialog();
        rows = picker.findViewById(R.id.rvPicker);
        assertEquals("My dear anna", ((EditText) rows.getChildAt(0).findViewById(R.id.et_name)).getText().toString());
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_name)).setText("mY dEAR bob");
        // A list room for one row: the date row is scrolled to, the text row away, and Done still takes both.
        rows.getLayoutParams().height = rows.getChildAt(0).getHeight();
        rows.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        rows.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, which is
        // why the scroll is surrounded by idles.
        View dateField = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.editText1);
        // A time entry opens the time picker alone.
        VideoMaking.textArray.getJSONObject(1).put("is_time", true);
        dateField.performClick();
        Dialog timePicker = ShadowDialog.getLatestDialog();
        assertTrue(timePicker instanceof TimePickerDialog);
        // Dismissed without a choice, so the stored date stays as picked.
        timePicker.dismiss();
        VideoMaking.textArray.getJSONObject(1).put("is_time", false);
        dateField.performClick();
        datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The date dialog opens on the stored date; the month is 0-based here too, so the string
        // holds 2 for March.
        assertEquals("2024-2-5", datePicker.getDatePicker().getYear() + "-" + datePicker.getDatePicker().getMonth()
                + "-" + datePicker.getDatePicker().getDayOfMonth());
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        picker.findViewById(R.id.cvDone).performClick();

        // Export: ffmpeg runs with the cropped picture and the texts, progress shows, VideoPreview gets the file.
        shadowOf(making).clearNextStartedActivities();
        // The watcher starts before the click because ffmpeg may start as soon as the button is
        // pressed.
        AtomicReference<String> command = watchFfmpeg();
        making.findViewById(R.id.btn_export_video).performClick();
        assertEquals(View.VISIBLE, making.findViewById(R.id.rl_export_video).getVisibility());
        ProgressBar progress = making.findViewById(R.id.cp_export_progress);
        int[] maxProgress = {0};
        Intent[] started = new Intent[1];
        // Progress is sampled on every poll and the peak is kept, since the bar may be reset or
        // hidden once the export ends.
        AppRunner.waitUntil(() -> {
            maxProgress[0] = Math.max(maxProgress[0], progress.getProgress());
            return (started[0] = shadowOf(making).getNextStartedActivity()) != null;
        });
        // A peak above 1 shows the bar moved during the run, not only at the start.
        assertTrue(maxProgress[0] > 1);
        // String.valueOf turns a missed command into "null", which then fails the check with a
        // readable message instead of a NullPointerException.
        String cmd = String.valueOf(command.get());
        // The command carries both entered texts as text= values and the cropped picture from the
        // cache folder.
        assertTrue(cmd, cmd.contains("text='My dear bob'") && cmd.contains("text='05 Mar 2024'")
                && cmd.contains(making.getCacheDir() + "/cropped_"));
        assertEquals(VideoPreview.class.getName(), started[0].getComponent().getClassName());
        File video = new File(started[0].getStringExtra("filePath"));
        // Exports go to Movies/Particly/Created in public storage, and the name passed on is the
        // file's own name.
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "Particly/Created"),
                video.getParentFile());
        assertEquals(video.getName(), started[0].getStringExtra("fileName"));
        // nw=1 drops the section wrappers and leaves the key=value lines that the checks below
        // match.
        String probe = run("/usr/bin/ffprobe -v error -select_streams v:0 -show_entries "
                + "stream=codec_name,width,height:format=duration -of default=nw=1 " + video);
        // The export's frame size is 360x640 regardless of the picked picture's size.
        assertTrue(probe, probe.contains("codec_name=h264\nwidth=360\nheight=640\n"));
        // (?s) lets .* cross newlines; for example, output ending "duration=3.012000" gives 3.012,
        // inside the 2.5–3.5 window around the 3 s set in openMaking.
        double seconds = Double.parseDouble(probe.replaceAll("(?s).*duration=([0-9.]+).*", "$1"));
        assertTrue(probe, seconds > 2.5 && seconds < 3.5);
        // The making screen finishes once it has handed the file to VideoPreview.
        assertTrue(making.isFinishing());
    }

    @Test
    public void pictureOrBackDuringExportAsksAndYesCancelsTheRun() throws Exception {
        ActivityController<VideoMaking> controller = openMaking();
        VideoMaking making = controller.get();
        // Picture slot 2 (300x200) tapped during an export: "yes" stops it, and slot 2 gets a 3:2 crop.
        making.findViewById(R.id.btn_export_video).performClick();
        slot(making, 1, R.id.cv_parent_layout).performClick();
        // btn_yes on the ask dialog cancels the running export before the picker opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertEquals(View.GONE, making.findViewById(R.id.rl_export_video).getVisibility());
        File cropped = pickAndCrop(making);
        // A 400x300 picture cut to the slot's 3:2 keeps the full width of 400, and 400 × 2 / 3 =
        // 266.67 is truncated to 266.
        assertEquals("400,266", run("/usr/bin/ffprobe -v error -show_entries stream=width,height -of csv=p=0 " + cropped).trim());
        assertEquals(View.GONE, slot(making, 1, R.id.iv_plus).getVisibility());
        assertEquals(View.VISIBLE, slot(making, 0, R.id.iv_plus).getVisibility());
        // Back from the picker, the template's video is ready to play again (the export released the player).
        controller.pause().stop().restart().resume();
        // The player is fetched after the return, since the screen may have built a new one.
        Player player = ((PlayerView) making.findViewById(R.id.exo_player_video_detail)).getPlayer();
        AppRunner.waitUntil(() -> player.getPlaybackState() == Player.STATE_READY);

        shadowOf(making).clearNextStartedActivities();
        making.findViewById(R.id.btn_export_video).performClick();
        making.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btn_no).performClick();
        // No closes the dialog and keeps both the export and the screen.
        assertFalse(ask.isShowing() || making.isFinishing());

        making.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        // Two log entries, one for the run cancelled from the picture slot and one for this run;
        // the screen finishes after the second.
        AppRunner.waitUntil(() -> ShadowLog.getLogsForTag("Cancel By User").size() == 2 && making.isFinishing());
        assertNull(shadowOf(making).getNextStartedActivity());
    }

    @Test
    public void videoPreviewPlaysPausesSharesAndLeavesThroughAdStep() throws Exception {
        // Puts the public Movies folder under this test's external storage, so VideoPreview's file
        // sits where FileProvider can serve it.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Needed after moving the public folder, because FileProvider would otherwise keep roots
        // read earlier in the JVM.
        AppRunner.forgetFileProviderRoots();
        File video = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "Particly/Created/MyVideo_t.mp4");
        video.getParentFile().mkdirs();
        // A 2 s, 180x320 test pattern at 8 fps made by the host's ffmpeg, which ExoPlayer can
        // play.
        run("/usr/bin/ffmpeg -v error -y -f lavfi -i testsrc=s=180x320:r=8:d=2 -pix_fmt yuv420p " + video);
        // The same three extras that VideoMaking sends: file path, file name and the template
        // JSON.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPreview.class).putExtra("filePath", video.getPath())
                .putExtra("fileName", video.getName()).putExtra("video_object", loveTemplate());
        ActivityController<VideoPreview> controller = Robolectric.buildActivity(VideoPreview.class, intent).setup();
        VideoPreview preview = controller.get();
        Player player = ((PlayerView) preview.findViewById(R.id.exo_player_video_detail)).getPlayer();
        AppRunner.waitUntil(() -> player.getPlaybackState() == Player.STATE_READY);
        View playIcon = preview.findViewById(R.id.iv_play_video);
        // A tap on the video area pauses playback and shows the play sign; a second tap resumes
        // and hides it.
        preview.findViewById(R.id.view_main).performClick();
        assertFalse(player.getPlayWhenReady());
        assertEquals(View.VISIBLE, playIcon.getVisibility());
        preview.findViewById(R.id.view_main).performClick();
        assertTrue(player.getPlayWhenReady());
        assertEquals(View.GONE, playIcon.getVisibility());

        int[] ids = {R.id.iv_wa, R.id.iv_insta, R.id.iv_fb};
        String[] names = {"WhatsApp", "Instagram", "Facebook"};
        // None of the three apps is installed, so each icon shows a toast and starts nothing.
        for (int i = 0; i < 3; i++) {
            preview.findViewById(ids[i]).performClick();
            assertEquals("Please Install " + names[i], ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(preview).getNextStartedActivity());
        preview.findViewById(R.id.iv_share).performClick();
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream is a content uri from the app's FileProvider authority, the package name plus
        // ".provider", not a file uri.
        assertEquals(FileProvider.getUriForFile(preview, preview.getPackageName() + ".provider", video),
                send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Sharing left the screen; back on it, the video plays again and a tap still pauses it.
        controller.pause().stop().restart().resume();
        // Read again after resuming, since the screen may replace its player when it returns.
        Player resumed = ((PlayerView) preview.findViewById(R.id.exo_player_video_detail)).getPlayer();
        AppRunner.waitUntil(() -> resumed.getPlaybackState() == Player.STATE_READY);
        assertTrue(resumed.getPlayWhenReady());
        preview.findViewById(R.id.view_main).performClick();
        assertFalse(resumed.getPlayWhenReady());

        // Back and home both leave once the interstitial step answers "no ad".
        preview.onBackPressed();
        AppRunner.waitUntil(preview::isFinishing);
        // The first screen has finished, so home is tried on a new one built from the same intent.
        VideoPreview again = (VideoPreview) AppRunner.open(intent);
        again.findViewById(R.id.ib_back_home).performClick();
        AppRunner.waitUntil(again::isFinishing);
    }

    /** A "Love" template of the API's home list (texts: a capitalized text, a date), as the list hands it on. */
    private static String loveTemplate() throws Exception {
        // The server must be running before the client's first request.
        AppRunner.server();
        // execute() calls synchronously on the test thread and asks for the first page, newest
        // first, with no ids left out.
        for (ModelVideoList t : APIClientNew.getClient().create(APIInterfaceNew.class)
                .getTemplatesBooHome("newest", "").execute().body().getVideoRefactor().getTemplates()) {
            if (t.getTitle().endsWith("Love")) {
                // Written back with Gson so the string matches what the list passes on.
                return new Gson().toJson(t);
            }
        }
        throw new AssertionError("no Love template");
    }

    private static PlayVideoVeldaren openPreview(String json) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayVideoVeldaren.class).putExtra("video_object", json);
        // setup runs the whole start-up lifecycle, so playback and the use button are ready.
        return Robolectric.buildActivity(PlayVideoVeldaren.class, intent).setup().get();
    }

    /** Downloads a template through its preview's "use" and opens VideoMaking with its slots listed. */
    private static ActivityController<VideoMaking> openMaking() throws Exception {
        // Host side: the media framework knows output.mp4's duration (3 s) for VideoMaking.getDuration.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        PlayVideoVeldaren preview = openPreview(loveTemplate());
        preview.findViewById(R.id.btn_use_template).performClick();
        ActivityController<VideoMaking> making = Robolectric.buildActivity(VideoMaking.class, nextStarted(preview)).setup();
        RecyclerView slots = making.get().findViewById(R.id.rv_image_list);
        AppRunner.waitUntil(() -> slots.getChildCount() == 3); // two pictures and the texts
        return making;
    }

    /** Answers the picker with a real 400x300 picture and hands the crop screen's result back; returns the cut picture. */
    private static File pickAndCrop(VideoMaking making) throws Exception {
        // The slot tap's request for a picture, which must be the next intent started for a
        // result.
        IntentForResult pick = shadowOf(making).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File picture = new File(making.getCacheDir(), "picked.png");
        // A real 400x300 orange PNG made by the host's ffmpeg, so the crop step has pixels to cut.
        run("/usr/bin/ffmpeg -v error -y -f lavfi -i color=c=orange:s=400x300 -frames:v 1 " + picture);
        // The picker's answer is a file uri of that PNG, sent back under the picker's request.
        shadowOf(making).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        IntentForResult crop = shadowOf(making).getNextStartedActivityForResult();
        // The crop screen sets its result during setup, so the result can be read right away.
        Activity cropScreen = AppRunner.open(crop.intent);
        Intent result = shadowOf(cropScreen).getResultIntent();
        shadowOf(making).receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), result);
        shadowOf(Looper.getMainLooper()).idle();
        // CropImage.getActivityResult reads the crop extras, and its uri path is the cut file.
        return new File(CropImage.getActivityResult(result).getUri().getPath());
    }

    private static View slot(VideoMaking making, int position, int id) {
        RecyclerView slots = making.findViewById(R.id.rv_image_list);
        // The position must be laid out, or findViewHolderForAdapterPosition returns null and this
        // throws.
        return slots.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static long requests(String url) throws Exception {
        // Only the path is compared, so the scheme, host and port in the template's urls do not
        // matter.
        return AppRunner.server().requestLog().stream().filter(r -> r.equals("GET " + Uri.parse(url).getPath())).count();
    }

    private static Intent nextStarted(Activity from) throws Exception {
        Intent[] started = new Intent[1];
        AppRunner.waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Keeps the arguments of the next ffmpeg process this JVM starts, read while it runs. */
    private static AtomicReference<String> watchFfmpeg() {
        AtomicReference<String> seen = new AtomicReference<>();
        Thread watcher = new Thread(() -> {
            long end = System.currentTimeMillis() + 60_000;
            while (seen.get() == null && System.currentTimeMillis() < end) {
                // Busy-polls this JVM's child processes for one whose command ends in /ffmpeg and
                // keeps its arguments joined by spaces; where a system does not report arguments,
                // the value stays null.
                ProcessHandle.current().descendants().filter(p -> p.info().command().orElse("").endsWith("/ffmpeg"))
                        .findFirst().flatMap(p -> p.info().arguments()).ifPresent(a -> seen.set(String.join(" ", a)));
            }
        });
        // A daemon thread, so a watcher still polling never keeps the JVM alive.
        watcher.setDaemon(true);
        watcher.start();
        return seen;
    }

    /** Runs a command (split at spaces) that must succeed; returns its output. */
    private static String run(String command) throws Exception {
        Process p = new ProcessBuilder(command.split(" ")).redirectErrorStream(true).start();
        // stdin is closed so a tool waiting for input ends instead of hanging.
        p.getOutputStream().close();
        // The output is read to the end before waitFor, so a full pipe cannot stall the child.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // A non-zero exit fails the test with the tool's merged output as the message.
        assertEquals(out, 0, p.waitFor());
        return out;
    }
}
