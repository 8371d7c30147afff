package wallpapers.studio.com.dcwallpapers.binding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.github.abdularis.piv.VerticalScrollParallaxImageView;

public final class ThumbnailBindingImpl extends ThumbnailBinding {
  private static final ViewDataBinding.b sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(wallpapers.studio.com.dcwallpapers.R.id.img_thumbnail, 1);
  }

  private final ConstraintLayout rootLayout;

  /**
   * The count 2 covers the root ConstraintLayout in slot 0 and img_thumbnail in slot 1.
   */
  public ThumbnailBindingImpl(android.databinding.e bindingComponent, View root) {
    this(bindingComponent, root, a(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ThumbnailBindingImpl(android.databinding.e bindingComponent, View root, Object[] bindings) {
    // Slot 1 becomes imgThumbnail, while slot 0 is kept privately as rootLayout.
    super(bindingComponent, root
        , (VerticalScrollParallaxImageView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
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
