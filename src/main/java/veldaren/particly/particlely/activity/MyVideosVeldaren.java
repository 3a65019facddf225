/*
 * Lists the videos saved in the app's Created folder under the public Movies directory as a
 * two-column grid, and lets the user play or delete them. Each onResume calls loadVideos, which
 * rebuilds myVideoList through getVideoList and then either binds a fresh adapter or shows the
 * start-creating layout. Adapter callbacks go to playVideo or to delete, which tries a direct
 * ContentResolver delete and, when refused, asks the user through a system prompt launched with
 * launcher. Unless the stored REMOVE_ADS flag is set, a banner is added on create, and a back
 * press loads an interstitial first; the screen then finishes from that ad's callbacks. The two
 * static fields point to the live instance and are cleared in onDestroy.
 */
package veldaren.particly.particlely.activity;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import veldaren.particly.particlely.R;
import veldaren.particly.particlely.adapter.CreatedVideoListAdapter;
import veldaren.particly.particlely.databinding.VeldarenMyVideosBinding;
import veldaren.particly.particlely.globals.MyApplication;
import veldaren.particly.particlely.models.MyCreationVideoData;
import veldaren.particly.particlely.utils.CompareVideo;
import veldaren.particly.particlely.utils.ConvertUtils;

public class MyVideosVeldaren extends AppCompatActivity implements CreatedVideoListAdapter.VideoSelectListener {

    /**
     * Static handle to the running screen, set in onCreate and cleared in onDestroy only while it
     * still refers to this instance.
     */
    public static Activity setting_activity;
    /**
     * getVideoList and setData read this field rather than this, so they rely on onCreate having
     * run first.
     */
    public static MyVideosVeldaren mActivity;
    private InterstitialAd interstitialAd;
    public  int mPosition = 0;
    /**
     * Rebuilt in place by getVideoList and handed to each new adapter, so the grid and this field
     * share one list object.
     */
    ArrayList<MyCreationVideoData> myVideoList = new ArrayList<>();
    MediaMetadataRetriever metadataRetriever;
    public  StaggeredGridLayoutManager staggeredGridLayoutManager;
    public CreatedVideoListAdapter videoListAdapter;
    VeldarenMyVideosBinding mBinding ;
    AdRequest interstitial_adRequest;
    /**
     * Progress dialog shown while the interstitial loads; the load callbacks and the full-screen
     * callback dismiss it.
     */
    ProgressDialog ad_dialog;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    public void onBackPressed() {

        // FastSave returns false when the key was never stored, so ads are shown unless the flag
        // has been set.
        boolean removeAds = FastSave.getInstance().getBoolean("REMOVE_ADS", false);
        if (!removeAds){
            // Finishing is left to the interstitial callbacks, so the screen closes only after the
            // ad fails to load or is dismissed.
            showAdmobFullAd();
        } else  {
            backScreen();
        }
    }

    private void backScreen() {

        finish();
    }

    private boolean isOnline() {
        try {
            ConnectivityManager cm =  (ConnectivityManager) MyVideosVeldaren.this.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            // A connection still being set up counts as online; a null NetworkInfo means no active
            // network.
            return netInfo != null && netInfo.isConnectedOrConnecting();
        } catch (Exception e) {
            // Any failure while querying connectivity is treated as offline, so no ad work is
            // attempted.
            return false;
        }
    }

    /**
     * The "npa" value of "1", passed as AdMob adapter extras, requests non-personalized ads.
     */
    public Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Pixels are converted to density-independent width: 1080 px at density 2.75 gives 392.7,
        // truncated to 392, and the adaptive banner picks its height for that width in the current
        // orientation.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    void addBannerAds() {

