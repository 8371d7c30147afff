/*
 * Hosts the app's screens. A navigation drawer chooses which fragment fills fragment_container,
 * detail screens are added on top in fragment_container_full, and a toolbar search box forwards
 * queries to the current MainPageFragment. Fragments call back through FragmentCallbacks to lock
 * the drawer, set the title, push screens and reload favorites. onCreate must run before the other
 * members, since they use the binding and the toast. onCreateOptionsMenu must run before
 * clearSearchFocus. Back presses close the drawer, pop the back stack with an optional favorites
 * reload, or ask for a second press before exiting.
 */
package wallpapers.studio.com.dcwallpapers;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.gms.internal.ads.aaa;
import com.google.android.gms.internal.ads.bod;
import com.google.android.gms.internal.ads.boj;
import com.google.android.gms.internal.ads.bol;
import com.google.android.gms.internal.ads.bpv;
import com.google.android.gms.internal.ads.bqu;
import com.google.android.gms.internal.ads.jm;
import com.google.android.gms.internal.ads.kg;

import io.paperdb.Paper;

import java.util.Objects;

import wallpapers.studio.com.dcwallpapers.binding.MainDrawerBinding;
import wallpapers.studio.com.dcwallpapers.callback.FragmentCallbacks;
import wallpapers.studio.com.dcwallpapers.fragments.AboutFragment;
import wallpapers.studio.com.dcwallpapers.fragments.CategoriesFragment;
import wallpapers.studio.com.dcwallpapers.fragments.DetailFragment;
import wallpapers.studio.com.dcwallpapers.fragments.FavoritesFragment;
import wallpapers.studio.com.dcwallpapers.fragments.MainPageFragment;

