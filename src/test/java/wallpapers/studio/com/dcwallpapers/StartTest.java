package wallpapers.studio.com.dcwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.NavigationView;

import org.junit.Test;

import wallpapers.studio.com.dcwallpapers.fragments.MainPageFragment;

public class StartTest extends AppTestBase {

    @Test
    public void opensOnRecentsWithTheFirstPage() {
        launch();

        assertEquals(" Recents  ", title());
        assertTrue(((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().getItem(0).isChecked());
        assertTrue(content() instanceof MainPageFragment);
        waitForRows(24);
    }
}
