/*
 * Declares requests a fragment can send to its host. Each default does nothing, so an implementer
 * overrides only the calls it handles.
 */
package wallpapers.studio.com.dcwallpapers.callback;

import android.support.v4.app.Fragment;

public interface FragmentCallbacks {
    default void addFragment(Fragment fragment) {
    }
    default void addFullScreenFragment(Fragment fragment) {
    }
    default void setTitle(String title) {
    }
    default void search(String query) {
    }
    default void reloadFavorites() {
    }
    default void lockDrawer(boolean lock) {

    }
    default void clearSearchFocus(){}
}
