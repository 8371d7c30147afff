/*
 * Shows a list of hero or movie categories, each row an image with a name, and asks for more when
 * the list is scrolled to its end. The constructor hooks a scroll listener onto the given
 * RecyclerView, which must use a LinearLayoutManager. When the last item comes into view and no
 * load is pending, the listener sets loading and calls loadMoreListener. A null entry in the list
 * is drawn as a progress row, so a caller can append null to show a spinner while the next page
 * loads. Tapping a row builds a MainPageFragment from that category and hands it to the context's
 * FragmentCallbacks.
 */
package wallpapers.studio.com.dcwallpapers.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;
import java.util.Objects;

import wallpapers.studio.com.dcwallpapers.R;
import wallpapers.studio.com.dcwallpapers.binding.ImageCategoryBinding;
import wallpapers.studio.com.dcwallpapers.binding.LoadMoreBinding;
import wallpapers.studio.com.dcwallpapers.callback.FragmentCallbacks;
import wallpapers.studio.com.dcwallpapers.fragments.MainPageFragment;
import wallpapers.studio.com.dcwallpapers.models.heroesModel.HeroesCategoryItem;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for a real category; getItemViewType gives 1 for null entries and 0 for all
     * others.
     */
    private final int itemViewType = 0;
    private final int progressViewType = 1;
    /**
     * Set to true just before onLoadMore is called and never cleared in this class, so the caller
     * must set it back to false once a page has arrived, or no further load will fire.
     */
    public boolean loading;
    /**
     * May stay null; a scroll to the end still sets loading even with no listener to call.
     */
    public LoadMoreListener loadMoreListener;
    /**
     * Refreshed from the layout manager on each scroll event.
     */
    int totalItemCount;
    int lastVisiblePosition;
    private List<HeroesCategoryItem> categories;
    private final Context context;
    private LayoutInflater inflater;
    /**
     * Boxed, and unboxed when a row is tapped.
     */
    private Boolean heroesCategory;

    public CategoryAdapter(List<HeroesCategoryItem> categories, Context context,
                           RecyclerView recyclerView, Boolean heroesCategory) {
        this.categories = categories;
        this.context = context;
        this.heroesCategory = heroesCategory;
        // The cast throws ClassCastException for any other layout manager type; a missing one only
        // fails later, in requireNonNull on the first scroll.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = Objects.requireNonNull(linearLayoutManager).getItemCount();
                lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                // Example: with 20 items and item 19 the last visible, 20 <= 19 + 1 holds, so a
                // load starts; the loading check stops repeat calls from the scroll events that
                // follow.
                if (!loading && totalItemCount <= lastVisiblePosition + 1) {
                    loading = true;
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore();
                    }
                }
            }
        });
    }

    /**
     * The context must implement FragmentCallbacks or the cast throws. heroesCategory is unboxed
     * here, so a null value throws on tap.
     */
    private void openCategory(int position, View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("CATEGORY_KEY", categories.get(position).id);
        bundle.putString("CATEGORY_NAME", categories.get(position).name);
        bundle.putBoolean("CATEGORY_CURRENT_KEY", heroesCategory);
        MainPageFragment mainPageFragment = new MainPageFragment();
        mainPageFragment.setArguments(bundle);
        ((FragmentCallbacks) context).addFragment(mainPageFragment);
    }

    @Override
    public final int getItemCount() {
        return categories.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Created once from the first parent's context and reused for every later view.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        if (viewType == itemViewType) {
            ImageCategoryBinding binding =
                    DataBindingUtil.inflate(inflater,
                            R.layout.category_item_layout, parent, false);
            return new CategoryHolder(binding);
        } else if (viewType == progressViewType) {
            LoadMoreBinding binding = DataBindingUtil.
                    inflate(inflater, R.layout.progressbar, parent, false);
            return new ProgressHolder(binding);
        }
        // Reached for no type that getItemViewType returns.
        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CategoryHolder) {
            CategoryHolder viewHolder = (CategoryHolder) holder;
            Glide
                    .with(context)
                    .applyDefaultRequestOptions(RequestOptions.noAnimation())
                    .load(categories.get(position).image)
                    .into(viewHolder.binding.image);
            // The name is padded with one space on each side and stored as a Spannable, so spans
            // can be set on the text later.
            viewHolder.binding.categoryName.setText(" " +
                            categories.get(position).name + " ",
                    TextView.BufferType.SPANNABLE);

            // The listener is set again on every bind, so a recycled row opens the category now at
            // its bound position.
            viewHolder.binding.rootLayout.setOnClickListener(view -> openCategory(position, view));
        } else if (holder instanceof ProgressHolder) {
            ProgressHolder viewHolder = (ProgressHolder) holder;
            viewHolder.binding.loadMoreBar.setIndeterminate(true);
        }
    }

    /**
     * Keeps the given list itself, not a copy, and redraws every row; loading and the scroll state
     * are left unchanged.
     */
    public final void setCategories(List<HeroesCategoryItem> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemViewType(int position) {
        return categories.get(position) == null ? progressViewType : itemViewType;
    }

    static final class CategoryHolder extends RecyclerView.ViewHolder {
        final ImageCategoryBinding binding;

        CategoryHolder(ImageCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static final class ProgressHolder extends RecyclerView.ViewHolder {
        final LoadMoreBinding binding;

        ProgressHolder(LoadMoreBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
