/*
 * Shows the saved favourite photos in a two-column grid with pull to refresh. Each load reads all
 * keys from the favourites Paper book, whose name is stored under FAVOURITES in the default book.
 * It appends the stored photo for each key to the list the adapter was built with and shows the
 * empty view when there are no keys. Refreshes from the swipe gesture and from reloadFavorites
 * both clear the list first.
 */
package wallpapers.studio.com.dcwallpapers.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

import wallpapers.studio.com.dcwallpapers.BaseFragment;
import wallpapers.studio.com.dcwallpapers.R;
import wallpapers.studio.com.dcwallpapers.adapters.ImageAdapter;
import wallpapers.studio.com.dcwallpapers.binding.PicListBinding;
import wallpapers.studio.com.dcwallpapers.callback.FragmentCallbacks;
import wallpapers.studio.com.dcwallpapers.decoration.OffsetItemDecoration;
import wallpapers.studio.com.dcwallpapers.models.imagesModel.ResultsItem;

public final class FavoritesFragment extends BaseFragment
    implements SwipeRefreshLayout.OnRefreshListener, FragmentCallbacks {

  private PicListBinding binding;
  private ImageAdapter adapter;
  /**
   * The same list object is given to the adapter, so filling it and calling notifyDataSetChanged
   * updates the grid.
   */
  private final List<ResultsItem> favorites = new ArrayList<>();

  /**
   * Appends without clearing, so every caller must empty favorites first. onRefresh does this, and the
   * call from the view setup runs on a new empty list.
   */
  private void loadFavorites() {
    binding.swipeRefresh.setRefreshing(true);

    //get all keys
    List<String> photos =
        Paper.bookOn(Paper.book().read("FAVOURITES")).getAllKeys();

    // The empty view follows the key count, shown for zero keys and hidden otherwise.
    if (photos.size() <= 0) {
      binding.emptyList.setVisibility(View.VISIBLE);
    } else {
      binding.emptyList.setVisibility(View.GONE);
    }

    for (int i = 0; i < photos.size(); i++) {
      favorites.add(Paper.bookOn(Paper.book().read("FAVOURITES")).read(photos.get(i)));
    }

    adapter.notifyDataSetChanged();
    binding.swipeRefresh.setRefreshing(false);
  }

  @Override public void onRefresh() {
    favorites.clear();
    loadFavorites();
  }

  /**
   * Reached through FragmentCallbacks; it runs the same clear-and-reload as the swipe gesture.
   */
  @Override public void reloadFavorites() {
    onRefresh();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favorites, container, false);

    binding.picList.setNestedScrollingEnabled(true);
    binding.picList.setHasFixedSize(true);
    binding.picList.setLayoutManager(
        new GridLayoutManager(getContext(), 2));
    binding.picList.getLayoutManager().setAutoMeasureEnabled(true);
    binding.picList.addItemDecoration(new OffsetItemDecoration(getContext()));

    adapter = new ImageAdapter(getContext(), favorites);
    binding.picList.setAdapter(adapter);

    binding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
    binding.swipeRefresh.setOnRefreshListener(this);

    // Runs after the adapter is attached, because loadFavorites notifies it.
    loadFavorites();
    return binding.getRoot();
  }
}
