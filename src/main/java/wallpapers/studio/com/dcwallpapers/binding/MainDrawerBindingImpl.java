/*
 * Creates the drawer binding and keeps it in step with the included app bar binding. mapBindings
 * uses sIncludes to bind the app_bar_main layout into slot 1. invalidateAll, hasPendingBindings
 * and executeBindings each forward to that child binding. The root DrawerLayout sits at slot 0,
 * the fragment_container_full FrameLayout at slot 2 and the NavigationView at slot 3.
 */
package wallpapers.studio.com.dcwallpapers.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public final class MainDrawerBindingImpl extends MainDrawerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sizes the include tables for all four slots. Only index 0, the root, has includes, and it
    // lists one layout bound to slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    String[] _includes0 = {"app_bar_main"};
    int[] _includeIds0 = {1};
    int[] _includeLayouts0 = {wallpapers.studio.com.dcwallpapers.R.layout.app_bar_main};
    sIncludes.layouts[0] = _includes0;
    sIncludes.indexes[0] = _includeIds0;
    sIncludes.layoutIds[0] = _includeLayouts0;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(wallpapers.studio.com.dcwallpapers.R.id.fragment_container_full, 2);
    sViewsWithIds.put(wallpapers.studio.com.dcwallpapers.R.id.nav_view, 3);
  }

  public MainDrawerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private MainDrawerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // appBar must be non-null here, because invalidateAll() and hasPendingBindings() call it without
    // the null check used in the base constructor.
    super(bindingComponent, root
        , (AppBarBinding) bindings[1]
        , (DrawerLayout) bindings[0]
        , (FrameLayout) bindings[2]
        , (NavigationView) bindings[3]
        );
    this.drawerLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is used here rather than 0x1, and any non-zero value still counts as pending.
        mDirtyFlags = 0x2L;
    }
    appBar.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A clean drawer still reports pending work while the included app bar has pending bindings.
    if (appBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the app bar's pending bindings as part of this binding's execution.
    executeBindingsOn(appBar);
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // the layout declares no variables
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // the layout observes no fields
    return false;
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
