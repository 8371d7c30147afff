/*
 * Holds typed references to the photo screen's views: a RecyclerView, a favourite action image, a
 * title text and a FloatingActionMenu. It also holds three FloatingActionButtons from the clans
 * fab library, named for saving, setting as wallpaper and sharing. Each reference is set once by
 * the constructor, and the layout registers no observable fields.
 */
package wallpapers.studio.com.dcwallpapers.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public abstract class PhotoBinding extends ViewDataBinding {
  public final AppCompatImageView actionFav;
  public final FloatingActionMenu fabMenu;
  public final AppCompatTextView photoTitle;
  public final RecyclerView recyclerView;
  public final FloatingActionButton saveImage;
  public final FloatingActionButton setAsWallpaper;
  public final FloatingActionButton share;
  protected PhotoBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      AppCompatImageView actionFav, FloatingActionMenu fabMenu, AppCompatTextView photoTitle,
      RecyclerView recyclerView, FloatingActionButton saveImage,
      FloatingActionButton setAsWallpaper, FloatingActionButton share) {
    super(_bindingComponent, _root, 0);
    this.actionFav = actionFav;
    this.fabMenu = fabMenu;
    this.photoTitle = photoTitle;
    this.recyclerView = recyclerView;
    this.saveImage = saveImage;
    this.setAsWallpaper = setAsWallpaper;
    this.share = share;
  }
}
