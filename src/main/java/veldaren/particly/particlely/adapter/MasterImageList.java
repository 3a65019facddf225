/*
 * Shows a strip of ModelCommandImages slots. Each row displays the extra image path when one is
 * set, or else the base image with a plus badge whose drawable depends on whether the slot type is
 * "text". A tap calls the static VideoMaking.videoMaking instance: image slots ask for a new image
 * at the row's position, and text slots open the text picker. That static reference must be set
 * before any row is clicked.
 */
package veldaren.particly.particlely.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import veldaren.particly.particlely.R;
import veldaren.particly.particlely.activity.VideoMaking;
import veldaren.particly.particlely.databinding.RowLayoutImageListBinding;
import veldaren.particly.particlely.models.ModelCommandImages;

public class MasterImageList extends RecyclerView.Adapter<MasterImageList.VideoViewHolder> {

    private Context context;
    /**
     * Stored by reference, so the owner's edits show up once the adapter is notified.
     */
    private ArrayList<ModelCommandImages> imageList;

    public MasterImageList(Context context, ArrayList<ModelCommandImages> imageList){
        this.context = context;
        this.imageList = imageList;

    }


    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowLayoutImageListBinding mBinding =  DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.row_layout_image_list,parent,false);
        return new VideoViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull final VideoViewHolder videoViewHolder, final int i) {

        ModelCommandImages modelCommandImages = imageList.get(i);

        // getType must not return null, or this comparison throws. Any type other than "text" is
        // treated as an image slot.
        if (!modelCommandImages.getType().equals("text")){
            videoViewHolder.mBinding.ivPlus.setImageResource(R.drawable.ic_plus_image);
        } else {
            videoViewHolder.mBinding.ivPlus.setImageResource(R.drawable.ic_plus_text);
        }

        // A non-null extra path takes priority over getImgPath and hides the badge. With no extra
        // path, the base image shows with the badge visible.
        if(imageList.get(i).getImgPathExtra() == null){

            Glide.with(context).load(imageList.get(i).getImgPath())
                    .into(videoViewHolder.mBinding.ivVideoImage);

            videoViewHolder.mBinding.ivPlus.setVisibility(View.VISIBLE);

        }else {

            Glide.with(context).load(imageList.get(i).getImgPathExtra())
                    .into(videoViewHolder.mBinding.ivVideoImage);

            videoViewHolder.mBinding.ivPlus.setVisibility(View.GONE);

        }


        // The slot type comes from the item captured at bind time, while the position passed to
        // getNewImage is read at click time.
        videoViewHolder.mBinding.cvParentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!modelCommandImages.getType().equals("text")){
                    // getAbsoluteAdapterPosition gives the position in the whole RecyclerView
                    // adapter tree rather than within this adapter alone.
                    VideoMaking.videoMaking.getNewImage(videoViewHolder.getAbsoluteAdapterPosition());
                } else {
                    VideoMaking.videoMaking.OpenTextPicker();
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder{

        /**
         * Kept so that onBindViewHolder can reach the row's image views and badge directly.
         */
        RowLayoutImageListBinding mBinding;
        public VideoViewHolder(@NonNull RowLayoutImageListBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;


        }
    }
}
