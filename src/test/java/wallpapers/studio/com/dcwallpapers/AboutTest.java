/*
 * Runs the About screen and the drawer's social links through the activity as a user would, and
 * checks the offline notice. The helpers take the intents the app starts, register packages so the
 * links pick their app forms, and search the whole window for a text.
 */
package wallpapers.studio.com.dcwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import wallpapers.studio.com.dcwallpapers.fragments.MainPageFragment;

/** About, the social links and the offline notice. */
public class AboutTest extends AppTestBase {

    /**
     * Each call removes the intent it returns, so successive calls give the started activities in
     * the order they were started.
     */
    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Registers the package, with an enabled application entry, so the app's later lookups find it
     * installed.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.enabled = true;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    private boolean shows(String text) {
        ArrayList<View> found = new ArrayList<>();
        // Searches every view under the window's decor, matching any text that contains the given
        // one, ignoring case.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void aboutShowsTheVersionAndATapOnTheEmailOpensTheMailChooser() {
        launch();
        chooseInDrawer("About");
        TextView email = content().getView().findViewById(R.id.email);
        assertEquals("v.1.0.2", ((TextView) content().getView().findViewById(R.id.app_version)).getText().toString());

        email.performClick();
        // The email tap starts a chooser whose EXTRA_INTENT carries the SENDTO intent. The address
        // is the mailto URI's scheme-specific part and must equal the email string resource.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Choose an Email client: ", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals(activity.getString(R.string.email), mail.getData().getSchemeSpecificPart());
    }

    @Test
    public void socialLinksOpenTheWebPagesOrTheInstalledApps() {
        // With neither app installed, each link opens its web page in a VIEW intent. The content
        // stays the main page, so a link starts an activity without replacing the fragment.
        launch();
        chooseInDrawer("Instagram");
        assertEquals("https://www.instagram.com/sample_profile", nextStarted().getData().toString());
        chooseInDrawer("Facebook");
        Intent facebook = nextStarted();
        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        assertEquals("https://www.facebook.com/sample_profile", facebook.getData().toString());
        assertTrue(content() instanceof MainPageFragment);

        // Once both packages are installed, the same drawer items start the apps' own URI forms
        // instead of the web pages.
        install("com.instagram.android");
        install("com.facebook.katana");
        chooseInDrawer("Instagram");
        assertEquals("http://instagram.com/_u/sample_profile", nextStarted().getData().toString());
        chooseInDrawer("Facebook");
        assertEquals("fb://facewebmodal/f?href=https://www.facebook.com/sample_profile",
                nextStarted().getData().toString());
    }

    @Test
    public void offlineShowsTheNoticeAndFetchesNothing() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the app sees as no connection when it launches.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        launch();
        assertTrue(shows("No Connection Available"));

        // Even after a connected, available network is set again, the Heroes and Recents screens
        // chosen afterwards are expected to show no rows and no spinner.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED));
        chooseInDrawer("Heroes");
        // This uses a fixed sleep and one idle rather than waitUntil, because the expected outcome
        // is that no rows ever come. Any reply would have time to arrive and be handled before the
        // count is read.
        Thread.sleep(300);
        idle();
        assertEquals(0, list().getAdapter().getItemCount());
        assertTrue(!((SwipeRefreshLayout) content().getView()).isRefreshing());
        chooseInDrawer("Recents");
        Thread.sleep(300);
        idle();
        assertEquals(0, list().getAdapter().getItemCount());
    }
}
