package wallpapers.studio.com.dcwallpapers;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;

import wallpapers.studio.com.dcwallpapers.adapters.GridWallpaperAdapter;
import wallpapers.studio.com.dcwallpapers.models.imagesModel.ResultsItem;

/**
 * The app's start in its host: launches MainActivity under Robolectric against the API stand-in
 * and prints what the screen shows. Run with mvn test -Dtest=Launcher (not part of the suite).
 */
public class Launcher extends AppTestBase {

    @Test
    public void start() {
        launch();
        RecyclerView grid = list();
        waitUntil(() -> grid.getAdapter().getItemCount() > 0);
        System.out.println("Title: \"" + title() + "\"");
        System.out.println("Grid items: " + grid.getAdapter().getItemCount());
        for (ResultsItem item : ((GridWallpaperAdapter) grid.getAdapter()).images) {
            System.out.println("  " + item.getName());
        }
    }
}
