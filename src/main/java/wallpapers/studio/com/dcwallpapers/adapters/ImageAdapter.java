/*
 * Shows a fixed list of wallpaper thumbnails with no paging or spinner rows. Each row opens a
 * full-screen DetailFragment for the whole list at the tapped position. Every row uses the same
 * layout and holder, so onBindViewHolder casts without checking the view type. The list is held by
 * reference and never replaced here.
 */
package wallpapers.studio.com.dcwallpapers.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.Serializable;
import java.util.List;

import wallpapers.studio.com.dcwallpapers.R;
import wallpapers.studio.com.dcwallpapers.binding.ThumbnailBinding;
import wallpapers.studio.com.dcwallpapers.callback.FragmentCallbacks;
import wallpapers.studio.com.dcwallpapers.fragments.DetailFragment;
import wallpapers.studio.com.dcwallpapers.models.imagesModel.ResultsItem;

/**
 * Raw Adapter type, so the holder is cast to ImageHolder in onBindViewHolder.
 */
public final class ImageAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final List<ResultsItem> images;

    public ImageAdapter(Context context, List<ResultsItem> images) {
        this.context = context;
        this.images = images;
    }

    private void openImage(int position, View v) {
        DetailFragment detailFragment = new DetailFragment();
        Bundle bundle = new Bundle();
        // The list must be a serializable implementation or this cast throws ClassCastException.
        bundle.putSerializable("photos", (Serializable) images);
        bundle.putInt("position", position);
        detailFragment.setArguments(bundle);
        ((FragmentCallbacks) context).addFullScreenFragment(detailFragment);
    }

    @Override
    public final int getItemCount() {
        return images.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ThumbnailBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.wallpapers_layout, parent, false);
        return new ImageHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageHolder viewHolder = (ImageHolder) holder;
        // No fade; centerCrop fills the thumbnail.
        Glide.with(context).applyDefaultRequestOptions(RequestOptions.noAnimation()).load(images.get(position).getImage())
                .apply(new RequestOptions().centerCrop())
                .into(viewHolder.binding.imgThumbnail);

        viewHolder.binding.getRoot().setOnClickListener(view -> openImage(position, view));
    }

    static final class ImageHolder extends RecyclerView.ViewHolder {
        final ThumbnailBinding binding;

        ImageHolder(ThumbnailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
