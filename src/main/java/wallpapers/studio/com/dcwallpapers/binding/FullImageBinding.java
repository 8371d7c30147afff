/*
 * Holds the single full-size image view, assigned once by the constructor with no observable
 * fields registered.
 */
package wallpapers.studio.com.dcwallpapers.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

public abstract class FullImageBinding extends ViewDataBinding {
  public final AppCompatImageView imgFull;
  protected FullImageBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      AppCompatImageView imgFull) {
    super(_bindingComponent, _root, 0);
    this.imgFull = imgFull;
  }
}
