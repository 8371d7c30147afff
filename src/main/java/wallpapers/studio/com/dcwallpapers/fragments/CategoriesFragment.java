/*
 * Lists hero or movie categories page by page in a pull-to-refresh list. The fragment arguments
 * pick the kind once in onCreateView, and onRefresh and onLoadMore route to loadHeroes or
 * loadMovies from that flag. Both loaders share the page counter, the items list handed to the
 * adapter, and the loadingMore and hasMore flags. onLoadMore bumps the page and appends a null
 * placeholder. The reply then either swaps that placeholder for the new rows or undoLoadMore takes
 * it back, and hasMore follows whether the reply names a next page.
 */
package wallpapers.studio.com.dcwallpapers.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import wallpapers.studio.com.dcwallpapers.BaseFragment;
import wallpapers.studio.com.dcwallpapers.R;
import wallpapers.studio.com.dcwallpapers.adapters.CategoryAdapter;
import wallpapers.studio.com.dcwallpapers.adapters.LoadMoreListener;
import wallpapers.studio.com.dcwallpapers.binding.CategoriesBinding;
import wallpapers.studio.com.dcwallpapers.models.heroesModel.HeroesCategoriesResponse;
import wallpapers.studio.com.dcwallpapers.models.heroesModel.HeroesCategoryItem;
import wallpapers.studio.com.dcwallpapers.network.ImageApi;
import wallpapers.studio.com.dcwallpapers.network.RetrofitClient;

public final class CategoriesFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener {

  private CategoriesBinding binding;
  private CategoryAdapter adapter;

  /**
   * Boxed so that null can mean neither category key was in the arguments; refresh and load-more
   * then request nothing.
   */
  private Boolean heroesCategory;
  /**
   * One-based page number sent with each request for ten rows; onLoadMore bumps it and onRefresh
   * resets it to 1.
   */
  private int page = 1;
  /**
   * True while a load-more request is in flight and its null placeholder sits at the end of items.
   */
  private boolean loadingMore = false;
  private final List<HeroesCategoryItem> items = new ArrayList<>();
  /**
   * Set from the last reply's next link; it starts false so no load-more runs before the first
   * page arrives.
   */
  private boolean hasMore = false;

  /**
   * Requests the current page of ten hero categories. Without network it shows no spinner and only
   * rolls back a pending load-more.
   */
  private void loadHeroes() {
    if (isNetworkAvailable(getContext())) {
      binding.swipeRefresh.setRefreshing(true);
      RetrofitClient.getRetrofit().create(ImageApi.class)
          .getHeroesCategory(page, 10)
          .enqueue(
              new Callback<HeroesCategoriesResponse>() {
                @Override public void onFailure(Call<HeroesCategoriesResponse> call, Throwable t) {
                  binding.swipeRefresh.setRefreshing(false);
                  undoLoadMore();
                }

                @Override public void onResponse(Call<HeroesCategoriesResponse> call, Response<HeroesCategoriesResponse> response) {
                  // Only a successful response brings rows; on failure the spinner stops and a
                  // load-more's placeholder row is taken back.
                  if (response.isSuccessful()) {
                    // The placeholder is the last row, so after removing it items.size() is its
                    // former index. For example, 10 rows plus the placeholder make 11; removing
                    // leaves 10, and row 10 is reported removed.
                    if (loadingMore) {
                      items.remove(items.size() - 1);
                      adapter.notifyItemRemoved(items.size());
                    } else {
                      // A first page or a refresh replaces the whole list instead of appending to
                      // it.
                      items.clear();
                    }

                    items.addAll(response.body().results);
                    adapter.setCategories(items);
                    // Clears the adapter's loading flag so the next scroll to the end can trigger
                    // onLoadMore again.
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
   * Same flow as loadHeroes but for movie categories, sharing the same list, page counter and
   * flags.
   */
  private void loadMovies() {
    if (isNetworkAvailable(getContext())) {
      binding.swipeRefresh.setRefreshing(true);
      RetrofitClient.getRetrofit().create(ImageApi.class).getMoviesCategory(page, 10)
          .enqueue(new Callback<HeroesCategoriesResponse>() {
            @Override public void onFailure(Call<HeroesCategoriesResponse> call, Throwable t) {
              binding.swipeRefresh.setRefreshing(false);
              undoLoadMore();
            }

            @Override public void onResponse(Call<HeroesCategoriesResponse> call, Response<HeroesCategoriesResponse> response) {
              if (response.isSuccessful()) {
                if (loadingMore) {
                  items.remove(items.size() - 1);
                  adapter.notifyItemRemoved(items.size());
                } else {
                  items.clear();
                }

                items.addAll(response.body().results);

                adapter.setCategories(items);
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
   * A load-more that brought no page takes its null placeholder row back and steps the page back,
   * so the next scroll to the end asks for that page again.
   */
  private void undoLoadMore() {
    // Acts only for a pending load-more; a failed first page or refresh leaves the current rows as
    // they are.
    if (loadingMore) {
      loadingMore = false;
      page--;
      items.remove(items.size() - 1);
      adapter.notifyItemRemoved(items.size());
      adapter.loading = false;
    }
  }

  /**
   * Starts over from page 1 with hasMore false, so load-more stays off until the reply reports a
   * next page.
   */
  @Override public void onRefresh() {
    page = 1;
    loadingMore = false;
    hasMore = false;
    if (heroesCategory != null) {
      if (heroesCategory) {
        loadHeroes();
      } else {
        loadMovies();
      }
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_categories, container, false);

    // The load starts before the adapter is created further down. The reply comes back through the
    // enqueued callback after this method has set adapter.
    if (getArguments() != null) {
      if (getArguments().containsKey("CATEGORY_HEROES")) {
        loadHeroes();
        heroesCategory = true;
      } else if (getArguments().containsKey("CATEGORY_MOVIES")) {
        loadMovies();
        heroesCategory = false;
      }
    }

    binding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
    binding.swipeRefresh.setOnRefreshListener(this);
    //set up list
    binding.categories.setLayoutManager(
        new LinearLayoutManager(getContext()));
    binding.categories.setHasFixedSize(true);
    binding.categories.getLayoutManager().setAutoMeasureEnabled(true);
    binding.categories.setAdapter(
        adapter = new CategoryAdapter(items, getContext(), binding.categories, heroesCategory));
    adapter.loadMoreListener = this;

    return binding.getRoot();
  }

  /**
   * Does nothing unless the last successful reply reported a next page.
   */
  @Override public void onLoadMore() {
    if (hasMore) {
      page++;
      loadingMore = true;
      // A null row acts as the loading placeholder at the end; the next reply removes it, and so
      // does a load that cannot run.
      items.add(null);
      adapter.notifyItemInserted(items.size() - 1);
      if (heroesCategory != null) {
        if (heroesCategory) {
          loadHeroes();
        } else {
          loadMovies();
        }
      }
    }
  }
}
