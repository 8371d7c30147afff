/*
 * Creates the ad-backed picture list binding. mapBindings places the root and three views with ids
 * into a four-slot array, and the private constructor casts them into the inherited fields.
 * invalidateAll then marks the binding dirty and asks for a rebind. The root view is itself the
 * SwipeRefreshLayout, so no separate rootLayout field is kept.
 */
package wallpapers.studio.com.dcwallpapers.binding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.google.android.gms.ads.AdView;

public final class AdPicListBindingImpl extends AdPicListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(wallpapers.studio.com.dcwallpapers.R.id.pic_list, 1);
    sViewsWithIds.put(wallpapers.studio.com.dcwallpapers.R.id.empty_list_txt, 2);
    sViewsWithIds.put(wallpapers.studio.com.dcwallpapers.R.id.adView, 3);
  }

  public AdPicListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AdPicListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root view found by mapBindings, here the SwipeRefreshLayout. Slots 1 to 3
    // follow the numbers in sViewsWithIds, not the order of the constructor's parameters.
    super(bindingComponent, root
        , (AdView) bindings[3]
        , (AppCompatTextView) bindings[2]
        , (RecyclerView) bindings[1]
        , (SwipeRefreshLayout) bindings[0]
        );
    this.swipeRefresh.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Setting 0x1 makes hasPendingBindings report true until executeBindings resets the flags
        // to 0.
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
