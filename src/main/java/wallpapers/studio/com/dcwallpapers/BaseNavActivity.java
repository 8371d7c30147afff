/*
 * Enables vector drawables from resources for AppCompat when the class loads. It also swaps the
 * fragment in fragment_container after popping one back-stack entry, so the new screen takes the
 * old one's place rather than stacking on it.
 */
package wallpapers.studio.com.dcwallpapers;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;

public abstract class BaseNavActivity extends AppCompatActivity {

  static {
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
  }

  final void replaceFragment(Fragment fragment) {
    getSupportFragmentManager().popBackStack();
    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
  }
}
