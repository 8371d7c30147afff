/*
 * Holds typed references to the drawer screen: a DrawerLayout, a NavigationView, a FrameLayout
 * container and the binding of the included app bar layout. Passing 1 as the third argument
 * reserves one local field slot.
 */
package wallpapers.studio.com.dcwallpapers.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;

public abstract class MainDrawerBinding extends ViewDataBinding {
  public final AppBarBinding appBar;
  public final DrawerLayout drawerLayout;
  public final FrameLayout fragmentContainer;
  public final NavigationView navView;
  protected MainDrawerBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      AppBarBinding appBar, DrawerLayout drawerLayout, FrameLayout fragmentContainer,
      NavigationView navView) {
    super(_bindingComponent, _root, 1);
    this.appBar = appBar;
    // The null check lets the base constructor accept a missing app bar binding without failing.
    if (this.appBar != null) {
      // the included app bar binding points back to this binding
      setContainedBinding(this.appBar);
    }
    this.drawerLayout = drawerLayout;
    this.fragmentContainer = fragmentContainer;
    this.navView = navView;
  }
}
