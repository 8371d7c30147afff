/*
 * Creates the categories binding. mapBindings fills a two-slot array with the root
 * SwipeRefreshLayout at slot 0 and the RecyclerView at slot 1. The private constructor casts them
 * into the base fields, tags the root with this binding and marks it dirty. With no variables or
 * observed fields, executeBindings only clears the dirty flag.
 */
package wallpapers.studio.com.dcwallpapers.binding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

public final class CategoriesBindingImpl extends CategoriesBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(wallpapers.studio.com.dcwallpapers.R.id.categories, 1);
  }

  public CategoriesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
    // Passing 2 sizes the array for the root plus the single view with an id, so adding a view to
    // sViewsWithIds means raising this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private CategoriesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (RecyclerView) bindings[1]
        , (SwipeRefreshLayout) bindings[0]
        );
    this.swipeRefresh.setTag(null);

    setRootTag(root);
    // Called last, so the rebind is requested only after the fields and tags are set.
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
