/*
 * Shows a list of Model_Category rows, each with the category name and an image loaded by Glide
 * from its URL. Taps on a row report the current adapter position and the matching category to an
 * optional CategorySelectListener. The list is kept by reference, so the owner's changes appear
 * after it notifies the adapter.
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
import veldaren.particly.particlely.databinding.RowLayoutCategoryListBinding;
import veldaren.particly.particlely.models.Model_Category;

public class MasterCategoryListA extends RecyclerView.Adapter<MasterCategoryListA.VideoViewHolder> {

    private Context context;
    public ArrayList<Model_Category> categoryList;
    /**
     * May be null, in which case row clicks do nothing.
     */
    CategorySelectListener categorySelectListener;

    /**
     * categoryList is kept by reference, not copied.
     */
    public MasterCategoryListA(Context context, ArrayList<Model_Category> categoryList, CategorySelectListener categorySelectListener){
        this.context = context;
        this.categoryList = categoryList;
        this.categorySelectListener = categorySelectListener;

    }

    /**
     * Receives the adapter position at click time and the category stored there.
     */
    public interface CategorySelectListener{
        public void onCategorySelectListener(int pos, Model_Category modelCategory);
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowLayoutCategoryListBinding mBinding =  DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.row_layout_category_list,parent,false);
        return new VideoViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull final VideoViewHolder videoViewHolder, final int i) {

        Model_Category modelCategory = categoryList.get(i);
        videoViewHolder.mBinding.textCategoryTitle.setText(modelCategory.getName());

        String url = modelCategory.getImageUrl();

        // Uses Glide's default caching, with no placeholder or transform.
        Glide.with(context).load(url).into(videoViewHolder.mBinding.ivCat);

        // A new listener is set on every bind and replaces the one a recycled row held for its
        // earlier item.
        videoViewHolder.mBinding.layoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(categorySelectListener!=null){
                    // The position and the item are both read when the click happens, so they
                    // match after moves or removals made since binding.
                    categorySelectListener.onCategorySelectListener(videoViewHolder.getAdapterPosition(),categoryList.get(videoViewHolder.getAdapterPosition()));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    /**
     * Holds the row's data binding so that onBindViewHolder can reach its views without lookups.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder{
        RowLayoutCategoryListBinding mBinding;


        public VideoViewHolder(@NonNull RowLayoutCategoryListBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;


        }
    }
}
