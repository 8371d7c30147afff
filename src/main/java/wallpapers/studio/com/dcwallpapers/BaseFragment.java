/*
 * Gives the fragments that extend it shared lifecycle behaviour chosen by their concrete type. On
 * attach and detach it locks or unlocks the host's drawer and sets or clears fullscreen. On resume
 * it picks a toolbar title and passes it to the host. The host activity must implement
 * FragmentCallbacks, since each of these steps casts it. A network check shows a snackbar when no
 * usable connection exists.
 */
package wallpapers.studio.com.dcwallpapers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.WindowManager;

import java.util.Objects;

import wallpapers.studio.com.dcwallpapers.callback.FragmentCallbacks;
import wallpapers.studio.com.dcwallpapers.fragments.AboutFragment;
import wallpapers.studio.com.dcwallpapers.fragments.CategoriesFragment;
import wallpapers.studio.com.dcwallpapers.fragments.DetailFragment;
import wallpapers.studio.com.dcwallpapers.fragments.FavoritesFragment;
import wallpapers.studio.com.dcwallpapers.fragments.MainPageFragment;

public abstract class BaseFragment extends Fragment {

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // A null context skips both branches and leaves the drawer and fullscreen state as they were.
    if (context != null) {
      // The context is cast to FragmentCallbacks in both branches, so a host that does not
      // implement it throws ClassCastException.
      if (this instanceof DetailFragment) {

        ((FragmentCallbacks) context).lockDrawer(true);

        /*
          Make it Fullscreen
         */
        Objects.requireNonNull(getActivity()).getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);

      } else {
        ((FragmentCallbacks) context).lockDrawer(false);
        // Leaves fullscreen, then has the activity rebuild its options menu, so menu state that
        // depends on the current fragment, such as search visibility, is recomputed.
        Objects.requireNonNull(getActivity()).getWindow()
            .clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        /*
          update menu item
         */
        getActivity().invalidateOptionsMenu();
      }
    }
  }

  /**
   * Returns true only when there is an active network of mobile or wifi type that is both
   * available and connected. Otherwise it shows a long snackbar on the activity's root view and
   * returns false. For example, an active network of any other type counts as no connection.
   */
  protected final boolean isNetworkAvailable(Context context) {

    boolean okay = true;

    ConnectivityManager connectivityManager = (ConnectivityManager)
        Objects.requireNonNull(context.getSystemService(Context.CONNECTIVITY_SERVICE));

    NetworkInfo networkinfo = connectivityManager.getActiveNetworkInfo();
    if (networkinfo == null || (networkinfo.getType() !=
        ConnectivityManager.TYPE_MOBILE && (networkinfo.getType() !=
        ConnectivityManager.TYPE_WIFI)) || !networkinfo.isAvailable()
        || !networkinfo.isConnected()) {
      /*
        No Connection Available
       */
      Snackbar.make(Objects.requireNonNull(getActivity()).getWindow()
          .getDecorView().getRootView(), "No Connection Available", Snackbar.LENGTH_LONG).show();
      okay = false;
    }

    return okay;
  }

  @Override
  public final void onDetach() {
    super.onDetach();
    // Undoes the drawer lock and fullscreen that onAttach applied for DetailFragment.
    if (this instanceof DetailFragment) {
      ((FragmentCallbacks) getActivity()).lockDrawer(false);
      getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
  }

  @Override
  public final void onResume() {
    super.onResume();

    /*
      Set application toolbar according
      attach fragment
    */
    String newTitle = null;

    // The first matching subclass picks the title.
    if (this instanceof MainPageFragment) {
      // Null arguments give the recents title. Otherwise CATEGORY_NAME is used, and a missing key
      // prints "null". The spaces pad both sides.
      newTitle = " " + (getArguments() == null ? getResources()
          .getString(R.string.recents) : getArguments()
          .getString("CATEGORY_NAME")) + "  ";

    } else if (this instanceof FavoritesFragment) {
      newTitle = " Favorites  ";

    } else if (this instanceof CategoriesFragment) {
      // Decided by the arguments of the fragment in fragment_container, not this fragment's own.
      // Any arguments without CATEGORY_HEROES give the movies title.
      newTitle = (Objects.requireNonNull(getFragmentManager().findFragmentById(R.id.fragment_container).getArguments())
          .containsKey("CATEGORY_HEROES")) ?
          " Category Heroes  " : " Category Movies  ";

    } else if (this instanceof AboutFragment) {
      newTitle = " About ";
    }

    // Subclasses that match none of the branches, such as DetailFragment, leave the current title
    // unchanged.
    if (newTitle != null) {
      ((FragmentCallbacks) Objects.requireNonNull(getActivity())).setTitle(newTitle);

    }
  }
}
