/*
 * Holds typed references to the about screen's views: an app version text, an email text, an image
 * and a NestedScrollView. Each reference is passed in once through the constructor and never
 * reassigned.
 */
package wallpapers.studio.com.dcwallpapers.binding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

public abstract class AboutBinding extends ViewDataBinding {
  public final AppCompatTextView appVersion;
  public final AppCompatTextView email;
  public final AppCompatImageView img;
  public final NestedScrollView text;
  protected AboutBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      AppCompatTextView appVersion, AppCompatTextView email, AppCompatImageView img,
      NestedScrollView text) {
    // Passes 0 local fields, since nothing in this layout is watched for changes.
    super(_bindingComponent, _root, 0);
    this.appVersion = appVersion;
    this.email = email;
    this.img = img;
    this.text = text;
  }
}
