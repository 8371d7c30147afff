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

/**
 * Common base that switches fullscreen and the drawer lock for DetailFragment and sets the toolbar
 * title per fragment type.
 */
public abstract class BaseFragment extends Fragment {

  @Override
  public final void a(Context context) {
    super.a(context);
    // The host context must implement FragmentCallbacks, or the casts below throw
    // ClassCastException.
    if (context != null) {
      // DetailFragment locks the drawer and goes fullscreen. Every other fragment reverses both
      // and rebuilds the menu so search visibility follows the new screen.
      if (this instanceof DetailFragment) {

        ((FragmentCallbacks) context).setProgressVisible(true);

        /*
          Make it Fullscreen
         */
        Objects.requireNonNull(j()).getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);

      } else {
        ((FragmentCallbacks) context).setProgressVisible(false);
        Objects.requireNonNull(j()).getWindow()
            .clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        /*
          update menu item
         */
        j().invalidateOptionsMenu();
      }
    }
  }

  protected final boolean isNetworkAvailable(Context context) {

    boolean okay = true;

    ConnectivityManager connectivityManager = (ConnectivityManager)
        Objects.requireNonNull(context.getSystemService(Context.CONNECTIVITY_SERVICE));

    NetworkInfo networkinfo = connectivityManager.getActiveNetworkInfo();
    // Only mobile or Wi-Fi connections that are both available and connected count. Any other type
    // reports offline and shows the snackbar.
    if (networkinfo == null || (networkinfo.getType() !=
        ConnectivityManager.TYPE_MOBILE && (networkinfo.getType() !=
        ConnectivityManager.TYPE_WIFI)) || !networkinfo.isAvailable()
        || !networkinfo.isConnected()) {
      /*
        No Connection Available
       */
      Snackbar.a(Objects.requireNonNull(j()).getWindow()
          .getDecorView().getRootView(), "No Connection Available").b();
      okay = false;
    }

    return okay;
  }

  @Override
  public final void c() {
    super.c();
    // Undoes the drawer lock and fullscreen that a(Context) applied for DetailFragment.
    if (this instanceof DetailFragment) {
      ((FragmentCallbacks) j()).setProgressVisible(false);
      j().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
  }

  @Override
  public final void m() {
    super.m();

    /*
      Set application toolbar according
      attach fragment
    */
    String newTitle = null;

    if (this instanceof MainPageFragment) {
      // A null q gives the recents title. Otherwise CATEGORY_NAME is used, and a missing key
      // prints "null". The spaces pad both sides.
      newTitle = " " + (q == null ? k()
          .getString(R.string.recents) : q
          .getString("CATEGORY_NAME")) + "  ";

    } else if (this instanceof FavoritesFragment) {
      newTitle = " Favorites  ";

    } else if (this instanceof CategoriesFragment) {
      // Decided by the q of B.a(R.id.fragment_container), not this fragment's own q. Any q without
      // CATEGORY_HEROES gives the movies title.
      newTitle = (Objects.requireNonNull(B.a(R.id.fragment_container).q)
          .containsKey("CATEGORY_HEROES")) ?
          " Category Heroes  " : " Category Movies  ";

    } else if (this instanceof AboutFragment) {
      newTitle = " About ";
    }

    // Fragment types not listed above leave the title unchanged.
    if (newTitle != null) {
      ((FragmentCallbacks) Objects.requireNonNull(j())).setTitle(newTitle);

    }
  }
}
