/*
 * Holds typed references to a picture list screen's views: a SwipeRefreshLayout, a RecyclerView,
 * an empty-list text and an AdView. All four are set once in the constructor.
 */
package wallpapers.studio.com.dcwallpapers.binding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.ads.AdView;

public abstract class AdPicListBinding extends ViewDataBinding {
  public final AdView adView;
  public final AppCompatTextView emptyListTxt;
  public final RecyclerView picList;
  public final SwipeRefreshLayout swipeRefresh;
  protected AdPicListBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      AdView adView, AppCompatTextView emptyListTxt, RecyclerView picList,
      SwipeRefreshLayout swipeRefresh) {
    // Passes 0 local fields because no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.adView = adView;
    this.emptyListTxt = emptyListTxt;
    this.picList = picList;
    this.swipeRefresh = swipeRefresh;
  }
}
