/*
 * Shows a paged, two-column list of video templates for one category, with a sort menu,
 * pull-to-refresh, endless scrolling and AdMob banner, native and interstitial ads. onCreate reads
 * the category id, name and sort order from the launching intent, wires the adapter and listeners,
 * and requests the first page through callApi. Each response goes through addDataWithNativeAd,
 * which reserves null slots that loadNativeAd later fills with native ads. resetList, called by
 * swipe-to-refresh and the sort popup, destroys native ads, clears arrayList and templateIds, and
 * requests page one again. flagSwipe and flagLoadMore block overlapping requests, and both are
 * cleared in every callback branch of callApi.
 */
package veldaren.particly.particlely.activity

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.appizona.yehiahd.fastsave.FastSave
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.gson.Gson

import veldaren.particly.particlely.R
import veldaren.particly.particlely.adapter.CategoryVideoListAdapter
import veldaren.particly.particlely.databinding.VeldarenCategoryDataBinding
import veldaren.particly.particlely.globals.MyApplication
import veldaren.particly.particlely.models.ModelVideoList
import veldaren.particly.particlely.models.Model_Video_List
import veldaren.particly.particlely.utils.EndlessRecyclerViewScrollListener
import veldaren.particly.particlely.utils.Globals
import veldaren.particly.particlely.utils.Utils
import veldaren.particly.particlely.webservice.APIClientNew
import veldaren.particly.particlely.webservice.APIInterfaceNew

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements the adapter's VideoSelectListener, so a tap on a list cell comes back to
 * onVideoSelectListener with its position and model.
 */
class CategoryDataActivity : AppCompatActivity(), CategoryVideoListAdapter.VideoSelectListener {

    /**
     * Set in onCreate. Every view access goes through this binding, so no method here may run
     * before setContentView.
     */
    private lateinit var mBinding: VeldarenCategoryDataBinding
    /**
     * True while a pull-to-refresh reload is in flight. The refresh listener refuses a second
     * reload while it is set.
     */
    var flagSwipe: Boolean = false
    /**
     * True while a next-page request is in flight. onLoadMore and the refresh listener both check
     * it, so only one page request runs at a time.
     */
    var flagLoadMore: Boolean = false
    /**
     * The list shared with the adapter. It holds templates from the API, null placeholders at ad
     * slots and NativeAd objects once they load. It is changed in place, so the adapter only sees
     * changes through the notify calls.
     */
    val arrayList = ArrayList<Any?>()
    private var stringcatID: String? = null
    private var stringName: String? = null
    lateinit var staggeredGridLayoutManager: StaggeredGridLayoutManager
    lateinit var categoryVideoListAdapter: CategoryVideoListAdapter
    private lateinit var popupWindow: PopupWindow
    /**
     * A comma-prefixed list of every loaded template id. For example, it reads ",12,15" after
     * templates 12 and 15. It is appended in callApi and emptied by resetList.
     */
    var strLoadedIds: String = ""
    /**
     * Raised by each load-more and set back to 1 by resetList.
     */
    var pageID: Int = 1
    private var catId: String? = null
    /**
     * Set by each sort choice in the popup and cleared after the next successful response.
     */
    var isSorting: Boolean = true
    var isCategoryLoad: Boolean = true
    /**
     * Ids of all loaded templates, in load order. templateIdsString joins them, and each load-more
     * request sends them as loaded_ids.
     */
    var templateIds: ArrayList<Int> = ArrayList()
    /**
     * Defaults to "newest". onCreate overwrites it with the SortBy extra, and the popup overwrites
     * it with the chosen order. It is sent verbatim as sort_by.
     */
    private var sortBy: String? = "newest"
    var mPosition: Int = 0
    private lateinit var apiInterfaceNew: APIInterfaceNew
    private lateinit var apiInterfaceNew2: APIInterfaceNew

    // Admob
    private var interstitialAd: InterstitialAd? = null

