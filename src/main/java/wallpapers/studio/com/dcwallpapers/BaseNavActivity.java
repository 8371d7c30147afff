package wallpapers.studio.com.dcwallpapers;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;

public abstract class BaseNavActivity extends AppCompatActivity {

  static {
    // Runs once, when the class loads, before any subclass instance is created.
    AppCompatDelegate.l();
  }

  final void replaceFragment(Fragment fragment) {
    d().c();
    d().a().b().a(fragment).e();
  }
}
