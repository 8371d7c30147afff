/*
 * Holds typed references to one category item: its RelativeLayout root, a parallax image from the
 * piv library and a name text. The root is one of the public fields, so callers can reach it
 * directly.
 */
package wallpapers.studio.com.dcwallpapers.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.abdularis.piv.VerticalScrollParallaxImageView;

public abstract class ImageCategoryBinding extends ViewDataBinding {
  public final AppCompatTextView categoryName;
  public final VerticalScrollParallaxImageView image;
  public final RelativeLayout rootLayout;
  protected ImageCategoryBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      RelativeLayout rootLayout, AppCompatTextView categoryName,
      VerticalScrollParallaxImageView image) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.categoryName = categoryName;
    this.image = image;
  }
}
