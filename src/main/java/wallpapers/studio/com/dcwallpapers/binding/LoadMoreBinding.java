/*
 * Holds a single ProgressBar from the load-more layout, assigned once by the constructor with no
 * observable fields registered.
 */
package wallpapers.studio.com.dcwallpapers.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ProgressBar;

public abstract class LoadMoreBinding extends ViewDataBinding {
  public final ProgressBar loadMoreBar;
  protected LoadMoreBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      ProgressBar loadMoreBar) {
    super(_bindingComponent, _root, 0);
    this.loadMoreBar = loadMoreBar;
  }
}
