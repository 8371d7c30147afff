package wallpapers.studio.com.dcwallpapers.binding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

public final class CategoriesBindingImpl extends CategoriesBinding {
  private static final ViewDataBinding.b sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(wallpapers.studio.com.dcwallpapers.R.id.categories, 1);
  }

  /**
   * The count 2 covers the root in slot 0 and categories in slot 1.
   */
  public CategoriesBindingImpl(android.databinding.e bindingComponent, View root) {
    this(bindingComponent, root, a(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private CategoriesBindingImpl(android.databinding.e bindingComponent, View root, Object[] bindings) {
    // Slot 0 is passed as swipeRefresh, so the root view is also a public field here.
    super(bindingComponent, root
        , (RecyclerView) bindings[1]
        , (SwipeRefreshLayout) bindings[0]
        );
    this.swipeRefresh.setTag(null);

    a(root);
    c();
  }

  @Override
  public final void c() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    e();
  }

  @Override
  public final boolean d() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void b() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
