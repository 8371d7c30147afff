package wallpapers.studio.com.dcwallpapers.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

public final class FullImageBindingImpl extends FullImageBinding {
  private static final ViewDataBinding.b sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(wallpapers.studio.com.dcwallpapers.R.id.img_full, 1);
  }

  private final RelativeLayout rootLayout;

  /**
   * The count 2 covers the root RelativeLayout in slot 0 and img_full in slot 1.
   */
  public FullImageBindingImpl(android.databinding.e bindingComponent, View root) {
    this(bindingComponent, root, a(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FullImageBindingImpl(android.databinding.e bindingComponent, View root, Object[] bindings) {
    // Slot 1 becomes imgFull, while slot 0 is kept privately as rootLayout.
    super(bindingComponent, root
        , (AppCompatImageView) bindings[1]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);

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
