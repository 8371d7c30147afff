/*
 * Creates the photo screen binding. mapBindings walks the tree rooted at a RelativeLayout and
 * fills an eight-slot array. The private constructor casts seven of the slots into the base fields
 * and keeps slot 0 as the private root, then stores this binding on the root and marks it dirty.
 * As the layout has no variables or observed fields, setVariable returns false for every id and
 * executeBindings only clears the flag.
 */
package wallpapers.studio.com.dcwallpapers.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public final class PhotoBindingImpl extends PhotoBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots run from 1 to 7 in this order, and the constructor casts by these numbers, so
    // renumbering an entry means updating its cast too.
    sViewsWithIds.put(wallpapers.studio.com.dcwallpapers.R.id.recyclerView, 1);
    sViewsWithIds.put(wallpapers.studio.com.dcwallpapers.R.id.action_fav, 2);
    sViewsWithIds.put(wallpapers.studio.com.dcwallpapers.R.id.photo_title, 3);
    sViewsWithIds.put(wallpapers.studio.com.dcwallpapers.R.id.fab_menu, 4);
    sViewsWithIds.put(wallpapers.studio.com.dcwallpapers.R.id.save_image, 5);
    sViewsWithIds.put(wallpapers.studio.com.dcwallpapers.R.id.set_as_wallpaper, 6);
    sViewsWithIds.put(wallpapers.studio.com.dcwallpapers.R.id.share, 7);
  }

  private final RelativeLayout rootLayout;

  public PhotoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
    // The count 8 is the root plus seven views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private PhotoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor takes the views in alphabetical order of field name, so the slots are
    // read out of order: 2, 4, 3, 1, 5, 6, 7.
    super(bindingComponent, root
        , (AppCompatImageView) bindings[2]
        , (FloatingActionMenu) bindings[4]
        , (AppCompatTextView) bindings[3]
        , (RecyclerView) bindings[1]
        , (FloatingActionButton) bindings[5]
        , (FloatingActionButton) bindings[6]
        , (FloatingActionButton) bindings[7]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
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
