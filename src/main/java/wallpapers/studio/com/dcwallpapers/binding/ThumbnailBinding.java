/*
 * Holds the single parallax thumbnail image from the piv library, assigned once by the constructor
 * with no observable fields registered.
 */
package wallpapers.studio.com.dcwallpapers.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.github.abdularis.piv.VerticalScrollParallaxImageView;

public abstract class ThumbnailBinding extends ViewDataBinding {
  public final VerticalScrollParallaxImageView imgThumbnail;
  protected ThumbnailBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      VerticalScrollParallaxImageView imgThumbnail) {
    super(_bindingComponent, _root, 0);
    this.imgThumbnail = imgThumbnail;
  }
}
