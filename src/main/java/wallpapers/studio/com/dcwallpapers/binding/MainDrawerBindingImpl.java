package wallpapers.studio.com.dcwallpapers.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

/**
 * This layout has one include. Slot 1 holds the included app bar binding, and slots 2 and 3 hold
 * the views registered below.
 */
public final class MainDrawerBindingImpl extends MainDrawerBinding {
  private static final ViewDataBinding.b sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.b(4);
    String[] _includes0 = {"app_bar_main"};
    int[] _includeIds0 = {1};
    int[] _includeLayouts0 = {wallpapers.studio.com.dcwallpapers.R.layout.app_bar_main};
    sIncludes.a[0] = _includes0;
    sIncludes.b[0] = _includeIds0;
    sIncludes.c[0] = _includeLayouts0;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(wallpapers.studio.com.dcwallpapers.R.id.fragment_container_full, 2);
    sViewsWithIds.put(wallpapers.studio.com.dcwallpapers.R.id.nav_view, 3);
  }

  public MainDrawerBindingImpl(android.databinding.e bindingComponent, View root) {
    // The count 4 covers slots 0 to 3, and slot 0 is cast to the root DrawerLayout.
    this(bindingComponent, root, a(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private MainDrawerBindingImpl(android.databinding.e bindingComponent, View root, Object[] bindings) {
    // appBar must be non-null here, because c() and d() call it without the null check used in the
    // base constructor.
    super(bindingComponent, root
        , (AppBarBinding) bindings[1]
        , (DrawerLayout) bindings[0]
        , (FrameLayout) bindings[2]
        , (NavigationView) bindings[3]
        );
    this.drawerLayout.setTag(null);

    a(root);
    c();
  }

  @Override
  public final void c() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    appBar.c();
    e();
  }

  @Override
  public final boolean d() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (appBar.d()) {
        return true;
    }
    return false;
  }

  @Override
  public final void b() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    a(appBar);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
