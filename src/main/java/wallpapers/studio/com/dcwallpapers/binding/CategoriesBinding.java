/*
 * Holds typed references to the categories screen's views, a RecyclerView and its
 * SwipeRefreshLayout. Both are set once through the constructor, with no observable fields
 * registered.
 */
package wallpapers.studio.com.dcwallpapers.binding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class CategoriesBinding extends ViewDataBinding {
  public final RecyclerView categories;
  public final SwipeRefreshLayout swipeRefresh;
  protected CategoriesBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      RecyclerView categories, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, 0);
    this.categories = categories;
    this.swipeRefresh = swipeRefresh;
  }
}