    /**
     * The player intent built in onVideoSelectListener. It is started once the interstitial is
     * dismissed or fails to load.
     */
    var ad_intent: Intent? = null
    // 1 = open the selected video after the ad, otherwise finish
    var val_ad: Int = 0
    var flagBack: Boolean = false
    /**
     * Created in showAdmobFullAd. Both the load callback and fullScreenContentCallback dismiss it,
     * so they rely on showAdmobFullAd having run first.
     */
    lateinit var ad_dialog: ProgressDialog

    // Admob
    lateinit var interstitial_adRequest: AdRequest
    lateinit var mAdView: AdView


    /**
     * Setting val_ad to 2 makes any later interstitial callback take its finish branch instead of
     * opening a video.
     */
    override fun onBackPressed() {
        val_ad = 2
        backScreen()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Returns true when the active network is connected or connecting. A null activeNetworkInfo
     * throws at the !! and is caught, so it yields false, as does any other exception.
     */
    private val isOnline: Boolean
        get() {
            return try {
                val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                cm.activeNetworkInfo!!.isConnectedOrConnecting
            } catch (e: Exception) {
                false
            }
        }

    /**
     * A new bundle carrying npa=1, attached as AdMob network extras when the stored
     * SHOW_NON_PERSONALIZE_ADS preference is true.
     */
    val nonPersonalizedAdsBundle: Bundle
        get() {
            val extras = Bundle()
            extras.putString("npa", "1")
            return extras
        }


    /**
     * Adds at most one adaptive banner. The childCount check skips the work once linearAds already
     * holds a view, so repeated calls do not stack banners.
     */
    fun addBannerAds() {
        val show_non_personalized_ads =
            FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)

        if ((isOnline && mBinding.contentCategoryData.linearAds.childCount <= 0)) {
            mAdView = AdView(this)
            mAdView.setAdSize(adSize)
            mAdView.setAdUnitId(MyApplication.ADS_ADMOB_BANNER_ID)
            val adRequest: AdRequest
            if (show_non_personalized_ads) {
                adRequest = AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter::class.java, nonPersonalizedAdsBundle)
                    .build()

                mBinding.contentCategoryData.linearAds.addView(mAdView)
                mAdView.loadAd(adRequest)
            } else {
                adRequest = AdRequest.Builder().build()

                mBinding.contentCategoryData.linearAds.addView(mAdView)
                mAdView.loadAd(adRequest)
            }
        }
    }

    /**
     * Converts the screen width from pixels to dp and asks AdMob for an anchored adaptive banner
     * of that width in the current orientation. For example, 1080 px at density 2.75 gives 392 dp,
     * since toInt truncates 392.7.
     */
    private val adSize: AdSize
        private get() {
            val display = this.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            val adWidthPixels = outMetrics.widthPixels.toFloat()
            val adWidth = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }

    /**
     * Adds the banner only when isOnline reports a connection.
     */
    private fun AdMobConsent() {
        if (isOnline) {
            addBannerAds()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.veldaren_category_data)
        // These companion fields hold the current instance. The adapter constructor below and
        // loadNativeAd receive them, so they must be set before the adapter is built.
        mActivity = this
        setting_activity = this

        if (isOnline) {
            try {

                AdMobConsent()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // getStringExtra returns null for a missing key. A missing SortBy extra therefore leaves
        // sortBy null instead of "newest", and a missing mCatID later makes callApi's parseInt
        // throw.
        if (intent != null) {
            stringcatID = intent.getStringExtra("mCatID")
            stringName = intent.getStringExtra("mName")
            sortBy = intent.getStringExtra("SortBy")
        }

        // A two-column vertical staggered grid. The same manager is handed to
        // EndlessRecyclerViewScrollListener below.
        staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mBinding.contentCategoryData.rvVideoList.layoutManager = staggeredGridLayoutManager
        categoryVideoListAdapter = CategoryVideoListAdapter(arrayList, mActivity, this, setting_activity)
        mBinding.contentCategoryData.rvVideoList.adapter = categoryVideoListAdapter
        apiInterfaceNew = APIClientNew.getClient().create(APIInterfaceNew::class.java)
        mBinding.textTitle.text = stringName
        catId = stringcatID

        // With no network, the first page is not requested. Because the list is empty, the
        // try-again layout is shown and the spinner is hidden until btnTryAgain succeeds.
        if (Utils.isNetworkAvailable(mActivity)) {
            callApi(sortBy, stringcatID, "")
        } else{
            if (arrayList != null && arrayList.size == 0) {
                mBinding.contentCategoryData.layoutNoInternet.layoutTryAgain.visibility = View.VISIBLE
                setLoading(false)
            }
        }

        mBinding.contentCategoryData.swipeVideoList.setColorSchemeResources(R.color.colorPrimary)
        // Reloads only when the list has items and no load-more or refresh is running. In any
        // other case the spinner is stopped at once, so it does not spin with no request behind
        // it.
        mBinding.contentCategoryData.swipeVideoList.setOnRefreshListener { //refresh card list
            if (!(arrayList.size <= 0 || flagLoadMore || flagSwipe)) {
                flagSwipe = true
                resetList()
            }
            if (!flagSwipe) mBinding.contentCategoryData.swipeVideoList.setRefreshing(false)
        }
        mBinding.ibBack.setOnClickListener { onBackPressed() }
        mBinding.ibFilter.setOnClickListener { initiatePopupWindow(mBinding.ibFilter) }

        // Hides the try-again layout and requests page one only when the network is back.
        // Otherwise the tap does nothing.
        mBinding.contentCategoryData.layoutNoInternet.btnTryAgain.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (Utils.isNetworkAvailable(mActivity)) {
                    mBinding.contentCategoryData.layoutNoInternet.layoutTryAgain.visibility = View.GONE
                    callApi(sortBy,stringcatID,"")
                }
            }
        })

        // Stored in the companion so that callApi can attach it after a successful non-load-more
        // response and resetList can detach it while the list is rebuilt.
        onScrollListener = object : EndlessRecyclerViewScrollListener(staggeredGridLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                // flagLoadMore keeps a second page request from starting before callApi's callback
                // clears it. pbLoadMore stays visible until setLoading(false) hides it.
                if (!flagLoadMore) {
                    flagLoadMore = true
                    pageID++
                    mBinding.contentCategoryData.pbLoadMore.visibility = View.VISIBLE
                    callApi(sortBy,stringcatID, templateIdsString())
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

        }

    }

    /**
     * Hides the try-again layout and shows the main spinner unless the swipe spinner is already
     * showing. It then scrolls to the top. The actual reset runs 200 ms later on the main thread
     * and ends by requesting page one with no loaded ids.
     */
    fun resetList() {
        if (mBinding.contentCategoryData.layoutNoInternet.layoutTryAgain.visibility == View.VISIBLE)
            mBinding.contentCategoryData.layoutNoInternet.layoutTryAgain.visibility = View.GONE
        if (!flagSwipe) setLoading(true)
        isCategoryLoad = false
        mBinding.contentCategoryData.rvVideoList.scrollToPosition(0)
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                for (i in 0 until arrayList.size) {
                    val o = arrayList[i]
                    // Native ads are destroyed before the list drops them. The try block keeps one
                    // failing destroy from stopping the reset.
                    if (o is NativeAd) {
                        o.destroy()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            arrayList.clear()
            templateIds.clear()
            categoryVideoListAdapter.notifyDataSetChanged()
            // Detached so no load-more fires on the emptied list. callApi's success branch
            // attaches it again when flagLoadMore is false.
            mBinding.contentCategoryData.rvVideoList.removeOnScrollListener(onScrollListener)
            strLoadedIds = ""
            pageID = 1
            callApi(sortBy, stringcatID, "")
        }, 200)
    }

    /**
     * The isInitialized check is needed because addBannerAds creates mAdView only when online.
     * Every NativeAd still in the list is destroyed too.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::mAdView.isInitialized) mAdView.destroy()
        try {
            for (i in 0 until arrayList.size) {
                val o = arrayList[i]
                if (o is NativeAd) {
                    o.destroy()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * true shows only the main spinner. false hides both the main spinner and the load-more
     * spinner.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            mBinding.contentCategoryData.progressVideoList.visibility = View.VISIBLE
        } else {
            mBinding.contentCategoryData.progressVideoList.visibility = View.GONE
            mBinding.contentCategoryData.pbLoadMore.visibility = View.GONE

        }
    }


    /**
     * Counts positions from the current list size. Before each item whose position would be a
     * nonzero multiple of 9, it inserts a null and requests a native ad for that index. For
     * example, 10 items on an empty list fill indexes 0–8, put a null at 9 and place the tenth
     * item at 10, giving 11 entries. A null items list adds nothing. The stored REMOVE_ADS flag
     * skips slots entirely.
     */
    fun addDataWithNativeAd(items: List<Any?>?) {

        val mArrayItems = ArrayList<Any?>()
        if (items != null) {
            var mCount = arrayList.size
            if (!(FastSave.getInstance().getBoolean("REMOVE_ADS", false))) {
                for (item in items) {
                    // every 9th slot is reserved for a native ad
                    if (!(mCount == 0 || (mCount % 9) != 0)) {
                        mArrayItems.add(null)
                        // The ad request starts before the placeholders reach arrayList at the
                        // addAll below. The callback checks the list size before writing.
                        loadNativeAd(setting_activity, mCount)
                        mCount++
                    }
                    mArrayItems.add(item)
                    mCount++
                }
            } else {
                for (item in items) {
                    mArrayItems.add(item)
                }
            }
        }
        arrayList.addAll(mArrayItems)

        // The start index is the old size. For example, 11 entries added to an empty list notify
        // range 0..10, and a null input notifies a count of 0.
        categoryVideoListAdapter.notifyItemRangeInserted(arrayList.size - mArrayItems.size, mArrayItems.size)
    }

    /**
     * Requests a native ad whose video starts muted. When the ad loads, it is written into index
     * mPosition only if that index exists and still holds null, so a template there is never
     * overwritten. On failure, the position is handed to removeItem.
     */
    fun loadNativeAd(mActivity: Context, mPosition: Int) {
        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
        val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions)
            .setRequestCustomMuteThisAd(true).build()
        AdLoader.Builder(mActivity, MyApplication.ADS_ADMOB_NATIVE_ID)
            .withNativeAdOptions(adOptions)
            .forNativeAd { ad: NativeAd ->
                if (arrayList.size > mPosition) {
                    if ((arrayList[mPosition] == null)) {
                        arrayList[mPosition] = ad
                        categoryVideoListAdapter.notifyItemChanged(mPosition)
                    }
                }
            }.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(e: LoadAdError) {
                    removeItem(mPosition)
                }

                override fun onAdClicked() {
                }
            }).build()
            .loadAd(AdRequest.Builder().build())
    }


    /**
     * Joins the ids without brackets. ArrayList.toString uses ", ", so [12, 15, 20] becomes "12,
     * 15, 20". An empty list gives "".
     */
    fun templateIdsString(): String {
        return if (templateIds.isNotEmpty()) {
            templateIds.toString().replace("[", "").replace("]", "").trim { it <= ' ' }
        } else {
            ""
        }
    }

    /**
     * cat_id must be a decimal integer string, because Integer.parseInt throws on null or other
     * text before anything is enqueued. Retrofit delivers these callbacks on the Android main
     * thread, so they can touch views and the shared list directly.
     */
    fun callApi(sort_by:String?, cat_id: String?, loaded_ids: String?) {
        apiInterfaceNew.getTemplatesBooMain(sort_by, Integer.parseInt(cat_id), loaded_ids).enqueue(object : Callback<Model_Video_List?> {
            override fun onResponse(call: Call<Model_Video_List?>, response: Response<Model_Video_List?>) {
                // The network is checked again when the response arrives. If it is gone by then,
                // the body is ignored and only the spinners and flags are reset.
                if (Utils.isNetworkAvailable(this@CategoryDataActivity)) {
                    Log.e("ResultNew", "" + response.code())
                    val data = response.body()
                    // On success the page is appended with ad slots, its ids are recorded, the
                    // scroll listener is attached unless this was a load-more, and both flags are
                    // cleared.
                    if (data != null && data.getStatus()) {
                        Log.e("VideoTemplatesResponse", response.toString())
                        Log.e("getVideoHomeTemplates", Gson().toJson(data))
                        val mModelVideoRefactor = data.videoRefactor
                        addDataWithNativeAd(mModelVideoRefactor.templates)
                        for (mModelTemplate in data.videoRefactor.templates) {
                            // Each template id must be non-null, or the !! throws.
                            templateIds.add(mModelTemplate.id!!)
                        }
                        for (mModelTemplate in data.videoRefactor.templates) {
                            strLoadedIds = "$strLoadedIds,${mModelTemplate.id}"
                        }
                        if (!flagLoadMore) mBinding.contentCategoryData.rvVideoList.addOnScrollListener(onScrollListener)
                        if (flagLoadMore) flagLoadMore = false
                        flagSwipe = false
                        if (isSorting) {
                            isSorting = false
                        }
                        setLoading(false)
                    } else {
                        if (!flagLoadMore) {
                            mBinding.contentCategoryData.layoutNoInternet.layoutTryAgain.visibility = View.VISIBLE
                        } else {
                            flagLoadMore = false
                        }
                        flagSwipe = false
                        setLoading(false)
                    }
                    if (mBinding.contentCategoryData.swipeVideoList.isRefreshing()) mBinding.contentCategoryData.swipeVideoList.setRefreshing(false)
                } else {
                    if (mBinding.contentCategoryData.swipeVideoList.isRefreshing()) mBinding.contentCategoryData.swipeVideoList.setRefreshing(false)
                    setLoading(false)
                    flagSwipe = false
                    flagLoadMore = false
                }
            }

            override fun onFailure(call: Call<Model_Video_List?>, t: Throwable) {
                Log.e("Error", t.message.toString())
                // A failed first page shows the try-again layout, as a false status does.
                if (!flagLoadMore) mBinding.contentCategoryData.layoutNoInternet.layoutTryAgain.visibility = View.VISIBLE
                // Clearing both flags lets the next scroll or swipe start a new request.
                flagLoadMore = false
                flagSwipe = false
                setLoading(false)
                mBinding.contentCategoryData.swipeVideoList.setRefreshing(false)
            }
        })
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Builds a new filter popup on each tap and shows it at the top right, offset by
     * Globals.getDensity(15.0) and by the toolbar height plus Globals.getDensity(20.0). Each
     * option sets sortBy and isSorting, rebuilds the list through resetList, and dismisses the
     * popup. Any exception is only printed.
     */
    fun initiatePopupWindow(view: View?) {
        try {
            val inflater = mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val layout = inflater.inflate(R.layout.layout_filter_popup, null)
            val layoutRandom = layout.findViewById<LinearLayout>(R.id.layout_random)
            val layoutPopular = layout.findViewById<LinearLayout>(R.id.layout_popular)
            val layoutLatest = layout.findViewById<LinearLayout>(R.id.layout_latest)
            val layoutOldest = layout.findViewById<LinearLayout>(R.id.layout_oldest)
            popupWindow = PopupWindow(
                layout,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            popupWindow.isFocusable = true
            popupWindow.isOutsideTouchable = false
            popupWindow.showAtLocation(
                mBinding.ibFilter,
                Gravity.TOP or Gravity.RIGHT,
                Globals.getDensity(15.0),
                mBinding.toolbar.height + Globals.getDensity(20.0)
            )
            layoutRandom.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    sortBy = "random"
                    isSorting = true
                    resetList()
                    popupWindow.dismiss()
                }
            })
            layoutPopular.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    sortBy = "popular"
                    isSorting = true
                    resetList()
                    popupWindow.dismiss()
                }
            })
            layoutLatest.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    sortBy = "newest"
                    isSorting = true
                    resetList()
                    popupWindow.dismiss()
                }
            })
            layoutOldest.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    sortBy = "oldest"
                    isSorting = true
                    resetList()
                    popupWindow.dismiss()
                }
            })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun removeItem(mPosition: Int) {
    }

    /**
     * Static references to the current instance and its scroll listener. Each onCreate overwrites
     * them, so they point at the most recently created activity.
     */
    companion object {
        @JvmStatic
        lateinit var mActivity: CategoryDataActivity

        @JvmStatic
        lateinit var onScrollListener: EndlessRecyclerViewScrollListener

        @JvmStatic
        lateinit var setting_activity: Activity

    }

    /**
     * Builds a CLEAR_TOP intent to PlayVideoVeldaren with the chosen model serialized as JSON
     * under "video_object". Setting val_ad to 1 makes the ad callbacks open it. With REMOVE_ADS
     * set, it starts directly without an interstitial.
     */
    override fun onVideoSelectListener(mPosition: Int, mModelVideoList: ModelVideoList) {
        this.mPosition = mPosition
        val main_intent = Intent(mActivity, PlayVideoVeldaren::class.java)
        main_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        main_intent.putExtra("video_object", Gson().toJson(mModelVideoList))
        ad_intent = main_intent
        val_ad = 1

        if (!(FastSave.getInstance().getBoolean("REMOVE_ADS", false))) {
            showAdmobFullAd()
        } else {
            startActivity(main_intent)
        }
    }

    /**
     * After dismissal, the callback starts ad_intent when val_ad is 1 and finishes the activity
     * otherwise. Once the ad is shown, only the loading dialog is closed.
     */
    private val fullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            ad_dialog.dismiss()
            Log.d("TAG1", "The ad was dismissed.")
            if (val_ad == 1) {
                startActivity(ad_intent)
            } else {
                finish()
            }
        }

        override fun onAdShowedFullScreenContent() {
            ad_dialog.dismiss()
            Log.d("TAG12", "The ad was dismissed.")
        }
    }

    /**
     * Shows a progress dialog and loads an interstitial, adding npa=1 extras when the
     * non-personalized preference is set. A loaded ad is shown at once. A failed load takes the
     * same val_ad branch as a dismissal, so the user still reaches the video or leaves the screen.
     */
    private fun showAdmobFullAd() {
        ad_dialog = ProgressDialog(this)
        ad_dialog.setMessage("Ads Loading..please wait..")
        ad_dialog.show()

        val extras = Bundle()
        extras.putString("npa", "1")
        if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
            interstitial_adRequest =
                AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                    .build()
        } else interstitial_adRequest = AdRequest.Builder().build()

        InterstitialAd.load(this, MyApplication.ADS_ADMOB_FULLSCREEN_ID, interstitial_adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
                ad_dialog.dismiss()
                interstitialAd?.show(this@CategoryDataActivity)
                interstitialAd?.fullScreenContentCallback = fullScreenContentCallback
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                interstitialAd = null
                ad_dialog.dismiss()
                if (val_ad == 1) {
                    startActivity(ad_intent)
                } else {
                    finish()
                }
            }
        })
    }

    /**
     * Finishes the activity without showing an interstitial.
     */
    private fun backScreen() {
        finish()
    }
}
