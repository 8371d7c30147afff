/*
 * Shows wallpaper thumbnails in a grid and asks for the next page when the grid is scrolled to its
 * end, paging in the same way as the category list but through a GridLayoutManager. A null entry
 * renders as a spinner cell. Tapping a thumbnail clears search focus through the context's
 * FragmentCallbacks, then opens a full-screen DetailFragment given the whole images list and the
 * tapped position. images and loading are public so the caller can append results, remove the
 * spinner entry and clear loading when a page arrives.
 */
package wallpapers.studio.com.dcwallpapers.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import wallpapers.studio.com.dcwallpapers.R;
import wallpapers.studio.com.dcwallpapers.binding.LoadMoreBinding;
import wallpapers.studio.com.dcwallpapers.binding.ThumbnailBinding;
import wallpapers.studio.com.dcwallpapers.callback.FragmentCallbacks;
import wallpapers.studio.com.dcwallpapers.fragments.DetailFragment;
import wallpapers.studio.com.dcwallpapers.models.imagesModel.ResultsItem;

public final class GridWallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared by reference with the caller; changes made to it need a notify call before the grid
     * shows them.
     */
    public List<ResultsItem> images;
    private final int itemViewType = 0;
    private final int progressViewType = 1;
    public LoadMoreListener loadMoreListener;
    public boolean loading;
    int totalItemCount;
    int lastVisiblePosition;
    private LayoutInflater inflater;
    private final Context context;

    public GridWallpaperAdapter(List<ResultsItem> images, Context context, RecyclerView grid) {
        this.images = images;
        this.context = context;
        // Must be a GridLayoutManager or this cast throws.
        GridLayoutManager gridLayoutManager = (GridLayoutManager) grid.getLayoutManager();

        grid.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = Objects.requireNonNull(gridLayoutManager).getItemCount();
                lastVisiblePosition = gridLayoutManager.findLastVisibleItemPosition();
                // Positions count cells, not rows: with 30 items and cell 29 the last visible, 30
                // <= 30 holds and a load starts.
                if (!loading && totalItemCount <= lastVisiblePosition + 1) {
                    loading = true;
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore();
                    }
                }
            }
        });
    }

    private void openImage(int position, View v) {
        DetailFragment detailFragment = new DetailFragment();
        Bundle bundle = new Bundle();
        // The list is cast to Serializable, so it must be a serializable List such as ArrayList or
        // this throws ClassCastException; the position indexes into this same list.
        bundle.putSerializable("photos", (Serializable) images);
        bundle.putInt("position", position);
        detailFragment.setArguments(bundle);
        ((FragmentCallbacks) context).clearSearchFocus();
        ((FragmentCallbacks) context).addFullScreenFragment(detailFragment);
    }

    @Override
    public final int getItemCount() {
        return images.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        if (viewType == itemViewType) {
            ThumbnailBinding binding =
                    DataBindingUtil.inflate(inflater, R.layout.wallpapers_layout, parent, false);
            return new ImageHolder(binding);
        } else if (viewType == progressViewType) {
            LoadMoreBinding binding =
                    DataBindingUtil.inflate(inflater, R.layout.progressbar, parent, false);
            return new ProgressHolder(binding);
        }
        // Reached for no type that getItemViewType returns.
        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageHolder) {
            ImageHolder viewHolder = (ImageHolder) holder;
            // Loads with no fade, and centerCrop fills the cell, cutting off whatever overflows.
            Glide.with(context)
                    .applyDefaultRequestOptions(RequestOptions.noAnimation())
                    .load(images
                            .get(position).getImage())
                    .apply(new RequestOptions().centerCrop())
                    .into(viewHolder.binding.imgThumbnail);

            // Set again on each bind, so a recycled cell opens the image now at its position.
            viewHolder.binding.getRoot().setOnClickListener(view -> openImage(position, view));
        } else if (holder instanceof ProgressHolder) {
            ProgressHolder viewHolder = (ProgressHolder) holder;
            viewHolder.binding.loadMoreBar.setIndeterminate(true);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // A null entry marks the spinner cell.
        return images.get(position) == null ? progressViewType : itemViewType;
    }

    public static final class ImageHolder extends RecyclerView.ViewHolder {
        final ThumbnailBinding binding;

        ImageHolder(ThumbnailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static final class ProgressHolder extends RecyclerView.ViewHolder {
        final LoadMoreBinding binding;

        ProgressHolder(LoadMoreBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
