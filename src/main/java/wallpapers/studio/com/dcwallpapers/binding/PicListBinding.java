/*
 * Holds typed references to a picture list screen: a SwipeRefreshLayout, a RecyclerView and an
 * empty-list text. It has the same shape as AdPicListBinding but without the AdView. The fields
 * are set once through the constructor.
 */
package wallpapers.studio.com.dcwallpapers.binding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class PicListBinding extends ViewDataBinding {
  public final AppCompatTextView emptyList;
  public final RecyclerView picList;
  public final SwipeRefreshLayout swipeRefresh;
  protected PicListBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      AppCompatTextView emptyList, RecyclerView picList, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, 0);
    this.emptyList = emptyList;
    this.picList = picList;
    this.swipeRefresh = swipeRefresh;
  }
}
