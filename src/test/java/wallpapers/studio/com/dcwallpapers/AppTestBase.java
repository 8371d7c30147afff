package wallpapers.studio.com.dcwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import apistandin.ApiStandIn;

/**
 * Drives MainActivity as a person does, against the API stand-in on the port that the build's
 * wallpapers.api.url names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestBase.TextToast.class)
public abstract class AppTestBase {

    /**
     * A text toast with its view, as the framework makes one for an app that targets SDK 28
     * (Robolectric's own toast has none).
     */
    @Implements(Toast.class)
    public static class TextToast extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            Toast toast = ShadowToast.makeText(context, text, duration);
            toast.setView(new TextView(context));
            return toast;
        }
    }

    static final int PORT = URI.create(System.getProperty("wallpapers.api.url")).getPort();
    private static HttpServer api;

    protected MainActivity activity;

    @Before
    public void startApi() throws IOException {
        synchronized (AppTestBase.class) {
            if (api == null) {
                api = ApiStandIn.start(PORT);
            }
        }
        MainActivity.reloadRequired = false;
    }

    @After
    public void tearDownGlide() {
        Glide.tearDown();
    }

    /** Stops the stand-in, so requests fail until the next test starts it again. */
    static synchronized void stopApi() {
        if (api != null) {
            api.stop(0);
            api = null;
        }
    }

    /** Stops the stand-in and answers every request on its port with 500; the caller stops it. */
    static HttpServer failingApi() throws IOException {
        stopApi();
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        return failing;
    }

    MainActivity launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, waiting for the stand-in's replies. */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets time pass on the main looper's clock, running what falls due. */
    static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Draws frames until the drawer's slide has settled (Robolectric never draws by itself). */
    void settleDrawer() {
        View decor = activity.getWindow().getDecorView();
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 40; frame++) {
            advance(16);
            decor.draw(canvas);
        }
    }

    Fragment content() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    String title() {
        return String.valueOf(((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
    }

    /** The list shown in the content area (the grid, or a category list). */
    RecyclerView list() {
        View root = content().getView();
        View grid = root.findViewById(R.id.pic_list);
        return (RecyclerView) (grid != null ? grid : root.findViewById(R.id.categories));
    }

    /** Waits until the shown list has this many rows. */
    RecyclerView waitForRows(int rows) {
        waitUntil(() -> list().getAdapter() != null && list().getAdapter().getItemCount() == rows);
        return list();
    }

    /** Scrolls the shown list to its top and back to its last row, which asks for the next page. */
    void scrollToEnd() {
        list().scrollToPosition(0);
        idle();
        list().scrollToPosition(list().getAdapter().getItemCount() - 1);
        idle();
    }

    /** Scrolls to the end while no page can come: the list keeps its rows, and no loading row. */
    void loadMoreFails(int rows) {
        scrollToEnd();
        waitUntil(() -> !((SwipeRefreshLayout) content().getView()).isRefreshing());
        assertEquals(rows, list().getAdapter().getItemCount());
    }

    /** The same with no connection, which comes back after. */
    void loadMoreFailsOffline(int rows) {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        loadMoreFails(rows);
        shadowOf(connectivity).setActiveNetworkInfo(network);
    }

    /** Clicks a drawer item through its item view, as a tap does. */
    void chooseInDrawer(String title) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        ArrayList<View> found = new ArrayList<>();
        nav.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        View item = found.get(0);
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        idle();
    }

    /** Lays the list out and taps its row at position. */
    void tapRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 480);
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }
}
