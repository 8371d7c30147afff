/*
 * Holds typed references to an AppBarLayout, its Toolbar and a FrameLayout used as a fragment
 * container. The constructor fills them once, and they are never reassigned since the fields are
 * final.
 */
package wallpapers.studio.com.dcwallpapers.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

public abstract class AppBarBinding extends ViewDataBinding {
  public final AppBarLayout appBar;
  public final FrameLayout fragmentContainer;
  public final Toolbar toolbar;
  protected AppBarBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      AppBarLayout appBar, FrameLayout fragmentContainer, Toolbar toolbar) {
    super(_bindingComponent, _root, 0);
    this.appBar = appBar;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }
}
