/*
 * Shows a mixed list of video entries and native ad slots in a RecyclerView, taking the item kinds
 * from the shared videoList. getItemViewType decides each row's kind from the item's class.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder either sizes and loads a
 * video thumbnail or fills an ad view. Video taps go to VideoSelectListener with the position read
 * at click time. A null ad entry shows the placeholder and asks a CategoryDataActivity host to
 * remove that position. The list is held by reference, so the caller's changes to it are what the
 * adapter shows.
 */
package veldaren.particly.particlely.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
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

import androidx.annotation.NonNull;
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
import veldaren.particly.particlely.activity.CategoryDataActivity;
import veldaren.particly.particlely.databinding.RowLayoutVideoList11Binding;
import veldaren.particly.particlely.models.ModelVideoList;
import veldaren.particly.particlely.utils.Globals;

public class CategoryVideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    public ArrayList<Object> videoList;
    int density;
    public int width,height;
    /**
     * Ad card width in raw pixels, not dp; onBindViewHolder derives the height as 440 * 16 / 9 =
     * 782 px with integer division.
     */
    int adWidth = 440;
    VideoSelectListener videoSelectListener;
    /**
     * View-type codes returned by getItemViewType and compared in onCreateViewHolder.
     */
    public final int GOOGLE_AD_VIEW_TYPE = 2;
    public final int VIDEO_VIEW_TYPE = 1;
    public final int FB_AD_VIEW_TYPE = 3;
    private Activity mActivity;

    /**
     * fillList is stored, not copied, so later edits by the caller show up here once the adapter
     * is notified. The activity is used only to call removeItem when it is a CategoryDataActivity.
     */
    public CategoryVideoListAdapter(ArrayList<Object> fillList, Context context, VideoSelectListener videoSelectListener, Activity activity) {
        this.context = context;
        videoList = fillList;
        mActivity = activity;
        this.videoSelectListener = videoSelectListener;

        density = Resources.getSystem().getDisplayMetrics().widthPixels / 2 - Globals.getDensity(8.0);
    }

    /**
     * Receives the adapter position at the time of the click and the ModelVideoList stored there.
     */
    public interface VideoSelectListener {
        public void onVideoSelectListener(int position, ModelVideoList modelVideoList);
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry matches neither instanceof test and falls through to the ad type. For
        // example, [video, null, video] gives types 1, 2, 1.
        Object recyclerViewItem = videoList.get(position);
        if (recyclerViewItem instanceof NativeAdView)
            return GOOGLE_AD_VIEW_TYPE;
        else if (recyclerViewItem instanceof ModelVideoList)
            return VIDEO_VIEW_TYPE;

        return GOOGLE_AD_VIEW_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Any code other than the ad type, including FB_AD_VIEW_TYPE, gets a video row.
        if (viewType == VIDEO_VIEW_TYPE) {
            RowLayoutVideoList11Binding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_layout_video_list11, parent, false);
            return new VideoViewHolder(mBinding);
        } else if (viewType == GOOGLE_AD_VIEW_TYPE) {
            // The ad holder keeps only the root view and looks up its children by id, so the
            // binding object is dropped here.
            View unifiedNativeLayoutView = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_video_list_native_ad, parent, false).getRoot();
            return new GoogleAdViewHolder(unifiedNativeLayoutView);

        } else {
            RowLayoutVideoList11Binding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_layout_video_list11, parent, false);
            return new VideoViewHolder(mBinding);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        if (viewHolder instanceof VideoViewHolder) {

            // A video holder at a position that no longer holds a ModelVideoList is left
            // untouched, keeping whatever it showed before.
            if (videoList.get(position) instanceof ModelVideoList) {

                VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
                RowLayoutVideoList11Binding mBinding = videoViewHolder.getMBinding();


                mBinding.tvVideoName.setText(((ModelVideoList) videoList.get(position)).getTitle());
                ModelVideoList model = (ModelVideoList) videoList.get(position);

                // Width is half the system screen width less 30dp, and height keeps the model's
                // aspect ratio. Example: a 1080 px screen at density 3.0 gives 540 - 90 = 450, and
                // a 720x1280 model gives 1280 * 450 / 720 = 800. A model width of 0 throws
                // ArithmeticException. These locals shadow the public fields, which are written
                // only through this.
                int width = (Resources.getSystem().getDisplayMetrics().widthPixels / 2) - dpToPx(30);
                int height = (model.getHeight() * width) / model.getWidth();

                // The first item's size is kept in the public width/height fields for readers
                // outside the adapter.
                if (position == 0) {
                    this.width = width;
                    this.height = height;
                }

                LinearLayout.LayoutParams relativeParams = new LinearLayout.LayoutParams(
                        width,
                        height
                );

                // The 10dp margins sit outside the computed card size, so each row takes up the
                // card plus 20dp in each direction.
                relativeParams.setMargins(dpToPx(10), dpToPx(10), dpToPx(10), dpToPx(10)); // left, top, right, bottom

                mBinding.cvVideoThumb.setLayoutParams(relativeParams);

                // The thumbnail is cached on disk but skips the memory cache and gets 10 px
                // rounded corners. Any exception raised while building the request is swallowed so
                // that binding continues without an image.
                try {
                    Glide.with(context)
                            .load(model.getThumbUrl())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(true)
                            .transform(new RoundedCorners(10))
                            .into(mBinding.videoListThumb);
                } catch (Exception ignored) {
                }


                mBinding.cvVideoThumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, not captured at bind time,
                        // so moves and removals since binding are respected. NO_POSITION, seen
                        // while an update is pending, drops the click.
                        if (videoSelectListener != null && viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                            videoSelectListener.onVideoSelectListener(viewHolder.getAdapterPosition(), (ModelVideoList) videoList.get(viewHolder.getAdapterPosition()));
                        }
                    }
                });

            }


        } else if (viewHolder instanceof GoogleAdViewHolder) {
            GoogleAdViewHolder holder = (GoogleAdViewHolder) viewHolder;

            // Fixed 440x782 px box in the card, independent of screen density, unlike the video
            // rows.
            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
                    adWidth,
                    adWidth * 16 / 9
            );

            relativeParams.setMargins(dpToPx(10), dpToPx(10), dpToPx(10), dpToPx(10)); // left, top, right, bottom

            holder.getCv_video_thumb().setLayoutParams(relativeParams);
            // Any non-null entry that reaches an ad holder is cast to NativeAd, so only NativeAd
            // objects may sit at these positions.
            if (videoList.get(position) != null) {
                holder.getRladView().setVisibility(View.VISIBLE);
                holder.getRlNoadView().setVisibility(View.GONE);

                populateGoogleNativeAdView((NativeAd) videoList.get(position), holder.getAdView());
            } else {
                holder.getRladView().setVisibility(View.GONE);
                holder.getRlNoadView().setVisibility(View.VISIBLE);
                Log.e("AdapterVideoList", "remove");
                // The removal goes through the host activity, which owns the list, using the
                // position being bound. Other hosts just keep the placeholder visible.
                if (mActivity instanceof CategoryDataActivity) {
                    ((CategoryDataActivity) mActivity).removeItem(position);
                }
            }
        }
    }

    /**
     * Converts with the system display density and truncates. For example, 10dp at density 2.625
     * gives 26 px.
     */
    public final int dpToPx(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder{
        RowLayoutVideoList11Binding mBinding;
        public VideoViewHolder(@NonNull RowLayoutVideoList11Binding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }

        public final RowLayoutVideoList11Binding getMBinding() {
            return mBinding;
        }
    }


    /**
     * Looks up the row's views once per holder. It then registers each asset view with the
     * NativeAdView so that populateGoogleNativeAdView can reach them through the adView getters.
     * Every id must exist in row_video_list_native_ad, or a null view causes a
     * NullPointerException here.
     */
    public final class GoogleAdViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout rladView, rlNoadView;
        public NativeAdView adView;
        public CardView cv_video_thumb;

        public GoogleAdViewHolder(View view) {
            super(view);
            adView = view.findViewById(R.id.ad_view);
            cv_video_thumb = view.findViewById(R.id.cv_video_thumb);
            rladView = view.findViewById(R.id.rladView);
            rlNoadView = view.findViewById(R.id.rlNoadView);

            // Register the view used for each individual asset.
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

        public final RelativeLayout getRladView() {
            return rladView;
        }

        public final RelativeLayout getRlNoadView() {
            return rlNoadView;
        }

        public final NativeAdView getAdView() {
            return this.adView;
        }

        public final CardView getCv_video_thumb() {
            return cv_video_thumb;
        }
    }


    /**
     * Fills the views that the holder constructor registered. Headline and call-to-action are set
     * without null checks. Each optional asset (icon, price, store, rating, advertiser) is hidden
     * when the ad returns null for it. The casts to TextView, Button, ImageView and RatingBar must
     * match the layout's view classes. setNativeAd runs last, after every asset view has its
     * content.
     */
    public final void populateGoogleNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        TextView headlineView = (TextView) adView.getHeadlineView();
        headlineView.setText(nativeAd.getHeadline());

        Button callToActionView = (Button) adView.getCallToActionView();
        callToActionView.setText(nativeAd.getCallToAction());

        if (nativeAd.getBody() != null) {

            // The body text is laid out and trimmed inside makeExpandable, which runs on a later
            // pass of the message loop.
            makeExpandable((TextView) adView.getBodyView(), nativeAd.getBody());
           adView.getBodyView().setVisibility(View.GONE);

        } else {
            adView.getBodyView().setVisibility(View.GONE);
        }
        NativeAd.Image icon = nativeAd.getIcon();

        // Media content is handed to the MediaView only when the ad provides it, so a MediaView
        // from an earlier ad is not reset to null.
        if (nativeAd.getMediaContent() != null) {
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        }

        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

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


        // Tells the Google Mobile Ads SDK that the native ad view is populated with this native ad.
        adView.setNativeAd(nativeAd);
    }


    /**
     * Sets the full text in white, then posts the trimming step so that getLineCount and getLayout
     * reflect the laid-out text. Captions longer than two lines are cut near the end of line two
     * and get a bold-italic " ..." in black_light. Shorter captions get the full text back.
     */
    public final void makeExpandable(TextView tvCaption, String text) {
        tvCaption.setText(text);
        tvCaption.setTextColor(ContextCompat.getColor(context, R.color.white));

        tvCaption.post(new Runnable() {
            @Override
            public void run() {
                // Make the Spannable text
                SpannableStringBuilder suffix = new SpannableStringBuilder(" ...");
                suffix.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_light)), 0, suffix.length(), 0);
                suffix.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, suffix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                String truncatedText;
                SpannableStringBuilder ssb;
                if (tvCaption.getLineCount() > 2) {
                    // getLineEnd(1) is the character offset where the second line ends. For
                    // example, an offset of 85 becomes 81, leaving room for the four-character
                    // suffix. Offsets of 5 or less are kept as they are.
                    int cutEndPos = tvCaption.getLayout().getLineEnd(1);
                    if (cutEndPos > 5) {
                        cutEndPos = cutEndPos - 4;
                    }

                    ssb = new SpannableStringBuilder();
                    // The cut is taken from the text the view currently holds, which is the full
                    // caption set before posting.
                    truncatedText = tvCaption.getText().toString().substring(0, cutEndPos);

                    ssb.append(new SpannableString(truncatedText));
                    ssb.append(suffix);
                    tvCaption.setText(ssb, TextView.BufferType.SPANNABLE);
                } else if (tvCaption.getLineCount() < 2) {
                    tvCaption.setText(text);
                    tvCaption.setText(text);
                } else {
                    tvCaption.setText(text);
                    tvCaption.setText(text);
                }
            }
        });
    }
}
