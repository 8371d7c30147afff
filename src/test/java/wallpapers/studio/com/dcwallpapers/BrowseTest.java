/*
 * Drives the Recents grid against the local API server: paging on scroll, pull-to-refresh, the
 * toolbar search with its delay, and failed loads. The helpers read the adapter's image list by
 * position and call the fragment's refresh listener directly, as a swipe would. The waits poll the
 * list's row count, since replies arrive on other threads.
 */
package wallpapers.studio.com.dcwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import wallpapers.studio.com.dcwallpapers.adapters.GridWallpaperAdapter;

/** Recents: paging, refresh and the toolbar search, against the API stand-in. */
public class BrowseTest extends AppTestBase {

    private String name(int position) {
        return ((GridWallpaperAdapter) list().getAdapter()).images.get(position).getName();
    }

    /**
     * The spinner must already be on when onRefresh returns, so the fragment sets it before any
     * reply comes.
     */
    private void refresh() {
        ((SwipeRefreshLayout.OnRefreshListener) content()).onRefresh();
        assertTrue(spinning());
    }

    private boolean spinning() {
        return ((SwipeRefreshLayout) content().getView()).isRefreshing();
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPageUntilTheLast() {
        launch();
        RecyclerView grid = waitForRows(24);

        // Row 23 is the last of the first page, so showing it asks for the next page: 24 + 24
        // gives 48 rows, and a short third page then brings the total to 60.
        grid.scrollToPosition(23);
        waitForRows(48);
        assertEquals("Moonlit Tower", name(24));
        grid.scrollToPosition(47);
        waitForRows(60);
        // The third page is the last, so reaching row 59 appends nothing more.
        grid.scrollToPosition(59);
        idle();
        assertEquals(60, grid.getAdapter().getItemCount());
        assertEquals("Amber Storm Season", name(59));
    }

    @Test
    public void refreshReloadsTheFirstPage() {
        launch();
        waitForRows(24).scrollToPosition(23);
        waitForRows(48);

        // A refresh replaces the rows with the first page rather than appending. The count drops
        // from 48 back to 24, and row 0 is again the first page's first photo.
        refresh();
        waitForRows(24);
        assertFalse(spinning());
        assertEquals("Midnight Rooftops", name(0));
    }

    @Test
    public void searchFiltersByNameAfterAPauseOrAtOnceOnSubmit() {
        launch();
        waitForRows(24);
        MenuItem item = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search);
        assertTrue(item.isVisible());
        item.expandActionView();
        SearchView search = (SearchView) item.getActionView();

        // Typing without submitting waits out a pause on the looper clock. Nothing has changed at
        // 700 ms, and by 800 ms the filter has run and left 5 rows.
        search.setQuery("storm", false);
        advance(700);
        assertEquals(24, list().getAdapter().getItemCount());
        advance(100);
        waitForRows(5);
        assertEquals("Silent Storm", name(0));

        search.setQuery("tower", true);
        waitForRows(3);

        // A blank query leaves the previous 3 rows, even after a full second.
        search.setQuery("   ", false);
        advance(1000);
        assertEquals(3, list().getAdapter().getItemCount());

        // A query with no match shows the empty notice. Collapsing the search brings back the
        // unfiltered first page and hides the notice.
        search.setQuery("zzz", true);
        waitForRows(0);
        View empty = content().getView().findViewById(R.id.empty_list_txt);
        assertEquals(View.VISIBLE, empty.getVisibility());

        item.collapseActionView();
        waitForRows(24);
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void aFailedOrRefusedReplyStopsTheSpinnerAndKeepsTheList() throws Exception {
        launch();
        waitForRows(24);

        // A page can fail in three ways, tried in turn: a refused connection, a 500 reply and no
        // network. Each keeps the 24 rows and stops the spinner. The failing server is stopped in
        // finally so the port is free for startApi.
        stopApi();
        loadMoreFails(24);
        HttpServer failing = failingApi();
        try {
            loadMoreFails(24);
        } finally {
            failing.stop(0);
        }
        startApi();
        loadMoreFailsOffline(24);
        // After all three failures paging still works, so a failed load leaves nothing that blocks
        // the next one.
        scrollToEnd();
        waitForRows(48);
        assertEquals("Moonlit Tower", name(24));

        // A refresh that fails, whether refused or answered with 500, keeps the two pages already
        // shown.
        stopApi();
        refresh();
        waitUntil(() -> !spinning());
        assertEquals(48, list().getAdapter().getItemCount());

        failing = failingApi();
        try {
            refresh();
            waitUntil(() -> !spinning());
            assertEquals(48, list().getAdapter().getItemCount());
        } finally {
            failing.stop(0);
        }
    }
}
