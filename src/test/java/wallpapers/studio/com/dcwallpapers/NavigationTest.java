package wallpapers.studio.com.dcwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import wallpapers.studio.com.dcwallpapers.adapters.GridWallpaperAdapter;
import wallpapers.studio.com.dcwallpapers.fragments.AboutFragment;
import wallpapers.studio.com.dcwallpapers.fragments.CategoriesFragment;
import wallpapers.studio.com.dcwallpapers.fragments.FavoritesFragment;
import wallpapers.studio.com.dcwallpapers.fragments.MainPageFragment;

/** The drawer, the category lists, opening a category, Back and a new intent. */
public class NavigationTest extends AppTestBase {

    private DrawerLayout drawer() {
        return activity.findViewById(R.id.drawer_layout);
    }

    private void show(String item, Class<? extends Fragment> screen, String title) {
        drawer().openDrawer(GravityCompat.START, false);
        chooseInDrawer(item);
        settleDrawer();
        assertTrue(item, screen.isInstance(content()));
        assertEquals(title, title());
        assertFalse(drawer().isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void theDrawerShowsEachScreenWithItsTitle() {
        launch();
        show("Favorites", FavoritesFragment.class, " Favorites  ");
        show("Heroes", CategoriesFragment.class, " Category Heroes  ");
        show("Movies", CategoriesFragment.class, " Category Movies  ");
        show("About", AboutFragment.class, " About ");
        show("Recents", MainPageFragment.class, " Recents  ");
    }

    @Test
    public void choosingTheShownScreenKeepsItAndHeroesMoviesSwitch() {
        launch();
        Fragment recents = content();
        chooseInDrawer("Recents");
        assertSame(recents, content());

        chooseInDrawer("Heroes");
        Fragment heroes = content();
        chooseInDrawer("Heroes");
        assertSame(heroes, content());
        chooseInDrawer("Movies");
        assertNotSame(heroes, content());
        assertTrue(content().getArguments().containsKey("CATEGORY_MOVIES"));
        chooseInDrawer("Heroes");
        assertTrue(content().getArguments().containsKey("CATEGORY_HEROES"));
        assertEquals(" Category Heroes  ", title());
    }

    @Test
    public void categoryListsLoadTenAPageMoreAtTheEndAndRefresh() throws Exception {
        launch();
        chooseInDrawer("Heroes");
        waitForRows(10).scrollToPosition(9);
        waitForRows(12);
        ((SwipeRefreshLayout.OnRefreshListener) content()).onRefresh();
        waitForRows(10);
        stopApi();
        loadMoreFails(10);
        startApi();
        loadMoreFailsOffline(10);
        scrollToEnd();
        waitForRows(12);

        chooseInDrawer("Movies");
        waitForRows(10);
        HttpServer failing = failingApi();
        try {
            loadMoreFails(10);
        } finally {
            failing.stop(0);
        }
        startApi();
        scrollToEnd();
        waitForRows(11);
    }

    @Test
    public void aCategoryOpensItsFilteredGridAndBackReturnsToTheList() {
        launch();
        chooseInDrawer("Heroes");
        tapRow(waitForRows(10), 0);
        assertTrue(content() instanceof MainPageFragment);
        assertEquals(" Night Guard  ", title());
        assertFalse(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search).isVisible());
        waitForRows(24).scrollToPosition(23);
        waitForRows(26);

        activity.onBackPressed();
        idle();
        assertTrue(content() instanceof CategoriesFragment);
        assertEquals(" Category Heroes  ", title());

        chooseInDrawer("Movies");
        tapRow(waitForRows(10), 0);
        assertEquals(" City of Echoes  ", title());
        waitForRows(5);
        assertEquals("Midnight Rooftops", ((GridWallpaperAdapter) list().getAdapter()).images.get(0).getName());
    }

    @Test
    public void backClosesTheDrawerThenWarnsBeforeLeaving() {
        launch();
        drawer().openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        settleDrawer();
        assertFalse(drawer().isDrawerOpen(GravityCompat.START));
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        activity.onBackPressed();
        idle();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(content() instanceof MainPageFragment);
    }

    @Test
    public void aNewIntentRebuildsOnAFreshRecentsScreen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        chooseInDrawer("Heroes");

        controller.recreate();
        activity = controller.get();
        idle();
        assertTrue(content() instanceof CategoriesFragment);
        assertEquals(" Category Heroes  ", title());
        assertEquals(R.id.nav_heroes, ((NavigationView) activity.findViewById(R.id.nav_view)).getCheckedItem().getItemId());

        controller.newIntent(new Intent(Intent.ACTION_MAIN));
        idle();
        activity = controller.get();
        assertTrue(content() instanceof MainPageFragment);
        assertEquals(" Recents  ", title());
        waitForRows(24);
    }
}
