/*
 * Creates the category item binding. mapBindings gathers the root and two views with ids into a
 * three-slot array. The private constructor casts them into the base fields, tags the root with
 * this binding and marks it dirty. executeBindings has nothing to bind, so it only clears the
 * flag.
 */
package wallpapers.studio.com.dcwallpapers.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.abdularis.piv.VerticalScrollParallaxImageView;

public final class ImageCategoryBindingImpl extends ImageCategoryBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(wallpapers.studio.com.dcwallpapers.R.id.img, 1);
    sViewsWithIds.put(wallpapers.studio.com.dcwallpapers.R.id.category_name, 2);
  }

  public ImageCategoryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ImageCategoryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the base constructor's order with the root first, which differs from
    // the slot order: root at slot 0, name at slot 2, image at slot 1.
    super(bindingComponent, root
        , (RelativeLayout) bindings[0]
        , (AppCompatTextView) bindings[2]
        , (VerticalScrollParallaxImageView) bindings[1]
        );
    // rootLayout is already assigned by the base constructor, so the tag is cleared through the
    // inherited field.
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
