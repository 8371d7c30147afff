package wallpapers.studio.com.dcwallpapers.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.abdularis.piv.VerticalScrollParallaxImageView;

public final class ImageCategoryBindingImpl extends ImageCategoryBinding {
  private static final ViewDataBinding.b sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(wallpapers.studio.com.dcwallpapers.R.id.img, 1);
    sViewsWithIds.put(wallpapers.studio.com.dcwallpapers.R.id.category_name, 2);
  }

  /**
   * The count 3 covers the root in slot 0 plus img and category_name in slots 1 and 2.
   */
  public ImageCategoryBindingImpl(android.databinding.e bindingComponent, View root) {
    this(bindingComponent, root, a(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ImageCategoryBindingImpl(android.databinding.e bindingComponent, View root, Object[] bindings) {
    // The constructor wants categoryName before image, so slot 2 is passed ahead of slot 1.
    super(bindingComponent, root
        , (RelativeLayout) bindings[0]
        , (AppCompatTextView) bindings[2]
        , (VerticalScrollParallaxImageView) bindings[1]
        );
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