public class MainActivity extends BaseNavActivity implements NavigationView.OnNavigationItemSelectedListener,
    SearchView.OnQueryTextListener, MenuItem.OnActionExpandListener, FragmentCallbacks {

  /**
   * Read by onBackPressed. When it is set, the next back press that pops the stack clears it and
   * reloads favorites first.
   */
  public static boolean reloadRequired;
  /**
   * Built once in onCreate and reused for the press-again-to-exit check.
   */
  private Toast toast;
  private SearchView searchView;
  /**
   * Debounces search. This main-looper handler holds at most one pending searchRunnable, which
   * each text change replaces.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  private Runnable searchRunnable;
  private MainDrawerBinding binding;

  private static Intent createFacebookIntent(PackageManager pm, String url) {
    Uri uri = Uri.parse(url);
    try {
      if (pm.getApplicationInfo("com.facebook.katana", 0).enabled) {
        uri = Uri.parse("fb://facewebmodal/f?href=" + url);
      }
    } catch (PackageManager.NameNotFoundException ignored) {
    }
    return new Intent(Intent.ACTION_VIEW, uri);
  }

  /**
   * Makes the same package check for com.instagram.android. When that package is enabled, the
   * intent opens a fixed profile uri and url is not used.
   */
  private static Intent createInstagramIntent(PackageManager pm, String url) {
    Uri uri = Uri.parse(url);
    try {
      if (pm.getApplicationInfo("com.instagram.android", 0).enabled) {
        uri = Uri.parse("http://instagram.com/_u/sample_profile");
      }
    } catch (PackageManager.NameNotFoundException ignored) {
    }
    return new Intent(Intent.ACTION_VIEW, uri);
  }

  /**
   * LOCKED_CLOSED keeps the drawer shut and stops it being swiped open. UNLOCKED restores normal
   * opening.
   */
  private void setDrawerLocked(boolean shouldLock) {
    if (shouldLock) {
      binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    } else {
      binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }
  }

  /**
   * Runs after the debounce delay. Blank text such as "   " is ignored, and so is any fragment in
   * the container other than MainPageFragment at that moment.
   */
  private void performSearch(String text) {
    if ((text.trim().length() > 0) && (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MainPageFragment)) {
      ((FragmentCallbacks) Objects.requireNonNull(getSupportFragmentManager().findFragmentById(R.id.fragment_container))).search(text);
    }
  }

  @Override
  public void reloadFavorites() {
    // Only the first FavoritesFragment found is told to reload.
    for (Fragment fragment : getSupportFragmentManager().getFragments()) {
      if (fragment instanceof FavoritesFragment) {
        ((FragmentCallbacks) fragment).reloadFavorites();
        break;
      }
    }
  }

  @Override
  public void lockDrawer(boolean lock) {
    // The lock is applied 200 ms later through a handler on the calling thread's looper, so the
    // call from onAttach returns first. Calls posted in quick succession apply in the order they
    // were made.
    new Handler().postDelayed(() -> setDrawerLocked(lock), 200);
  }

  @Override
  public void addFragment(Fragment fragment) {
    // Uses replace with addToBackStack, so back returns to the previous screen. replaceFragment
    // instead pops first and records no entry.
    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).addToBackStack(null).commit();
  }

  @Override
  public void addFullScreenFragment(Fragment fragment) {
    // Uses add, not replace: the current screen stays underneath in fragment_container while the
    // full-screen one sits in its own container.
    getSupportFragmentManager().beginTransaction().add(R.id.fragment_container_full, fragment).addToBackStack(null).commit();
  }

  @Override
  public void setTitle(String title) {
    binding.appBar.toolbar.setTitle(title);
  }

  @Override
  public void clearSearchFocus() {
    searchView.clearFocus();
  }

  @Override
  public boolean onNavigationItemSelected(MenuItem item) {
    // Each case sets nextFragment only when the chosen screen differs from the one shown. A null
    // nextFragment leaves the screen unchanged, but the drawer still closes.
    Fragment prevFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    Fragment nextFragment = null;
    Bundle b;

    switch (item.getItemId()) {

      case R.id.nav_recently:

        if ((prevFragment instanceof MainPageFragment)) {
          // A MainPageFragment whose arguments hold CATEGORY_KEY is swapped for a new one without
          // arguments. One without it is kept.
          if (prevFragment.getArguments() != null
              && prevFragment.getArguments().containsKey("CATEGORY_KEY")
          ) {
            nextFragment = new MainPageFragment();
          }
        } else nextFragment = new MainPageFragment();

        break;

      case R.id.nav_favorites:

        if (!(prevFragment instanceof FavoritesFragment)) {
          nextFragment = new FavoritesFragment();
        }

        break;

      case R.id.nav_heroes:

        if (prevFragment instanceof CategoriesFragment) {
          // Switching between heroes and movies builds a new fragment, and the same category is
          // left in place. Null arguments throw here.
          if (!Objects.requireNonNull(prevFragment.getArguments()).containsKey("CATEGORY_HEROES")) {
            b = new Bundle();
            b.putString("CATEGORY_HEROES", "CATEGORY_HEROES");
            nextFragment = new CategoriesFragment();
            nextFragment.setArguments(b);
          }
        } else {
          b = new Bundle();
          b.putString("CATEGORY_HEROES", "CATEGORY_HEROES");
          nextFragment = new CategoriesFragment();
          nextFragment.setArguments(b);
        }

        break;

      case R.id.nav_movies:

        if (prevFragment instanceof CategoriesFragment) {
          if (!Objects.requireNonNull(prevFragment.getArguments()).containsKey("CATEGORY_MOVIES")) {
            b = new Bundle();
            b.putString("CATEGORY_MOVIES", "CATEGORY_MOVIES");
            nextFragment = new CategoriesFragment();
            nextFragment.setArguments(b);
          }
        } else {
          b = new Bundle();
          b.putString("CATEGORY_MOVIES", "CATEGORY_MOVIES");
          nextFragment = new CategoriesFragment();
          nextFragment.setArguments(b);
        }

        break;

      case R.id.nav_about:

        if (!(prevFragment instanceof AboutFragment)) {
          nextFragment = new AboutFragment();
        }

        break;

      // The social links leave nextFragment null and start another activity instead.
      case R.id.nav_instagram:
        startActivity(createInstagramIntent(this.getPackageManager(), getString(R.string.instagram_link)));
        break;

      case R.id.nav_facebook:
        startActivity(createFacebookIntent(this.getPackageManager(), getString(R.string.facebook_link)));
        break;
    }

    if (nextFragment != null) {
      // replaceFragment pops one back-stack entry, so a drawer choice drops a pushed screen rather
      // than stacking on top of it.
      replaceFragment(nextFragment);
    }

    binding.drawerLayout.closeDrawers();
    // Returning true marks the tapped item as selected in the drawer.
    return true;
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    // Submit searches at once, without the debounce and without the blank-text check in
    // performSearch.
    if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MainPageFragment) {
      ((FragmentCallbacks) Objects.requireNonNull(getSupportFragmentManager()
          .findFragmentById(R.id.fragment_container)))
          .search(query);
    }
    return false;
  }

  @Override
  public boolean onQueryTextChange(String newText) {
    // Cancelling the pending search before posting a new one means only text left unchanged for
    // 800 ms is searched. For example, typing "bat" in quick steps runs one search, for "bat".
    handler.removeCallbacks(searchRunnable);
    searchRunnable = () -> performSearch(newText);
    handler.postDelayed(searchRunnable, 800);
    return false;
  }

  @Override
  public boolean onMenuItemActionCollapse(MenuItem item) {
    // Collapsing the search while a detail screen is shown acts as back and returns false, which
    // keeps the search expanded. Otherwise it clears the results with an empty search and lets the
    // search collapse. The fragment in fragment_container must implement FragmentCallbacks.
    if (getSupportFragmentManager().findFragmentById(R.id.fragment_container_full) instanceof DetailFragment) {
      onBackPressed();
      return false;
    } else {
      ((FragmentCallbacks) Objects.requireNonNull(getSupportFragmentManager().findFragmentById(R.id.fragment_container))).search("");
      return true;
    }
  }

  @Override
  public boolean onMenuItemActionExpand(MenuItem item) {
    return true;
  }

  @Override
  public void onBackPressed() {

    // An open drawer takes the press before any back-stack or exit handling.
    if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
      binding.drawerLayout.closeDrawers();
    } else {
      if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
        // With nothing to pop, the first press shows the toast. A press while the toast is still
        // visible exits.
        if (!toast.getView().isShown()) {
          toast.show();
        } else {
          super.onBackPressed();
        }
      }
      else {
        // The flag is cleared before reloading, so one pending reload runs only once.
        if (reloadRequired) {
          reloadRequired = false;
          reloadFavorites();
        }
        super.onBackPressed();
      }
      // Runs after any super.onBackPressed(), so onResume() reapplies the toolbar title for the
      // fragment now in fragment_container. It throws if there is none.
      Objects.requireNonNull(getSupportFragmentManager().findFragmentById(R.id.fragment_container)).onResume();
    }
  }

  /**
   * ShowToast is suppressed because the toast made in onCreate is shown later, by onBackPressed.
   */
  @SuppressLint("ShowToast")
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The binding from activity_main gives typed access to the drawer, nav view and app bar used
    // throughout the class.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

    /*
     Paper
     */
    Paper.init(this);
    // Paper.init must come before book(). The favourites file path is written under the key
    // FAVOURITES on every create.
    Paper.book().write("FAVOURITES", getFilesDir() + "/favourites");

    /*
     Init Mobile Ads SDK.
     */
    bqu settingManager = bqu.a();
    // Guarded by a lock on bqu.a and a null check on settingManager.b, so the block runs only
    // while b is unset. A RemoteException is passed to aaa.c with a message, and onCreate
    // continues.
    synchronized (bqu.a) {
      if (settingManager.b == null) {
        try {
          Bundle adsBundle = new Bundle();
          adsBundle.putBoolean("measurementEnabled", false);
          jm.a(this, null, adsBundle);
          bod adsClient = bol.b();
          settingManager.b = (bpv) new boj(adsClient, this).a(this, false);
          settingManager.b.a();
          settingManager.b.a(new kg());
        } catch (RemoteException e) {
          aaa.c("MobileAdsSettingManager initialization failed", e);
        }
      }
    }

    setSupportActionBar(binding.appBar.toolbar);

    // Only a first create places it; a recreated activity keeps the screens it restores.
    if (savedInstanceState == null) replaceFragment(new MainPageFragment());

    // The toggle links the toolbar's home button to the drawer. syncState sets the button's icon
    // to match whether the drawer is open or closed.
    ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this,
        binding.drawerLayout, binding.appBar.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
    binding.drawerLayout.addDrawerListener(toggle);
    toggle.syncState();

    // Keeps the checked menu item in line with the MainPageFragment just placed. After a recreate
    // the nav view restores the item it had checked.
    binding.navView.getMenu().getItem(0).setChecked(true);
    binding.navView.setNavigationItemSelectedListener(this);

    toast = Toast.makeText(getApplicationContext(), "Press back again to exit",
        Toast.LENGTH_SHORT);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.main, menu);

    // Kept for clearSearchFocus. It stays null until the options menu is created.
    searchView = (SearchView) menu.findItem(R.id.search).getActionView();
    searchView.setOnQueryTextListener(this);
    menu.findItem(R.id.search).setOnActionExpandListener(this);

    Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);

    // Search shows only on a MainPageFragment whose arguments are null or lack CATEGORY_KEY. Every
    // other screen hides it.
    if (currentFragment instanceof MainPageFragment) {
      menu.findItem(R.id.search).setVisible((currentFragment.getArguments() == null) ||
          (!currentFragment.getArguments().containsKey("CATEGORY_KEY")));
    } else {
      menu.findItem(R.id.search).setVisible(false);
    }

    return true;
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Any new intent rebuilds the activity on a fresh MainPageFragment, placed before the state
    // that the rebuilt activity restores is saved.
    replaceFragment(new MainPageFragment());
    super.recreate();
  }
}
