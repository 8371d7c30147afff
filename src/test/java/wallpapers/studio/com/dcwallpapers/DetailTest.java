/*
 * Opens photos from the grids into the full-screen detail pager and checks favourites, the
 * Favorites screen, saving, and setting a wallpaper. The pager's fragment sits in the full-screen
 * container above the content and is found by that container's id. Favourites are read back
 * straight from Paper storage, where the default book holds, under FAVOURITES, the name of the
 * book with the entries. Toasts, permission requests and started intents are read through
 * Robolectric shadows.
 */
package wallpapers.studio.com.dcwallpapers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import io.paperdb.Paper;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import wallpapers.studio.com.dcwallpapers.fragments.DetailFragment;
import wallpapers.studio.com.dcwallpapers.models.imagesModel.ResultsItem;

/** The detail pager, favourites, the Favorites screen, save and set as wallpaper. */
public class DetailTest extends AppTestBase {

    private Fragment detail() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_full);
    }

    private View detailView(int id) {
        return detail().getView().findViewById(id);
    }

    private String photoTitle() {
        return String.valueOf(((TextView) detailView(R.id.photo_title)).getText());
    }

    private int drawerLock() {
        return ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).getDrawerLockMode(Gravity.START);
    }

    private boolean heartFilled() {
        // Compares the resource the heart's drawable was created from, since the filled and the
        // empty heart differ only by resource.
        return shadowOf(((ImageView) detailView(R.id.action_fav)).getDrawable()).getCreatedFromResId()
                == R.drawable.ic_favorite_filled_selector;
    }

    private static int pixel(RecyclerView.ViewHolder holder) {
        // Reads the top-left pixel of the photo a pager holder shows, to tell two photos apart. It
        // needs a bitmap drawable to be set already.
        return ((BitmapDrawable) ((ImageView) holder.itemView.findViewById(R.id.img_full)).getDrawable()).getBitmap().getPixel(0, 0);
    }

    /** Opens the detail view from the shown grid's row at position. */
    private void openDetail(int rowsShown, int position) {
        tapRow(waitForRows(rowsShown), position);
        assertTrue(detail() instanceof DetailFragment);
        // Opening and leaving both advance the looper clock by 200 ms before any check, so work
        // posted with a delay up to then has run.
        advance(200);
    }

    private void back() {
        activity.onBackPressed();
        idle();
        advance(200);
    }

    @Test
    public void anImageOpensThePagerOverTheContentAndBackLeavesIt() {
        launch();
        // Row 1 opens the pager at position 1, over all 24 grid rows. While the pager shows, the
        // drawer is locked closed and the window is full screen.
        openDetail(24, 1);

        assertEquals("Silent Storm", photoTitle());
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawerLock());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        RecyclerView pager = (RecyclerView) detailView(R.id.recyclerView);
        assertEquals(24, pager.getAdapter().getItemCount());
        assertEquals(1, ((LinearLayoutManager) pager.getLayoutManager()).findFirstVisibleItemPosition());

        pager.smoothScrollToPosition(3);
        // The smooth scroll gets up to 100 frames of 16 ms, about 1.6 s of looper time. The title
        // follows the row the pager settles on.
        for (int frame = 0; frame < 100 && !"Ember Skyline".equals(photoTitle()); frame++) {
            advance(16);
        }
        assertEquals("Ember Skyline", photoTitle());

        // a holder bound again before its first photo came keeps only the photo it shows now
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = pager.getAdapter();
        RecyclerView.ViewHolder recycled = adapter.onCreateViewHolder(pager, 0);
        RecyclerView.ViewHolder other = adapter.onCreateViewHolder(pager, 0);
        // Row 5's load is still outstanding when the holder is bound to row 3, whose photo is set
        // at once, as the pixel read right after shows. The second holder waits for row 5's photo,
        // so that reply has surely arrived, yet the first holder must still show row 3.
        adapter.onBindViewHolder(recycled, 5);
        adapter.onBindViewHolder(recycled, 3);
        int shown = pixel(recycled);
        adapter.onBindViewHolder(other, 5);
        waitUntil(() -> ((ImageView) other.itemView.findViewById(R.id.img_full)).getDrawable() != null);
        idle();
        assertNotEquals(shown, pixel(other));
        assertEquals(shown, pixel(recycled));

        // Leaving removes the pager and undoes both the drawer lock and the full-screen flag. The
        // title keeps its padding spaces.
        back();
        assertNull(detail());
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawerLock());
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals(" Recents  ", title());
    }

    @Test
    public void theHeartAddsAndRemovesTheFavourite() {
        launch();
        openDetail(24, 0);
        assertFalse(heartFilled());

        // Each tap flips the favourite. Entries are keyed by photo id as text: row 0's photo is
        // stored under "1", just as the photo written by hand in the last test is stored under
        // "99".
        detailView(R.id.action_fav).performClick();
        assertEquals("Added to Favorites", ShadowToast.getTextOfLatestToast());
        assertTrue(heartFilled());
        assertTrue(Paper.bookOn(Paper.book().read("FAVOURITES")).contains("1"));

        detailView(R.id.action_fav).performClick();
        assertEquals("Removed from Favorites", ShadowToast.getTextOfLatestToast());
        assertFalse(heartFilled());
        assertFalse(Paper.bookOn(Paper.book().read("FAVOURITES")).contains("1"));
    }

    @Test
    public void favoritesListsTheStoredPhotosAndReloadsAfterARemoval() {
        launch();
        chooseInDrawer("Favorites");
        // With nothing stored yet, there are no rows and the empty notice shows.
        waitForRows(0);
        assertEquals(View.VISIBLE, content().getView().findViewById(R.id.empty_list).getVisibility());

        chooseInDrawer("Recents");
        // Rows 0 and 2 are made favourites, leaving the pager each time. The Favorites list is
        // then read on a newly launched activity.
        for (int position : new int[] {0, 2}) {
            openDetail(24, position);
            detailView(R.id.action_fav).performClick();
            back();
        }
        launch();
        chooseInDrawer("Favorites");
        waitForRows(2);
        assertEquals(View.GONE, content().getView().findViewById(R.id.empty_list).getVisibility());

        // Paper keeps no order of its own: find the row of the photo by its name
        List<String> keys = Paper.bookOn(Paper.book().read("FAVOURITES")).getAllKeys();
        int harbor = 0;
        while (!"Harbor at Dawn".equals(Paper.bookOn(Paper.book().read("FAVOURITES"))
                .<ResultsItem>read(keys.get(harbor)).getName())) {
            harbor++;
        }
        // Removing the favourite inside the pager and then leaving makes the list reload to 1 row,
        // under the Favorites title.
        openDetail(2, harbor);
        assertEquals("Harbor at Dawn", photoTitle());
        detailView(R.id.action_fav).performClick();
        back();
        waitForRows(1);
        assertEquals(" Favorites  ", title());
    }

    @Test
    public void saveAsksForStorageFirstAndTheGrantResumesIt() {
        launch();
        openDetail(24, 0);
        // Without the storage permission, saving first asks for it and shows no toast. The mask
        // keeps the low 16 bits, where the code the app asked with sits; any bits above belong to
        // the fragment host.
        detailView(R.id.save_image).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        assertEquals(111, request.requestCode & 0xffff);
        assertNull(ShadowToast.getTextOfLatestToast());

        // The grant is handed to the activity as the system would hand it, and the save then
        // resumes. Success shows a toast and inserts a row into the external images table.
        shadowOf(activity).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Saved to the Gallery", ShadowToast.getTextOfLatestToast());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getUri());
    }

    @Test
    public void setAsWallpaperWritesOneJpegAndOpensTheChooser() throws Exception {
        launch();
        // An old image file is put in the cache's images folder first, so the check below can show
        // that it is not left beside the new one.
        File images = new File(activity.getCacheDir(), "images");
        images.mkdirs();
        assertTrue(new File(images, "image1.jpg").createNewFile());
        openDetail(24, 0);

        detailView(R.id.set_as_wallpaper).performClick();
        waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(101, started.requestCode & 0xffff);
        assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
        Intent attach = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals("wallpapers.studio.com.dcwallpapers.provider", attach.getData().getAuthority());
        assertEquals("image/*", attach.getType());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
                attach.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
        // Exactly one file remains, named "image" plus digits, and it is the file the URI points
        // at.
        String[] files = images.list();
        assertEquals(1, files.length);
        assertEquals(attach.getData().getLastPathSegment(), files[0]);
        assertTrue(files[0].matches("image\\d+\\.jpg"));
    }

    @Test
    public void aFailedImageLoadToastsLoadFailed() {
        launch();
        // ResultsItem has no setters, so the entry is built from JSON. Its image URL is a path on
        // the test port that the load is expected to fail for, and the entry is written straight
        // into the favourites book.
        ResultsItem missing = new Gson().fromJson("{\"id\": 99, \"name\": \"Missing\", \"image\": \"http://127.0.0.1:"
                + PORT + "/media/missing.png\"}", ResultsItem.class);
        Paper.bookOn(Paper.book().read("FAVOURITES")).write("99", missing);
        chooseInDrawer("Favorites");
        openDetail(1, 0);

        // The failed load shows the "Load failed" toast and leaves the pager open.
        detailView(R.id.set_as_wallpaper).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Load failed", ShadowToast.getTextOfLatestToast());
        assertNotNull(detail());
    }
}
