/*
 * Shows a two-column grid of videos loaded from a web service, with sort, category, search and
 * pull-to-refresh controls, and puts a full-screen ad in front of opening a video or leaving.
 * onCreate prepares the ad, then either calls callApi or shows the try-again panel. callApi's
 * callback stores the returned templates and categories in videoLists and categoryList, and
 * setData rebuilds the grid from them. The sort popup rewrites sortBy and reloads, while the
 * category and search buttons hand the stored lists to other screens. The adsback flag and the
 * intent field are shared between the click handlers and the ad listener, which acts on them once
 * the ad is dismissed.
 */
package veldaren.particly.particlely.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appizona.yehiahd.fastsave.FastSave;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdsManager;
import com.google.gson.Gson;

import java.util.ArrayList;

import veldaren.particly.particlely.R;
import veldaren.particly.particlely.adapter.VideoListMaster;
import veldaren.particly.particlely.databinding.ActivityMainBinding;
import veldaren.particly.particlely.globals.Master_Consent_Helper;
import veldaren.particly.particlely.globals.Veldaren_Consent_Dailog;
import veldaren.particly.particlely.models.Model_Video_List;
import veldaren.particly.particlely.models.ModelVideoList;
import veldaren.particly.particlely.models.Model_Category;
import veldaren.particly.particlely.webservice.APIClientNew;
import veldaren.particly.particlely.webservice.APIInterfaceNew;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity implements VideoListMaster.VideoSelectListener, NativeAdsManager.Listener {
    ActivityMainBinding mBinding;
    /**
     * Set in onCreate and used as the context for starting activities and building the adapter.
     */
    public static MainActivity mActivity;
    public StaggeredGridLayoutManager staggeredGridLayoutManager;
    public VideoListMaster videoListMaster;
    public Model_Video_List modelVideoList;
    APIInterfaceNew apiInterface;
    /**
     * Sort order sent to getTemplatesBooHome; the filter popup switches it between "newest",
     * "random", "popular" and "oldest".
     */
    String sortBy = "newest";
    /**
     * Replaced on each successful load; the category button does nothing while this list is empty.
     */
    public ArrayList<Model_Category> categoryList = new ArrayList<>();
    /**
     * Index of the last grid item picked, written by onVideoSelectListener.
     */
    public int mPosition = 0;
    /**
     * Replaced on each successful load; its size decides whether callApi blocks touches and
     * whether search opens.
     */
    public ArrayList<ModelVideoList> videoLists = new ArrayList<>();
    PopupWindow popupWindow;
    /**
     * Tells the ad dismissal listener what the ad was covering: true for a back press, so the
     * screen finishes, false for a video pick, so the stored intent is started.
     */
    boolean adsback = false;
    InterstitialAd interstitialAd;
    /**
     * Player intent built on selection and kept here so the dismissal listener can start it after
     * the ad closes; it must be set before the ad is shown.
     */
    Intent intent;

    private NativeAdsManager mNativeAdsManager;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        mActivity = this;
        // The ad is prepared before the first load so a pick or back press can already use it.
        AdMobConsent();
        apiInterface = APIClientNew.getClient().create(APIInterfaceNew.class);
        if (Veldaren_Consent_Dailog.isOnline(this)) {
            callApi(false, sortBy);
        } else {
            // At this point in onCreate videoLists is still the empty list from its initializer,
            // so being offline always shows the try-again panel.
            if (videoLists == null || videoLists.size() == 0) {
                mBinding.appBarLayout.contentHome.layoutNoInternet.layoutTryAgain.setVisibility(View.VISIBLE);
                mBinding.appBarLayout.contentHome.progressVideoList.setVisibility(View.GONE);
            }
        }
        mBinding.appBarLayout.contentHome.swipeVideoList.setColorSchemeResources(R.color.colorPrimary);
        mBinding.appBarLayout.contentHome.swipeVideoList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Passing true uses the swipe spinner, and a failed refresh keeps the current grid
                // instead of showing the try-again panel.
                callApi(true, sortBy);
            }
        });
        mBinding.appBarLayout.categoryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (categoryList != null && categoryList.size() > 0) {
                    Intent intent = new Intent(MainActivity.this, CategoryListVeldaren.class);
                    // The whole category list travels to CategoryListVeldaren under the key
                    // "categoryList".
                    intent.putExtra("categoryList", categoryList);
                    startActivity(intent);
                }
            }
        });

        mBinding.appBarLayout.contentHome.layoutNoInternet.btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While still offline the tap does nothing, and the panel stays visible.
                if (Veldaren_Consent_Dailog.isOnline(MainActivity.this)) {
                    mBinding.appBarLayout.contentHome.layoutNoInternet.layoutTryAgain.setVisibility(View.GONE);
                    callApi(false, sortBy);
                }
            }
        });
        AudienceNetworkAds.initialize(this);
        // Requests up to 8 native ads; the listener callbacks below are empty, so loaded ads are
        // not used here.
        mNativeAdsManager = new NativeAdsManager(this, Master_Consent_Helper.ADS_FACEBOOK_Native_ID, 8);
        mNativeAdsManager.loadAds();
        mNativeAdsManager.setListener(this);
    }

    @Override
    public void onAdsLoaded() {

    }

    @Override
    public void onAdError(AdError adError) {

    }


    public void handleClick(View view) {
        // Dispatches on the clicked view's id; unknown ids fall through and are ignored.
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_filter:
                initiatePopupWindow(mBinding.appBarLayout.imgFilter);
                break;
            case R.id.img_search:
                if (videoLists != null && videoLists.size() > 0) {
                    startActivity(new Intent(mActivity, VeldarenSearchActivity.class).putExtra("videoList", videoLists));
                }
                break;
        }
    }

    /**
     * Starts one asynchronous load for the given sort order; isPTR picks which spinner shows and
     * whether a failure brings up the try-again panel. The sortBy parameter shadows the field, so
     * callers pass the field in.
     */
    public void callApi(final boolean isPTR, String sortBy) {
        if (isPTR) {
            mBinding.appBarLayout.contentHome.swipeVideoList.setRefreshing(true);
        } else {
            mBinding.appBarLayout.contentHome.progressVideoList.setVisibility(View.VISIBLE);
        }
        // Block touches only while there is nothing to show yet
        if (videoLists != null && videoLists.size() > 0) {
            // With items on screen the user may keep scrolling during a reload; on the first load
            // the window ignores touches until the callback clears the flag.
            disableScreen(false);
        } else {
            disableScreen(true);
        }
        apiInterface.getTemplatesBooHome(sortBy, "").enqueue(new Callback<Model_Video_List>() {
            @Override
            public void onResponse(Call<Model_Video_List> call, Response<Model_Video_List> response) {
                // Hidden up front; the failure path shows it again for loads that are not
                // pull-to-refresh.
                mBinding.appBarLayout.contentHome.layoutNoInternet.layoutTryAgain.setVisibility(View.GONE);
                Log.e("TAG", "" + response.code());
                modelVideoList = response.body();
                // An error code (no body) or a false status is a failed load.
                if (modelVideoList == null || !modelVideoList.getStatus()) {
                    // Routing through onFailure reuses its cleanup, so the spinner stops and
                    // touches come back. For example, a 500 reply with no body logs "HTTP 500"
                    // and, on a non-refresh load, shows try-again.
                    onFailure(call, new Exception("HTTP " + response.code()));
                    return;
                }
                // Both lists are replaced together from the same reply before the grid is rebuilt.
                videoLists = modelVideoList.getVideoRefactor().getTemplates();
                categoryList = modelVideoList.getVideoRefactor().getCategoriesList();
                setData();
                if (isPTR) {
                    mBinding.appBarLayout.contentHome.swipeVideoList.setRefreshing(false);
                } else {
                    mBinding.appBarLayout.contentHome.progressVideoList.setVisibility(View.GONE);
                }
                disableScreen(false);
            }

            @Override
            public void onFailure(Call<Model_Video_List> call, Throwable t) {
                call.cancel();
                if (isPTR) {
                    mBinding.appBarLayout.contentHome.swipeVideoList.setRefreshing(false);
                } else {
                    mBinding.appBarLayout.contentHome.progressVideoList.setVisibility(View.GONE);
                }
                Log.e("MainActivity", "onFailure Message : " + t.getMessage());
                // A failed pull-to-refresh only stops the spinner and leaves the existing grid in
                // place.
                if (!isPTR) {
                    mBinding.appBarLayout.contentHome.layoutNoInternet.layoutTryAgain.setVisibility(View.VISIBLE);
                }
                // Clears the touch block set at the start, so a failed first load does not leave
                // the window frozen.
                disableScreen(false);
            }
        });
    }

    /**
     * Builds a new layout manager and adapter on every call rather than updating the old ones; if
     * videoLists is null the previous grid stays as it was.
     */
    public void setData() {
        if (videoLists != null) {
            staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            mBinding.appBarLayout.contentHome.rvVideoList.setLayoutManager(staggeredGridLayoutManager);
            // The adapter gets a copy typed as a list of Object, and the activity serves as both
            // the select listener and the context.
            videoListMaster = new VideoListMaster(new ArrayList<Object>(videoLists), mActivity, this, mActivity);
            mBinding.appBarLayout.contentHome.rvVideoList.setAdapter(videoListMaster);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Each tap inflates a fresh popup and overwrites popupWindow. Every option stores its sort
     * order in sortBy, reloads with the full-screen spinner and dismisses the popup. Any exception
     * while inflating or showing is printed, and no popup appears.
     */
    private void initiatePopupWindow(View anchorView) {
        try {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.master_filter_popup, null);
            LinearLayout layoutRandom = layout.findViewById(R.id.layout_random);
            LinearLayout layoutPopular = layout.findViewById(R.id.layout_popular);
            LinearLayout layoutLatest = layout.findViewById(R.id.layout_latest);
            LinearLayout layoutOldest = layout.findViewById(R.id.layout_oldest);

            popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);
            // Show at the top right, just below the toolbar
            popupWindow.showAtLocation(mBinding.appBarLayout.imgFilter, Gravity.TOP | Gravity.RIGHT, Master_Consent_Helper.getDensity(15), mBinding.appBarLayout.toolbar.getHeight() + Master_Consent_Helper.getDensity(20));

            layoutRandom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting the field before the call means later pull-to-refresh and try-again
                    // loads keep this order.
                    sortBy = "random";
                    callApi(false, sortBy);
                    popupWindow.dismiss();
                }
            });

            layoutPopular.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sortBy = "popular";
                    callApi(false, sortBy);
                    popupWindow.dismiss();
                }
            });

            layoutLatest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sortBy = "newest";
                    callApi(false, sortBy);
                    popupWindow.dismiss();
                }
            });

            layoutOldest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sortBy = "oldest";
                    callApi(false, sortBy);
                    popupWindow.dismiss();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the whole window ignore touches; passing false removes it again.
     */
    public void disableScreen(boolean isDisable) {
        if (isDisable) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    @Override
    public void onVideoSelectListener(int pos, ModelVideoList nVideoDataVeldaren) {
        // The position is recorded before the player opens, so it survives the ad.
        mPosition = pos;
        callViewVideoApi(String.valueOf(nVideoDataVeldaren.getId()));
        intent = new Intent(mActivity, PlayVideoVeldaren.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The picked video is passed to PlayVideoVeldaren as a Gson JSON string under
        // "video_object".
        intent.putExtra("video_object", new Gson().toJson(nVideoDataVeldaren));
        // Marks the ad as covering a video pick, so its dismissal starts the player instead of
        // finishing.
        adsback = false;
        // With no loaded ad, including when none was created, the player opens at once.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            mActivity.startActivity(intent);
        }
    }

    public void callViewVideoApi(String id) {
    }

    @Override
    protected void onDestroy() {
        // Releases the interstitial before the activity is torn down.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Marks the ad as covering a back press, so its dismissal finishes the screen.
        adsback = true;
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            finish();
        }
    }

    /**
     * Creates and loads one interstitial only when the REMOVE_ADS value in FastSave is false, the
     * device reports online and the shared static adcount is below 6. The counter is raised on
     * each creation, so after six creations no further interstitial is made and picks and back
     * presses act immediately.
     */
    private void AdMobConsent() {
        boolean isAdRemove = FastSave.getInstance().getBoolean("REMOVE_ADS");
        if (!isAdRemove) {
            if (Veldaren_Consent_Dailog.isOnline(this) && Master_Consent_Helper.adcount < 6) {
                Master_Consent_Helper.adcount++;
                interstitialAd = new InterstitialAd(this, Master_Consent_Helper.ADS_FACEBOOK_FULLSCREEN_ID);
                interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Example: after a back press adsback is true and the screen closes; after
                        // a video pick it is false and the player intent saved in
                        // onVideoSelectListener is started.
                        if (adsback) {
                            finish();
                        } else {
                            mActivity.startActivity(intent);
                        }
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {

                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }
                });
                interstitialAd.loadAd();
            }
        }
    }
}