        boolean nonPersonalized = FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false);
        // The child-count check keeps at most one banner in the container, so a second call adds
        // nothing once a view is there.
        if (isOnline()&&mBinding.contentCategoryData.linearAds.getChildCount() <= 0)
        {
            AdView adView=new AdView( this);
            adView.setAdSize(getAdSize());
            adView.setAdUnitId( MyApplication.ADS_ADMOB_BANNER_ID);
            // Both branches add the view and load it; they differ only in whether the
            // non-personalized extras are attached.
            if (nonPersonalized) {

                AdRequest adRequest= new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle())
                        .build();
                mBinding.contentCategoryData.linearAds.addView(adView);
                adView.loadAd(adRequest);
            } else {
                AdRequest  adRequest = new AdRequest.Builder().build();
                mBinding.contentCategoryData.linearAds.addView(adView);
                adView.loadAd(adRequest);
            }

        }
    }

    private void showAdmobFullAd()
    {
        boolean nonPersonalized = FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS",  false);
        // A new dialog is created for each back press and stays on screen until a callback below
        // dismisses it.
        ad_dialog = new ProgressDialog(this);
        ad_dialog.setMessage("Ads Loading..please wait..");
        ad_dialog.show();

        Bundle extras = new Bundle();
        extras.putString("npa", "1");

        if (nonPersonalized) {

            interstitial_adRequest= new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            interstitial_adRequest = new AdRequest.Builder().build();
        }

        // Loading is asynchronous; the activity stays open until one of the two callbacks runs.
        InterstitialAd.load(this, MyApplication.ADS_ADMOB_FULLSCREEN_ID, interstitial_adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // The interstitialAd reference will be null until
                        // an ad is loaded.
                        interstitialAd =  ad;
                        // The dialog is dismissed before the ad is shown so it does not sit under
                        // the full-screen ad.
                        ad_dialog.dismiss();

                        if(interstitialAd !=null)
                            interstitialAd.show(MyVideosVeldaren.this);

                        interstitialAd.setFullScreenContentCallback(fullScreenContentCallback);

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                        interstitialAd = null;
                        ad_dialog.dismiss();
                        // On a failed load the screen closes at once, so a back press ends the
                        // screen whether or not an ad appears.
                        backScreen();
                    }
                });

    }

    /**
     * One shared callback, attached to each loaded interstitial; closing the ad is what finishes
     * the screen.
     */
    FullScreenContentCallback fullScreenContentCallback =new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
            ad_dialog.dismiss();
            Log.d("TAG1", "The ad was dismissed.");
            backScreen();

        }


        @Override
        public void onAdShowedFullScreenContent() {
            ad_dialog.dismiss();
            Log.d("TAG12", "The ad was dismissed.");
        }
    };

    /**
     * Adds the banner only when online and ads have not been removed; onCreate has already checked
     * connectivity, and addBannerAds checks it again.
     */
    private void AdMobConsent() {

                if (isOnline())
                {
                    boolean removeAds = FastSave.getInstance().getBoolean("REMOVE_ADS", false);
                    if (!removeAds){
                        addBannerAds();
                    }
                }

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // binding  view
        mBinding = DataBindingUtil.setContentView(this, R.layout.veldaren_my_videos);

        mActivity = this;
        setting_activity = this;

        if (isOnline())
        {
            try
            {
                // Ad setup errors are caught and logged so the rest of onCreate still wires up the
                // screen.
                AdMobConsent();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }

        // Pull-to-refresh is turned off; the list is refreshed from onResume instead.
        mBinding.contentCategoryData.swipeVideoList.setEnabled(false);

        mBinding.ibBack.setOnClickListener(view -> onBackPressed());

        // The empty-state button opens CategoryListVeldaren and closes this screen, so back from
        // there does not return here.
        mBinding.contentCategoryData.layoutNoCreation.btnStartCreating.setOnClickListener(view -> {

            startActivity(new Intent(this,CategoryListVeldaren.class));
            finish();
        });

    }

    public ArrayList<MyCreationVideoData> getVideoList()
    {
        // Clearing and refilling the same list means the object returned is always this field
        // itself, which the current adapter also holds.
        myVideoList.clear();
        // getFilePath already creates the folders; mkdirs here covers the case where they are
        // still missing.
        File file = new File(getFilePath(mActivity));
        if (!file.exists())
        {
            file.mkdirs();

        }
        // listFiles returns null when the path is not a readable directory, and the length check
        // below then leaves the list empty.
        File[] listFile = new File[0];
        try
        {
            listFile = file.listFiles();
            if (listFile!=null)
            {
                // The order shown in the grid comes from CompareVideo.compareVideo.
                Arrays.sort(listFile, CompareVideo.compareVideo);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

        if (listFile != null && listFile.length > 0)
        {
            for (File videoFile : listFile)
            {
                // The extension check is case-sensitive, so "clip.mp4" is kept but "clip.MP4" is
                // skipped, as are folders and other files.
                if (videoFile != null && videoFile.getAbsolutePath() != null && !videoFile.getAbsolutePath().isEmpty() && (videoFile.getName().endsWith(".mp4") || videoFile.getName().endsWith(".3gp")))
                {
                    this.metadataRetriever = new MediaMetadataRetriever();
                    // Dimensions start at 0 and stay so for any side that is not read.
                    int sWidth = 0;
                    int sHeight = 0;

                    try {
                        this.metadataRetriever.setDataSource(videoFile.getAbsolutePath());

                        // A failed parse leaves that side at 0.
                        sHeight = ConvertUtils.toInt(this.metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                        sWidth = ConvertUtils.toInt(this.metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                    }
                    catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                    catch (RuntimeException e) {
                        // A file the retriever can't read (partly written, say) is left out.
                        e.printStackTrace();
                        // The finally block still runs on continue, so the retriever is released
                        // for skipped files too.
                        continue;
                    }
                    finally {
                        // Each file's retriever is released once read.
                        try { this.metadataRetriever.release(); } catch (java.io.IOException e) { e.printStackTrace(); }
                    }

                    // The constructor takes name, path, height, then width, with height before
                    // width.
                    this.myVideoList.add(new MyCreationVideoData(videoFile.getName(), videoFile.getAbsolutePath(), sHeight, sWidth));
                }

            }
        }

        return myVideoList;
    }

    public void setData()
    {
        // Two columns, scrolling vertically.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mBinding.contentCategoryData.rvVideoList.setLayoutManager(staggeredGridLayoutManager);
        // A new adapter is built on every call, wrapping the current list.
        videoListAdapter = new CreatedVideoListAdapter(myVideoList, mActivity, this);
        mBinding.contentCategoryData.rvVideoList.setAdapter(videoListAdapter);

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static references don't outlive the screen.
        if (mActivity == this) {
            mActivity = null;
            setting_activity = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadVideos();
    }

    /**
     * Lists the folder again: the grid of its videos, or the start-creating layout when empty.
     */
    public void loadVideos() {
        myVideoList = getVideoList();

        // An empty folder shows the start-creating layout instead of the grid.
        if (myVideoList.size() > 0)
        {
            setData();
            // The progress view is hidden once the grid has an adapter.
            mBinding.contentCategoryData.progressVideoList.setVisibility(View.GONE);
        }
        else
        {
            // Detaching the adapter clears any grid left from an earlier load, such as after the
            // last video is deleted.
            mBinding.contentCategoryData.rvVideoList.setAdapter(null);
            mBinding.contentCategoryData.layoutNoCreation.layoutStartCreating.setVisibility(View.VISIBLE);

        }
    }


    /**
     * Builds Movies/<app_name>/Created/ with a trailing separator, creating each level in turn
     * because mkdir makes only one directory.
     */
    public  final String getFilePath(Activity activity) {
        String rootpath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString();
        String filePath = File.separator;
        String app_name = activity.getResources().getString(R.string.app_name);
        File file = new File(rootpath + filePath + app_name);
        if (!file.exists()) {
            file.mkdir();
        }

        File new_folder = new File(file, "Created");
        if (!new_folder.exists()) {
            new_folder.mkdir();
        }

        return new_folder.getAbsolutePath() + File.separator;
    }

    /**
     * From Lollipop on, returns Movies/Download/<app_name>/; below it, Movies/Created/, creating
     * the folder with mkdirs in both cases.
     */
    public  final String getFileDirectoryPath(Activity activity) {
        StringBuilder paths_Primary = null;
        String rootpath_Secondary = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString();
        String rootpath_Primary = new File(rootpath_Secondary).getAbsolutePath();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            paths_Primary = new StringBuilder();
            paths_Primary.append(File.separator);
            paths_Primary.append("Download");
            paths_Primary.append(File.separator);
            paths_Primary.append(activity.getResources().getString(R.string.app_name));
            File new_folder = new File(rootpath_Primary + paths_Primary);


            if (!new_folder.exists()) {
                new_folder.mkdirs();
            }

            return new_folder.getAbsolutePath() + File.separator;
        }
        paths_Primary = new StringBuilder();
        paths_Primary.append(File.separator);
        File new_folder2 = new File(rootpath_Primary + paths_Primary + "Created");
        if (!new_folder2.exists()) {
            new_folder2.mkdirs();
        }
        return new_folder2.getAbsolutePath() + File.separator;
    }

    /**
     * Both branches yield Movies/<app_name>/ with a trailing separator, creating it if absent.
     */
    public  final String getFileDirectoryPath1(Activity activity) {
        StringBuilder paths_Primary = null;
        String rootpath_Secondary = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString();
        String rootpath_Primary = new File(rootpath_Secondary).getAbsolutePath();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            paths_Primary = new StringBuilder();
            paths_Primary.append(File.separator);
            paths_Primary.append(activity.getResources().getString(R.string.app_name));
            File new_folder = new File(rootpath_Primary + paths_Primary);
            if (!new_folder.exists()) {
                new_folder.mkdirs();
            }
            return new_folder.getAbsolutePath() + File.separator;
        }
        paths_Primary = new StringBuilder();
        paths_Primary.append(File.separator);
        paths_Primary.append(activity.getResources().getString(R.string.app_name));
        File new_folder2 = new File(rootpath_Primary + paths_Primary + "");
        if (!new_folder2.exists()) {
            new_folder2.mkdirs();
        }
        return new_folder2.getAbsolutePath() + File.separator;
    }

    @Override
    public void onVideoSelectListener(int mPosition, MyCreationVideoData videoDataList)
    {
        // The position is not needed; only the selected item's file path is passed on.
        playVideo(videoDataList);
    }

    private void playVideo(MyCreationVideoData videoDataList) {

        // The player screen reads the path from the "videoFilePath" extra.
        startActivity(new Intent(this, PlayMyVideoVeldaren.class).putExtra("videoFilePath",videoDataList.getFilePath()));
    }


    @Override
    public void onVideoDeleteListener(int mPosition,MyCreationVideoData videoDataList)
    {
        // FileProvider turns the file into a content URI; the authority, package name plus
        // ".provider", must match a provider declared for this package.
        Uri videoUri = FileProvider.getUriForFile(
                this,
                getApplicationContext().getPackageName() + ".provider", //(use your app signature + ".provider" )
                new File(videoDataList.getFilePath()));

             delete(launcher,videoUri);

    }


    /**
     * Registered as a field initializer, so registration happens while the activity is created,
     * before it starts, as the Activity Result API requires.
     */
    private ActivityResultLauncher<IntentSenderRequest> launcher = registerForActivityResult(
            new ActivityResultContracts.StartIntentSenderForResult(),
            result -> {
                // Only a toast here; returning from the system prompt resumes the screen, and
                // onResume reloads the list.
                if (result.getResultCode() == RESULT_OK) {
                    Toast.makeText(this, "deleted", Toast.LENGTH_SHORT).show();

                }
            });

    public void delete(ActivityResultLauncher<IntentSenderRequest> launcher, Uri uri) {
        ContentResolver contentResolver = getContentResolver();
        try {
            // When the direct delete succeeds, the grid is reloaded straight away.
            contentResolver.delete(uri, null, null);
            Toast.makeText(this, "deleted", Toast.LENGTH_SHORT).show();
            loadVideos();
        } catch (SecurityException e) {
            PendingIntent pendingIntent = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ArrayList<Uri> collection = new ArrayList<>();
                collection.add(uri);
                // On Android R and later, createDeleteRequest builds a system confirmation for the
                // listed URIs.
                pendingIntent = MediaStore.createDeleteRequest(contentResolver, collection);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Android Q only a RecoverableSecurityException carries a user action; any
                // other SecurityException leaves pendingIntent null.
                if (e instanceof RecoverableSecurityException) {
                    RecoverableSecurityException exception =
                            (RecoverableSecurityException) e;
                    pendingIntent = exception.getUserAction().getActionIntent();
                }
            }
            // With no prompt available (below Q, or a non-recoverable exception) the delete
            // silently does nothing.
            if (pendingIntent != null) {
                IntentSender sender = pendingIntent.getIntentSender();
                launcher.launch(new IntentSenderRequest.Builder(sender).build());
            }
        }
    }

}
