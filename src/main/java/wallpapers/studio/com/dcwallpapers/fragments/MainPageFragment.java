/*
 * Shows a two-column grid of wallpapers fetched 24 at a time, filtered by an optional category, a
 * heroes-or-movies flag and a search query, with pull to refresh and paging at the end of the
 * list. The arguments set category and the flag once in onCreateView, and search sets the query
 * and starts over through onRefresh. The page counter, the shared items list and the loadingMore
 * and hasMore flags move together. onLoadMore appends a null placeholder and asks for the next
 * page, and then the reply or undoLoadMore removes that placeholder.
 */
package wallpapers.studio.com.dcwallpapers.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.c_2;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import wallpapers.studio.com.dcwallpapers.BaseFragment;
import wallpapers.studio.com.dcwallpapers.R;
import wallpapers.studio.com.dcwallpapers.adapters.GridWallpaperAdapter;
import wallpapers.studio.com.dcwallpapers.binding.AdPicListBinding;
import wallpapers.studio.com.dcwallpapers.callback.FragmentCallbacks;
import wallpapers.studio.com.dcwallpapers.adapters.LoadMoreListener;
import wallpapers.studio.com.dcwallpapers.decoration.OffsetItemDecoration;
import wallpapers.studio.com.dcwallpapers.models.imagesModel.ImagesResponse;
import wallpapers.studio.com.dcwallpapers.models.imagesModel.ResultsItem;
import wallpapers.studio.com.dcwallpapers.network.ImageApi;
import wallpapers.studio.com.dcwallpapers.network.RetrofitClient;

public final class MainPageFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, FragmentCallbacks {

    private AdPicListBinding binding;
    GridWallpaperAdapter adapter;
    /**
     * One-based page index; onRefresh, and through it search, resets it to 1.
     */
    private int page = 1;
    private boolean loadingMore = false;
    private final List<ResultsItem> items = new ArrayList<>();
    /**
     * A null category, heroesCategory or query means no filter of that kind is sent.
     */
    private Integer category = null;
    private Boolean heroesCategory = null;
    private String query = null;
    /**
     * Starts false so no paging happens before a reply reports a next page.
     */
    private boolean hasMore = false;

    /**
     * The category id goes into the heroes slot when heroesCategory is true, into the movies slot
     * when it is false, and into neither when it is null. For example, id 5 with the flag false
     * sends heroes=null and movies=5.
     */
    private void loadImages(Integer categoryId) {
        Integer heroes = null;
        Integer movies = null;
        if (heroesCategory != null) {
            if (heroesCategory) {
                heroes = categoryId;
            } else {
                movies = categoryId;
            }
        }
        // Without network the spinner is not shown, and only a pending load-more is rolled back.
        if (isNetworkAvailable(getContext())) {
            //grab data
            binding.swipeRefresh.setRefreshing(true);
            RetrofitClient.getRetrofit().create(ImageApi.class)
                    .searchImages(page, 24, heroes, movies, query)
                    .enqueue(new Callback<ImagesResponse>() {
                        @Override
                        public void onFailure(Call<ImagesResponse> call, Throwable t) {
                            binding.swipeRefresh.setRefreshing(false);
                            undoLoadMore();
                        }

                        @Override
                        public void onResponse(Call<ImagesResponse> call, Response<ImagesResponse> response) {
                            if (response.isSuccessful()) {
                                if (loadingMore) {
                                    // After the placeholder is removed, items.size() equals its
                                    // former index. For example, 24 rows plus the placeholder at
                                    // index 24 become 24 rows, and row 24 is reported removed.
                                    items.remove(items.size() - 1);
                                    adapter.notifyItemRemoved(items.size());
                                    items.addAll(response.body().results);
                                } else {
                                    items.clear();
                                    items.addAll(response.body().results);
                                    // The empty message is updated only on a first page or a
                                    // refresh, since an appended page only adds rows.
                                    binding.emptyListTxt.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                                }
                                // The adapter gets the same list object, and notifyDataSetChanged
                                // redraws every row rather than just the appended range.
                                adapter.images = items;
                                adapter.notifyDataSetChanged();
                                adapter.loading = false;
                                hasMore = response.body().next != null;
                            } else {
                                undoLoadMore();
                            }
                            binding.swipeRefresh.setRefreshing(false);
                        }
                    });
        } else {
            undoLoadMore();
        }
    }

    /**
     * A load-more that brought no page takes its null placeholder row back and steps the page
     * back, so the next scroll to the end asks for that page again.
     */
    private void undoLoadMore() {
        // Only a pending load-more is undone; a failed first page or refresh leaves the existing
        // rows in place.
        if (loadingMore) {
            loadingMore = false;
            page--;
            items.remove(items.size() - 1);
            adapter.notifyItemRemoved(items.size());
            adapter.loading = false;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadingMore = false;
        hasMore = false;

        loadImages(category);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_page, container, false);

        c_2 adRequest = new c_2.a().a();

        binding.adView.a(adRequest);

        binding.picList.setNestedScrollingEnabled(true);
        binding.picList.setHasFixedSize(true);
        binding.picList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.picList.getLayoutManager().setAutoMeasureEnabled(true);
        binding.picList.addItemDecoration(new OffsetItemDecoration(getContext()));

        adapter = new GridWallpaperAdapter(items, getContext(), binding.picList);
        adapter.loadMoreListener = this;
        binding.picList.setAdapter(adapter);

        binding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        binding.swipeRefresh.setOnRefreshListener(this);

        // A missing key leaves its field null, so no filter of that kind is sent.
        if (getArguments() != null) {
            if (getArguments().containsKey("CATEGORY_KEY")) {
                category = getArguments().getInt("CATEGORY_KEY");
            }

            if (getArguments().containsKey("CATEGORY_CURRENT_KEY")) {
                heroesCategory = getArguments().getBoolean("CATEGORY_CURRENT_KEY");
            }
        }

        // Starts the first load; the adapter already exists, so the reply can update it.
        loadImages(category);

        // items take one column, ads take the full row
        ((GridLayoutManager) binding.picList.getLayoutManager()).setSpanSizeLookup(
                new GridLayoutManager.SpanSizeLookup() {
                    // In a grid of 2 spans, view type 0 takes one column and view type 1 takes
                    // both.
                    @Override
                    public int getSpanSize(int position) {
                        switch (adapter.getItemViewType(position)) {
                            case 0:
                                return 1;

                            case 1:
                                return 2;

                            default:
                                return -1;
                        }
                    }
                });

        return binding.getRoot();
    }

    @Override
    public void onLoadMore() {
        // Ignored unless the last successful reply reported a next page.
        if (hasMore) {
            page++;
            loadingMore = true;
            // The null row is a loading placeholder at the end and is removed when the page
            // arrives or fails to.
            items.add(null);
            adapter.notifyItemInserted(items.size() - 1);

            loadImages(category);
        }
    }

    @Override
    public void search(String query) {
        this.query = query;
        onRefresh();
    }
}
