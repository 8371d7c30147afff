/*
 * Creates the app bar binding from an inflated view tree whose root is a RelativeLayout.
 * mapBindings gathers the root and three views into a four-slot array, and the private constructor
 * casts them into the base fields and keeps the root privately. invalidateAll then asks for a
 * rebind, which only resets the dirty flag. MainDrawerBindingImpl holds an AppBarBinding for its
 * included app_bar_main layout and forwards invalidation, pending checks and execution to it.
 */
package wallpapers.studio.com.dcwallpapers.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public final class AppBarBindingImpl extends AppBarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The app bar takes slot 1, the toolbar slot 2 and the fragment container slot 3, and the
    // constructor's casts rely on these numbers.
    sViewsWithIds.put(wallpapers.studio.com.dcwallpapers.R.id.appbar, 1);
    sViewsWithIds.put(wallpapers.studio.com.dcwallpapers.R.id.toolbar, 2);
    sViewsWithIds.put(wallpapers.studio.com.dcwallpapers.R.id.fragment_container, 3);
  }

  private final RelativeLayout rootLayout;

  public AppBarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AppBarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (AppBarLayout) bindings[1]
        , (FrameLayout) bindings[3]
        , (Toolbar) bindings[2]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // The root's layout tag is cleared before setRootTag stores this binding on it.
    this.rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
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
