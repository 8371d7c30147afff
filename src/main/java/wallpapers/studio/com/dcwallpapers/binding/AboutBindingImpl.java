/*
 * Builds the about-screen binding from an inflated view tree. The public constructor has
 * mapBindings collect the views into a five-slot array, and the private one casts those slots into
 * the base-class fields. It then stores this binding on the root and marks it dirty, which asks
 * for a rebind. Because the layout has no variables or watched fields, a rebind only clears the
 * dirty flag.
 */
package wallpapers.studio.com.dcwallpapers.binding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

public final class AboutBindingImpl extends AboutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is left for the root view, so
    // the four ids take slots 1 to 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(wallpapers.studio.com.dcwallpapers.R.id.img, 1);
    sViewsWithIds.put(wallpapers.studio.com.dcwallpapers.R.id.app_version, 2);
    sViewsWithIds.put(wallpapers.studio.com.dcwallpapers.R.id.text, 3);
    sViewsWithIds.put(wallpapers.studio.com.dcwallpapers.R.id.email, 4);
  }

  private final ConstraintLayout rootLayout;

  public AboutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
    // The count 5 must be one more than the highest slot in sViewsWithIds, or the array would be
    // too short to hold slot 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AboutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[4]
        , (AppCompatImageView) bindings[1]
        , (NestedScrollView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root's layout tag is cleared before setRootTag stores this binding on the root view.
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
