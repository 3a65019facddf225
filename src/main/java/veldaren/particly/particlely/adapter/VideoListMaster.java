/*
 * Feeds a RecyclerView with a mixed list of video entries and native ad slots held in videoList.
 * getItemViewType sends ModelVideoList items to a thumbnail card and every other item, including
 * null, to the ad row. For a video, onBindViewHolder sizes the card from the screen width and the
 * video's aspect ratio, loads the thumbnail with Glide and reports taps to the
 * VideoSelectListener. An ad row is filled through populateGoogleNativeAdView. A null slot instead
 * shows a placeholder and asks a CategoryListVeldaren host to remove the entry. makeExpandable
 * trims text to two lines once layout has run.
 */
package veldaren.particly.particlely.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

import veldaren.particly.particlely.R;
import veldaren.particly.particlely.activity.CategoryListVeldaren;
import veldaren.particly.particlely.databinding.RowLayoutVideoList11Binding;
import veldaren.particly.particlely.databinding.RowVideoListNativeAdBinding;
import veldaren.particly.particlely.models.ModelVideoList;
import veldaren.particly.particlely.utils.Globals;

public class VideoListMaster extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private Activity mActivity;
    /**
     * Thumbnail size computed when position 0 is bound and kept here for callers; other positions
     * do not update it.
     */
    public int width, height;
    /**
     * Row type for ad slots; getItemViewType also returns it for any item that is not a
     * ModelVideoList.
     */
    public final int GOOGLE_AD_VIEW_TYPE = 2;
    public final int VIDEO_VIEW_TYPE = 1;
    public final int FB_AD_VIEW_TYPE = 3;
    /**
     * Holds ModelVideoList items and NativeAd objects, with null standing for an ad slot that has
     * no ad. The reference is the caller's own list, assigned directly.
     */
    public ArrayList<Object> videoList;
    VideoSelectListener videoSelectListener;
    /**
     * Pixel width of every ad card. The height follows as 440 * 16 / 9 = 782 pixels with integer
     * division.
     */
    int defaultWidth = 440;
    int density;

    public VideoListMaster(ArrayList<Object> videoList, Context context, VideoSelectListener videoSelectListener, Activity mActivity) {
        this.context = context;
        this.videoList = videoList;
        this.mActivity = mActivity;
        this.videoSelectListener = videoSelectListener;
        // Computed once at construction from the whole-device display metrics, so later changes in
        // screen width do not update it.
        density = Resources.getSystem().getDisplayMetrics().widthPixels / 2 - Globals.getDensity(8.0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder = null;
        // Any view type other than the two named ones falls through to the video layout in the
        // else branch, so every type gets a holder.
        if (i == VIDEO_VIEW_TYPE) {
            RowLayoutVideoList11Binding mBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.row_layout_video_list11, viewGroup, false);
            viewHolder = new VideoViewHolder(mBinding);
        } else if (i == GOOGLE_AD_VIEW_TYPE) {
            RowVideoListNativeAdBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.row_video_list_native_ad, viewGroup, false);
            View view = binding.getRoot();
            viewHolder = new GoogleAdViewHolder(this,view);
        } else {
            RowLayoutVideoList11Binding mBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.row_layout_video_list11, viewGroup, false);
            viewHolder = new VideoViewHolder(mBinding);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        if (viewHolder instanceof VideoListMaster.VideoViewHolder) {
            // A video holder is filled only when the item really is a ModelVideoList; otherwise
            // the row keeps what it showed before.
            if (videoList.get(position) instanceof ModelVideoList) {
                RowLayoutVideoList11Binding mBinding = ((VideoViewHolder) viewHolder).getMBinding();
                Object videoFeedData = videoList.get(position);
                ModelVideoList modelVideoList = (ModelVideoList) videoFeedData;
                final String thumbUrl = modelVideoList.getThumbUrl();

                mBinding.tvVideoName.setText(modelVideoList.getTitle());
                // The layout uses two columns: each card gets half the screen width less 30dp, and
                // the height keeps the video's aspect ratio. A 1080-pixel screen at density 2
                // gives 540 - 60 = 480, and a 1080x1920 video then gives 480 * 1920 / 1080 = 853.
                // getWidth() must be non-zero because it is the divisor.
                int width = (Resources.getSystem().getDisplayMetrics().widthPixels / 2) - dpToPx(30);

                int height = (width * modelVideoList.getHeight() / modelVideoList.getWidth());


                if (position == 0) {
                    this.width = width;
                    this.height = height;
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                params.setMargins(dpToPx(10), dpToPx(10), dpToPx(10), dpToPx(10));
                mBinding.cvVideoThumb.setLayoutParams(params);
                try {
                    // Cached on disk but not in memory, with 10-pixel rounded corners. Any
                    // exception thrown while starting the load is swallowed, so the row still
                    // shows its title.
                    Glide.with(context).
                            load(thumbUrl)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(true)
                            .transform(new RoundedCorners(10))
                            .into(mBinding.videoListThumb);
                } catch (Exception e) {
                }

                // Reads the holder's adapter position at tap time rather than the bound one, and
                // skips the call while the holder is detached.
                mBinding.cvVideoThumb.setOnClickListener(v -> {
                    if (videoSelectListener != null && viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION)
                        videoSelectListener.onVideoSelectListener(viewHolder.getAdapterPosition(), (ModelVideoList) videoList.get(viewHolder.getAdapterPosition()));

                });
            }

        } else if (viewHolder instanceof GoogleAdViewHolder) {

            GoogleAdViewHolder holder = (GoogleAdViewHolder) viewHolder;

            // Ad cards use a fixed 9:16 box instead of the video sizing.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(defaultWidth, (defaultWidth * 16) / 9);
            params.setMargins(dpToPx(10), dpToPx(10), dpToPx(10), dpToPx(10));
            holder.getCv_video_thumb().setLayoutParams(params);

            // Any non-null item here is cast to NativeAd, so ad slots must hold NativeAd objects
            // or null.
            if (videoList.get(position) != null) {
                holder.getRladView().setVisibility(View.VISIBLE);
                holder.getRlNoadView().setVisibility(View.GONE);
                populateGoogleNativeAdView((NativeAd) videoList.get(position), holder.getAdView());

            } else {
                //If ad is not available, set adView visibility to Gone.
                holder.getRladView().setVisibility(View.GONE);
                holder.getRlNoadView().setVisibility(View.VISIBLE);
                Log.e("AdapterVideoList", "remove");
                // Removal only happens when the host is CategoryListVeldaren; otherwise the
                // placeholder stays.
                if (mActivity instanceof CategoryListVeldaren) {
                    ((CategoryListVeldaren) this.mActivity).removeItem(position);
                }
            }

        }


    }

    /**
     * Converts using the system display density and truncates: at density 2.75, 10dp becomes 27
     * pixels.
     */
    public final int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);

    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A NativeAd is not a NativeAdView, so loaded ads and null slots both reach the final
        // branch and get the ad type.
        Object o = videoList.get(position);
        if (o instanceof NativeAdView) {
            return GOOGLE_AD_VIEW_TYPE;
        } else if (o instanceof ModelVideoList) {
            return VIDEO_VIEW_TYPE;
        } else {
            return GOOGLE_AD_VIEW_TYPE;
        }
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        RowLayoutVideoList11Binding mBinding;

        public VideoViewHolder(RowLayoutVideoList11Binding rowVideoListBinding) {
            super(rowVideoListBinding.getRoot());
            mBinding = rowVideoListBinding;
        }

        public final RowLayoutVideoList11Binding getMBinding() {
            return mBinding;
        }
    }


    /**
     * Copies each asset of the loaded ad into the views registered in GoogleAdViewHolder and hides
     * views whose asset is null. The views must already be registered, so this runs only on
     * holders built by GoogleAdViewHolder.
     */
    public final void populateGoogleNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Some assets are guaranteed to be in every NativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.getBody() != null) {
            // The body text is trimmed through makeExpandable, but the view is then hidden, just
            // as it is when the body is null.
            makeExpandable((TextView) adView.getBodyView(), nativeAd.getBody());
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            adView.getBodyView().setVisibility(View.GONE);

        }
        NativeAd.Image icon = nativeAd.getIcon();
        // Media content is set only when present; otherwise the media view is left untouched.
        if (nativeAd.getMediaContent() != null) {
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        }

        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Price and store views are hidden in both branches; their text is filled only when the
        // asset exists.
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.GONE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.GONE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // The star rating appears only when present, passed to the RatingBar as a float.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Implemented by the host to receive the tapped card's current position and its item.
     */
    public interface VideoSelectListener {
        public void onVideoSelectListener(int position, ModelVideoList modelVideoList);
    }

    /**
     * Holder for ad rows: rladView wraps the ad and rlNoadView the placeholder shown for a null
     * slot.
     */
    public final class GoogleAdViewHolder extends RecyclerView.ViewHolder {

        public NativeAdView adView;
        public RelativeLayout rladView, rlNoadView;
        public CardView cv_video_thumb;


        public GoogleAdViewHolder(VideoListMaster videoListMaster, View view) {
            super(view);
            adView = view.findViewById(R.id.ad_view);
            cv_video_thumb = view.findViewById(R.id.cv_video_thumb);
            rladView = view.findViewById(R.id.rladView);
            rlNoadView = view.findViewById(R.id.rlNoadView);


            // Registering each asset view with the NativeAdView lets the Mobile Ads SDK tie clicks
            // and impressions to them. populateGoogleNativeAdView relies on these getters
            // returning the registered views.
            adView.setMediaView(adView.findViewById(R.id.ad_media));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        }

        public final NativeAdView getAdView() {
            return adView;
        }

        public final CardView getCv_video_thumb() {
            return cv_video_thumb;
        }

        public final RelativeLayout getRladView() {
            return rladView;
        }

        public final RelativeLayout getRlNoadView() {
            return rlNoadView;
        }
    }



    /**
     * Shows the full text, then after layout trims it to the first two lines plus a bold-italic "
     * ..." suffix when it runs longer.
     */
    public final void makeExpandable(TextView text, String fullText) {
        text.setText(fullText);
        text.setTextColor(ContextCompat.getColor(context, R.color.white));
        // Posted so the code runs after the TextView is laid out; before that, getLineCount and
        // getLayout do not reflect the new text.
        text.post(new Runnable() {
            @Override
            public void run() {
                SpannableStringBuilder builder = new SpannableStringBuilder(" ...");
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_light)), 0, builder.length(), 0);
                builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD_ITALIC), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (text.getLineCount() > 2) {
                    // getLineEnd(1) is the offset just past the second line, and backing off 4
                    // characters makes room for the 4-character suffix. A second line ending at 90
                    // keeps 86 characters and then appends " ...". Ends of 5 or less are kept
                    // whole.
                    int cutEndPos = text.getLayout().getLineEnd(1);
                    if (cutEndPos > 5) {
                        cutEndPos = cutEndPos - 4;
                    }
                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                    String new_text = text.getText().toString().substring(0, cutEndPos);
                    SpannableString spannableString = new SpannableString(new_text);
                    stringBuilder.append(spannableString);
                    stringBuilder.append(builder);
                    text.setText(stringBuilder, TextView.BufferType.SPANNABLE);
                } else if (text.getLineCount() < 2) {
                    text.setText(fullText);
                    text.setText(fullText);
                } else {
                    text.setText(fullText);
                    text.setText(fullText);

                }
            }
        });
    }

}
