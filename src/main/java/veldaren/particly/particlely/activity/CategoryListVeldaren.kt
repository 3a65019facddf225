/*
 * Shows a two-column staggered grid of video templates fetched page by page from a web service,
 * with a horizontal strip of categories above it, a banner ad, native ads mixed into the grid, and
 * a full-screen ad shown before moving to a category or a video. onCreate sets up the views,
 * adapters and API client, then callApi requests the first page. Its callback fills the categories
 * once, appends templates through addDataWithNativeAd, records their ids, and attaches the
 * endless-scroll listener that requests later pages with those ids. Swipe-to-refresh and the sort
 * popup both go through resetList, which destroys native ads, empties the lists and starts again
 * from the first page. flagLoadMore and flagSwipe stop a second load-more or refresh from starting
 * while one is pending, and every callback path clears them.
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
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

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
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson

import veldaren.particly.particlely.R
import veldaren.particly.particlely.adapter.MasterCategoryListA
import veldaren.particly.particlely.adapter.VideoListMaster
import veldaren.particly.particlely.globals.MyApplication
import veldaren.particly.particlely.models.Model_Category
import veldaren.particly.particlely.models.ModelVideoList
import veldaren.particly.particlely.models.Model_Home_Templates_List
import veldaren.particly.particlely.models.Model_Video_List
import veldaren.particly.particlely.utils.EndlessRecyclerViewScrollListener
import veldaren.particly.particlely.utils.Globals
import veldaren.particly.particlely.utils.Utils
import veldaren.particly.particlely.webservice.APIClientNew
import veldaren.particly.particlely.webservice.APIInterfaceNew

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CategoryListVeldaren : AppCompatActivity(), VideoListMaster.VideoSelectListener,
    MasterCategoryListA.CategorySelectListener {

    /**
     * Raised by one on each load-more and set back to 1 by resetList, but callApi sends the loaded
     * ids rather than this number.
     */
    var pageID = 1
    /**
     * Position of the last tapped video, set in onVideoSelectListener.
     */
    var mPosition = 0
    var modelVideoList: Model_Video_List? = null
    var videoListMaster: VideoListMaster? = null
    /**
     * Set true by every sort choice in the filter popup and cleared after the next successful
     * response.
     */
    var isSorting = true
    lateinit var toolbar: Toolbar
    lateinit var drawer_layout_home: RelativeLayout
    lateinit var status_bar: FrameLayout
    lateinit var img_back: ImageView
    lateinit var img_filter: ImageView
    lateinit var img_search: ImageView
    lateinit var category_btn: LinearLayout
    lateinit var text_category: TextView
    lateinit var main_layout: LinearLayout
    lateinit var rv_video_list: RecyclerView
    lateinit var progress_video_list: ProgressBar
    lateinit var pbLoadMore: ProgressBar
    lateinit var swipe_video_list: SwipeRefreshLayout
    lateinit var staggeredGridLayoutManager: StaggeredGridLayoutManager
    lateinit var apiInterfaceNew: APIInterfaceNew
    lateinit var linearAdsBanner: LinearLayout
    lateinit var mAdView: AdView

    var popupWindow:PopupWindow? = null
    lateinit var interstitial_adRequest: AdRequest
    private var interstitialAd: InterstitialAd? = null
    lateinit var fab:FloatingActionButton

    lateinit var text_no_data:TextView
    lateinit var layout_try_again:LinearLayout
    lateinit var tv_connection_prob:TextView
    lateinit var linearLayoutManagerCat: LinearLayoutManager
    lateinit var rvCategoryList: RecyclerView
    lateinit var masterCategoryListA: MasterCategoryListA

    var categoryArrayListFree = ArrayList<Model_Home_Templates_List>()
    /**
     * Backing list of the category strip; the adapter holds this same instance, and callApi fills
     * it only while it is empty, so later pages never duplicate categories.
     */
    var categoryArrayList = ArrayList<Model_Category>()
    /**
     * Ids of every template appended since the last reset; loadedIdsParam joins them into the ids
     * argument for the next page request.
     */
    var loadedIds = ArrayList<Int>()
    /**
     * Backing list of the grid adapter, holding template items, null placeholders for pending ad
     * slots and loaded NativeAd objects. The adapter keeps this same instance, so changes must be
     * made in place and followed by a notify call.
     */
    val arrayList: ArrayList<Any?> = java.util.ArrayList<Any?>()

    /**
     * Grows by ",id" per template, so ids 5 and 7 give ",5,7"; resetList sets it back to empty.
     */
    var strLoadedIds = ""
    /**
     * True while a swipe-started reset is pending, so the swipe spinner stays on until callApi's
     * callback clears it.
     */
    var flagSwipe = false
    /**
     * True while a next-page request is pending; onLoadMore and onRefresh do nothing while it is
     * set.
     */
    var flagLoadMore = false
    /**
     * One of "random", "popular", "newest" or "oldest", set from the filter popup and passed with
     * every request.
     */
    var sortBy = "newest"

    /**
     * Created in showAdmobFullAd and dismissed by the ad callbacks, so those callbacks depend on
     * showAdmobFullAd having run first.
     */
    lateinit var ad_dialog: ProgressDialog
    var btn_try_again:TextView? = null
    var btn_start_creating:TextView? = null
    var layout_start_creating:LinearLayout? = null
    /**
     * The navigation intent waiting on the interstitial; it is started once the ad is dismissed or
     * fails to load.
     */
    var ad_intent: Intent? = null

    var apiInterfaceNew2: APIInterfaceNew? = null
    var isCategoryLoad = true

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * With no active network, activeNetworkInfo is null and reading it throws, which the catch
     * turns into false.
     */
    private val isOnline: Boolean
        private get() {
            return try {
                val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                val netInfo = cm.activeNetworkInfo
                netInfo.isConnectedOrConnecting
            } catch (e: Exception) {
                false
            }
        }

    /**
     * The "npa" = "1" extra, passed through AdMobAdapter, asks AdMob for non-personalized ads.
     */
    val nonPersonalizedAdsBundle: Bundle
        get() {
            val extras = Bundle()
            extras.putString("npa", "1")
            return extras
        }

    /**
     * Converts the screen width to dp for the anchored adaptive banner; for example, 1080 px at
     * density 3.0 gives 360 dp.
     */
    private val adSize: AdSize
        get() {
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            val adWidthPixels = outMetrics.widthPixels.toFloat()
            val adWidth = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }


    /**
     * Adds a banner only when the linearAds container has no children, so a repeated call does not
     * stack a second banner. The request carries the non-personalized extra when
     * SHOW_NON_PERSONALIZE_ADS is saved as true.
     */
    fun addBannerAds() {
        val nonPersonalized = FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)
        linearAdsBanner = findViewById(R.id.linearAds)
        if (isOnline && linearAdsBanner!!.childCount <= 0) {
            mAdView = AdView(this)
            mAdView!!.setAdSize(adSize)
            mAdView!!.setAdUnitId(MyApplication.ADS_ADMOB_BANNER_ID)
            if (nonPersonalized) {
                val adRequest = AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter::class.java, nonPersonalizedAdsBundle).build()
                linearAdsBanner!!.addView(mAdView)
                mAdView!!.loadAd(adRequest)
            } else {
                val adRequest = AdRequest.Builder().build()
                linearAdsBanner!!.addView(mAdView)
                mAdView!!.loadAd(adRequest)
            }
        }
    }

    /**
     * Shows the banner only when the device is online and REMOVE_ADS is not saved as true.
     */
    private fun AdMobConsent() {
        if (isOnline) {
            if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
                addBannerAds()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.veldaren_main_video_list)
        // The static references are set before the adapters are built, because the adapter
        // constructors receive them.
        mActivity = this
        setting_activity = this
        if (isOnline){
            // A failure while creating the banner is only logged, so the screen still opens
            // without an ad.
            try {
                AdMobConsent()
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }

        drawer_layout_home = findViewById(R.id.drawer_layout_home)
        status_bar = findViewById(R.id.status_bar)
        toolbar = findViewById(R.id.toolbar)
        img_back = findViewById(R.id.img_back)
        img_filter = findViewById(R.id.img_filter)
        img_search = findViewById(R.id.img_search)
        category_btn = findViewById(R.id.category_btn)
        text_category = findViewById(R.id.text_category)
        main_layout = findViewById(R.id.main_layout)
        swipe_video_list = findViewById(R.id.swipe_video_list)
        rv_video_list = findViewById(R.id.rv_video_list)
        progress_video_list = findViewById(R.id.progress_video_list)
        pbLoadMore = findViewById(R.id.pb_load_more)
        fab = findViewById(R.id.fab)

        text_no_data = findViewById(R.id.text_no_data)
        layout_try_again = findViewById(R.id.layout_try_again)
        tv_connection_prob = findViewById(R.id.tv_connection_prob)
        btn_try_again = findViewById(R.id.btn_try_again)
        layout_start_creating = findViewById(R.id.layout_start_creating)
        btn_start_creating = findViewById(R.id.btn_start_creating)

        rvCategoryList = findViewById(R.id.rv_category_list)


        // Two columns with items of differing heights, so the endless-scroll listener below has to
        // track a staggered layout.
        staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        rv_video_list.layoutManager = staggeredGridLayoutManager
       // The adapter gets arrayList itself, so every later change to the list must be followed by
       // a notify call on videoListMaster.
       videoListMaster = VideoListMaster(this.arrayList, mActivity, this, setting_activity)
        rv_video_list.adapter = videoListMaster


        /**------Category Horizontal List---------*/
        linearLayoutManagerCat = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rvCategoryList.layoutManager = linearLayoutManagerCat
        masterCategoryListA =
            MasterCategoryListA(mActivity, categoryArrayList, this)
        rvCategoryList.adapter = masterCategoryListA


        // Requests in this class go through apiInterfaceNew.
        apiInterfaceNew = APIClientNew.getClient().create(APIInterfaceNew::class.java)
        apiInterfaceNew2 = APIClientNew.getClient().create(APIInterfaceNew::class.java)


        // When offline at start with nothing shown, the retry layout replaces the first request
        // and the progress bar is hidden.
        if (Utils.isNetworkAvailable(this)) {
            callApi("", sortBy)
        } else {
            if (arrayList != null && arrayList.size == 0) {
                layout_try_again!!.visibility = View.VISIBLE
                setLoading(false)
            }
        }


        // The listener is kept in the companion object and attached in callApi only after a
        // first-page response, so scrolling cannot request page two before page one arrives.
        onScrollListener = object : EndlessRecyclerViewScrollListener(staggeredGridLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                // flagLoadMore stops overlapping page requests; the pending callApi clears it on
                // success, failure or a false status.
                if (!flagLoadMore) {
                    flagLoadMore = true
                    pageID += 1
                    pbLoadMore!!.visibility = View.VISIBLE
                    // Sends the ids already shown, such as "12, 15, 20", so the server can leave
                    // them out of the next page.
                    callApi(loadedIdsParam(), sortBy)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        }


        swipe_video_list.setColorSchemeResources(R.color.colorPrimary)
        swipe_video_list.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // A refresh resets the list only when it has items and no load-more or earlier
                // refresh is pending.
                if (arrayList.size > 0) {
                    if (!flagLoadMore) {
                        if (!flagSwipe) {
                            flagSwipe = true
                            resetList()
                        }
                    }
                }
                // When no reset was started, the spinner is stopped at once; otherwise callApi's
                // callback stops it.
                if (!flagSwipe) swipe_video_list.isRefreshing = false
            }
        })


        // Retry works only while the network is available; otherwise the retry layout stays
        // visible.
        btn_try_again!!.setOnClickListener(View.OnClickListener {
            if (Utils.isNetworkAvailable(this@CategoryListVeldaren)) {
                layout_try_again!!.visibility = View.GONE
                callApi("", sortBy)
            }
        })

    }

    /**
     * Clears the grid and asks for the first page again with the current sortBy. It is used by
     * swipe-to-refresh and by every sort choice.
     */
    fun resetList() {
        if (layout_try_again!!.visibility == View.VISIBLE) {
            layout_try_again!!.visibility = View.GONE
        }
        if (tv_connection_prob!!.visibility == View.VISIBLE) {
            tv_connection_prob!!.visibility = View.GONE
        }
        // A swipe already shows its own spinner, so the central progress bar is shown only for
        // sort-driven resets.
        if (!flagSwipe) {
            setLoading(true)
        }
        isCategoryLoad = false
        rv_video_list.scrollToPosition(0)
        // After the scroll to the top, the clearing waits 200 ms; the native ads are destroyed
        // before the list drops its references to them.
        Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
            override fun run() {
                try {
                    val size = arrayList.size
                    for (i in 0 until size) {
                        if (arrayList.get(i) is NativeAd) {
                            (arrayList.get(i) as NativeAd).destroy()
                        }
                    }
                } catch (e2: java.lang.Exception) {
                    e2.printStackTrace()
                }
                arrayList.clear()
                loadedIds.clear()
                // A full notifyDataSetChanged is needed because every row, ad slots included, has
                // just been removed.
                videoListMaster!!.notifyDataSetChanged()
                strLoadedIds = ""
                pageID = 1
                // An empty ids argument asks for the first page, the same as in onCreate.
                callApi("", sortBy)
            }
        }, 200)
    }

    /**
     * Dispatches by view id: back, the sort popup, or search, which opens only when the grid has
     * items.
     */
    fun handleClick(view: View) {
        val id = view.id
        if (id == R.id.img_back) {
            onBackPressed()
        } else if (id == R.id.img_filter) {
            initiatePopupWindow(img_filter)
        } else if (id == R.id.img_search) {
          if(arrayList!=null && arrayList.size>0)
            {
               searchClick()
            }
        }
    }


    private fun searchClick() {
        val intent = Intent(this, VeldarenSearchActivity::class.java)
        // Only the templates go along: ad slots (null or a NativeAd) can't be put in an intent.
        intent.putExtra("videoList", ArrayList(arrayList.filterIsInstance<ModelVideoList>()))
        // ad_intent is overwritten here even though search starts without an interstitial.
        ad_intent = intent
        startActivity(intent)
    }


    /**
     * Enqueues the template request; Retrofit delivers the callbacks on the main thread, so they
     * can touch views and adapters directly. ids is empty for a first page and the joined loaded
     * ids for later pages.
     */
    fun callApi(ids: String, sortBy: String) {
        apiInterfaceNew.getTemplatesBooHome(sortBy, ids).enqueue(object : Callback<Model_Video_List> {

            override fun onResponse(
                call: Call<Model_Video_List>,
                response: Response<Model_Video_List>
            ) {
                // If the network is gone by the time the response arrives, the body is ignored and
                // only the loading state and flags are reset.
                if (Utils.isNetworkAvailable(this@CategoryListVeldaren)) {
                    Log.e("ResultNew", "" + response.code())

                      val model_getTemplates = response.body()
                      // A body with a true status counts as success; a null body or a false status
                      // takes the else branch.
                      if (model_getTemplates != null && model_getTemplates.status){
                          Log.e("VideoTemplatesResponse", response.toString())
                          Log.e("getVideoHomeTemplates", Gson().toJson(model_getTemplates))

                          val modelVideoRefactor = model_getTemplates.videoRefactor

                          // category Array List
                          if (categoryArrayList.size == 0) {
                              // The categories come only from the first successful response after
                              // start; a reset does not reload them because the list is no longer
                              // empty.
                              categoryArrayList.addAll(modelVideoRefactor!!.categoriesList!!)
                              masterCategoryListA!!.notifyDataSetChanged()
                          }
                          // add videos template to array list
                          addDataWithNativeAd(modelVideoRefactor!!.templates)
                          for (item in model_getTemplates.videoRefactor!!.templates!!) {
                              loadedIds.add(item!!.id)
                          }
                          for (item in modelVideoRefactor!!.templates!!) {
                              strLoadedIds += "," + item!!.id
                          }

                          // The listener is attached only for first-page responses; load-more
                          // responses just clear their flag.
                          if (!flagLoadMore) {
                              rv_video_list.addOnScrollListener(onScrollListener)
                          }
                          if (flagLoadMore){
                              flagLoadMore = false
                          }
                          flagSwipe = false
                          if (isSorting) {
                              isSorting = false
                          }
                          setLoading(false)

                      }
                    else {
                          // A failed first page shows the retry layout, while a failed next page
                          // only clears flagLoadMore so that scrolling can try again.
                          if (!flagLoadMore) {
                              layout_try_again!!.visibility = View.VISIBLE
                          } else {
                              flagLoadMore = false
                          }
                          flagSwipe = false
                          setLoading(false)
                    }
                    // A swipe refresh that has finished stops its spinner here, whatever the
                    // result was.
                    if (swipe_video_list!!.isRefreshing) {
                        swipe_video_list!!.isRefreshing = false
                    }
                }
                else {
                    if (swipe_video_list!!.isRefreshing) {
                        swipe_video_list!!.isRefreshing = false
                    }
                    setLoading(false)
                    flagSwipe = false
                    flagLoadMore = false
                }
            }

            override fun onFailure(call: Call<Model_Video_List>, t: Throwable) {
                Log.e("Error", t.message.toString())
                // A failed first page shows the retry layout, as a false status does.
                if (!flagLoadMore) layout_try_again!!.visibility = View.VISIBLE
                flagLoadMore = false
                flagSwipe = false
                setLoading(false)
                swipe_video_list!!.isRefreshing = false
            }
        })
    }


    /**
     * Appends a page to arrayList, adding a null slot at each index that is a positive multiple of
     * 9. Because position starts at the current size, the pattern continues across pages. For
     * example, 20 templates into an empty list put ads at 9 and 18 and end with 22 rows. A null
     * list inserts nothing.
     */
    fun addDataWithNativeAd(list: List<Any?>?) {
        var position: Int
        var newItems: java.util.ArrayList<Any?> = java.util.ArrayList<Any?>()
        if (list != null) {
            position = arrayList.size
            if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
                // a placeholder for a native ad before every ninth item, filled once the ad loads
                for (o in list) {
                    // This is true only when position is not 0 and position % 9 == 0, for example
                    // at 9, 18 or 27.
                    if (!(position == 0 || position % 9 != 0)) {
                        newItems.add(null)
                        // The index passed here is the slot this placeholder will hold in
                        // arrayList once newItems is appended below.
                        loadNativeAd(setting_activity, position)
                        // The extra increment accounts for the ad slot, so the template after it
                        // lands at position + 1 and the next slot comes nine indexes after this
                        // one.
                        position++
                    }
                    newItems.add(o)
                    position++
                }
            } else {
                for (item in list) {
                    newItems.add(item)
                }
            }
        }
        arrayList.addAll(newItems)
        // The insert starts at the old size of the list, which equals arrayList.size -
        // newItems.size after the addAll.
        videoListMaster!!.notifyItemRangeInserted(arrayList.size - newItems.size, newItems.size)
    }


    /**
     * Requests one native ad for slot i, with video starting muted and a custom mute option
     * enabled. On success the ad replaces the null placeholder at i.
     */
    fun loadNativeAd(context: Context?, i: Int) {
        var builder: AdLoader.Builder = AdLoader.Builder(context, MyApplication.ADS_ADMOB_NATIVE_ID)
        val videoOptionsBuilder = VideoOptions.Builder()
        videoOptionsBuilder.setStartMuted(true)
        val videoOptions = videoOptionsBuilder.build()
        val adOptionsBuilder = NativeAdOptions.Builder()
        adOptionsBuilder.setVideoOptions(videoOptions)
        adOptionsBuilder.setRequestCustomMuteThisAd(true)
        builder.withNativeAdOptions(adOptionsBuilder.build())
        builder.forNativeAd(object : NativeAd.OnNativeAdLoadedListener {
            override fun onNativeAdLoaded(unifiedNativeAd: NativeAd) {
                // The ad is written only if the list still reaches index i and that entry is still
                // null, so an ad arriving after resetList shrank the list is not written past its
                // end.
                if (arrayList.size > i && arrayList.get(i) == null) {
                    arrayList.set(i, unifiedNativeAd)
                    videoListMaster!!.notifyItemChanged(i)
                }
            }
        }).withAdListener(object : AdListener() {
            override fun onAdClicked() {}
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                removeItem(i)
            }
        }).build().loadAd(AdRequest.Builder().build())
    }

    fun removeItem(i: Int) {}


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Native ads hold resources of their own, so each one still in the list is destroyed along
     * with the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            val size = arrayList.size
            for (i in 0 until size) {
                if (arrayList.get(i) is NativeAd) {
                    (arrayList.get(i) as NativeAd).destroy()
                }
            }
        } catch (e2: java.lang.Exception) {
            e2.printStackTrace()
        }
    }

    /**
     * List.toString gives "[12, 15, 20]", and removing the brackets leaves "12, 15, 20"; the
     * separators keep their spaces, and an empty list gives "".
     */
    fun loadedIdsParam(): String {
        return if (loadedIds.isNullOrEmpty()) {
            ""
        } else loadedIds.toString().replace("[", "").replace("]", "").trim { it <= ' ' }
    }

    /**
     * true shows only the central progress bar; false hides both it and the load-more bar at the
     * bottom.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            progress_video_list!!.visibility = View.VISIBLE
        } else {
            progress_video_list!!.visibility = View.GONE
            pbLoadMore!!.visibility = View.GONE
        }
    }

    fun callViewVideoApi(postID: String?) {}


    /**------Category Selection CallBack---------*/
    override fun onCategorySelectListener(position: Int, item: Model_Category) {
        val mCatID = item.getId().toString()
        val mName = item.getName()
        val mSortBy = item.getSortBy()


        val intent = Intent(this, CategoryDataActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("mCatID", mCatID)
        intent.putExtra("mName", mName)
        intent.putExtra("SortBy", mSortBy)

        ad_intent = intent

        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)){
            showAdmobFullAd()
        }
        else{
            startActivity(intent)
        }
    }

    /**
     * Navigation to ad_intent happens only when the ad is dismissed; showing the ad just hides the
     * loading dialog.
     */
    private val fullScreenContentCallback: FullScreenContentCallback =
        object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                 ad_dialog.dismiss()
                Log.d("TAG1", "The ad was dismissed.")
                startActivity(ad_intent)
            }

            override fun onAdShowedFullScreenContent() {
                 ad_dialog.dismiss()
                Log.d("TAG12", "The ad was dismissed.")
            }
        }

    /**
     * Shows a loading dialog, loads an interstitial with or without the non-personalized extra,
     * and shows it as soon as it loads. If loading fails, the pending ad_intent is started
     * directly, so the user is never left on this screen.
     */
    private fun showAdmobFullAd() {
        ad_dialog = ProgressDialog(this)
         ad_dialog.setMessage("Ads Loading..please wait..")
         ad_dialog.show()

        val extras = Bundle()
        extras.putString("npa", "1")
        interstitial_adRequest = if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
            AdRequest.Builder()
                .addNetworkExtrasBundle(
                    AdMobAdapter::class.java,
                    extras
                ).build()
        } else {
            AdRequest.Builder().build()
        }

        InterstitialAd.load(
            this,
            MyApplication.ADS_ADMOB_FULLSCREEN_ID,
            interstitial_adRequest,
            object : InterstitialAdLoadCallback() {

                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                     ad_dialog.dismiss()

                    interstitialAd?.show(this@CategoryListVeldaren)
                    // The content callback is set after show is called, so navigation waits on
                    // that callback's dismissal event.
                    interstitialAd!!.fullScreenContentCallback = fullScreenContentCallback

                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    interstitialAd = null
                     ad_dialog.dismiss()
                    startActivity(ad_intent)
                }
            })
    }

    /**------video Click Listener---------*/
    override fun onVideoSelectListener(position: Int, modelVideoList: ModelVideoList?) {
        mPosition = position
        callViewVideoApi(modelVideoList!!.id.toString() + "")

        val intent = Intent(mActivity, PlayVideoVeldaren::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The video is handed to PlayVideoVeldaren as a JSON string under "video_object".
        val json = Gson().toJson(modelVideoList)
        intent.putExtra("video_object", json)

        ad_intent = intent
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) showAdmobFullAd() else startActivity(intent)

    }


    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }



    /**------------------------Filter------------------------*/
    private fun initiatePopupWindow(view: View) {
        try {
            val inflater =
                getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // inflate the layout of the popup window
            val popupView: View = inflater.inflate(R.layout.layout_filter_popup, null)

            val layout_random = popupView.findViewById<LinearLayout>(R.id.layout_random)
            val layout_popular = popupView.findViewById<LinearLayout>(R.id.layout_popular)
            val layout_latest = popupView.findViewById<LinearLayout>(R.id.layout_latest)
            val layout_oldest = popupView.findViewById<LinearLayout>(R.id.layout_oldest)


            // create the popup window
            val width = LinearLayout.LayoutParams.WRAP_CONTENT
            val height = LinearLayout.LayoutParams.WRAP_CONTENT
            val focusable = true // lets taps outside the popup also dismiss it
            popupWindow = PopupWindow(popupView, width, height, focusable)

            popupWindow!!.isOutsideTouchable = false
            // Show in the top right corner, below the toolbar
            popupWindow!!.showAtLocation(
                img_filter, Gravity.TOP or Gravity.RIGHT,
                Globals.getDensity(15.0), toolbar!!.height + Globals.getDensity(20.0)
            )

            // Choosing the sort that is already active still resets and reloads the list.
            layout_random!!.setOnClickListener {
                sortBy = "random"
                isSorting = true
                resetList()
                popupWindow!!.dismiss()
            }

            layout_popular!!.setOnClickListener {
                sortBy = "popular"
                isSorting = true
                resetList()
                popupWindow!!.dismiss()
            }

            layout_latest!!.setOnClickListener {
                sortBy = "newest"
                isSorting = true
                resetList()
                popupWindow!!.dismiss()
            }

            layout_oldest!!.setOnClickListener {
                sortBy = "oldest"
                isSorting = true
                resetList()
                popupWindow!!.dismiss()
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the whole window ignore touches until the same call is made with
     * false.
     */
    fun disableScreen(disable: Boolean) {
        if (disable) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * These hold the latest instance and its scroll listener. They are set in onCreate, and
     * reading them before that throws because they are lateinit.
     */
    companion object{
        lateinit var setting_activity: Activity
        lateinit var onScrollListener: EndlessRecyclerViewScrollListener
        lateinit var mActivity: CategoryListVeldaren
    }



}
