/*
 * Maps layout resource ids to binding classes for eleven layouts. A static table turns each layout
 * id into a local number from 1 to 11. getDataBinder switches on that number, checks the root
 * view's tag against the expected "layout/<name>_0" and builds the matching binding. getLayoutId
 * goes the other way, from tag to layout id, and collectDependencies adds the mapper of the base
 * adapters library.
 */
package wallpapers.studio.com.dcwallpapers;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import wallpapers.studio.com.dcwallpapers.binding.AboutBindingImpl;
import wallpapers.studio.com.dcwallpapers.binding.AdPicListBindingImpl;
import wallpapers.studio.com.dcwallpapers.binding.AppBarBindingImpl;
import wallpapers.studio.com.dcwallpapers.binding.CategoriesBindingImpl;
import wallpapers.studio.com.dcwallpapers.binding.FullImageBindingImpl;
import wallpapers.studio.com.dcwallpapers.binding.ImageCategoryBindingImpl;
import wallpapers.studio.com.dcwallpapers.binding.LoadMoreBindingImpl;
import wallpapers.studio.com.dcwallpapers.binding.MainDrawerBindingImpl;
import wallpapers.studio.com.dcwallpapers.binding.PhotoBindingImpl;
import wallpapers.studio.com.dcwallpapers.binding.PicListBindingImpl;
import wallpapers.studio.com.dcwallpapers.binding.ThumbnailBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The initial capacity of 11 matches the entries put below. Any layout that is not listed reads
   * back as the default 0.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(11);

  static {
    // Numbering starts at 1 because 0 is what a missing key returns, so 0 can only mean an unknown
    // layout.
    LAYOUT_IDS.put(R.layout.activity_main, 1);
    LAYOUT_IDS.put(R.layout.app_bar_main, 2);
    LAYOUT_IDS.put(R.layout.category_item_layout, 3);
    LAYOUT_IDS.put(R.layout.fragment_about, 4);
    LAYOUT_IDS.put(R.layout.fragment_categories, 5);
    LAYOUT_IDS.put(R.layout.fragment_favorites, 6);
    LAYOUT_IDS.put(R.layout.fragment_main_page, 7);
    LAYOUT_IDS.put(R.layout.fragment_test, 8);
    LAYOUT_IDS.put(R.layout.fragment_wallpaper, 9);
    LAYOUT_IDS.put(R.layout.progressbar, 10);
    LAYOUT_IDS.put(R.layout.wallpapers_layout, 11);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, R.layout.progressbar gives 10, while an unlisted layout gives 0, which skips
    // the tag checks and falls through to the null return.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A listed layout whose root has no tag is an error, not an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the _0 tag is accepted. Any other tag on a listed layout throws with the received
          // value in the message.
          if ("layout/activity_main_0".equals(tag)) {
            return new MainDrawerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/app_bar_main_0".equals(tag)) {
            return new AppBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/category_item_layout_0".equals(tag)) {
            return new ImageCategoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for category_item_layout is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new AboutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_categories_0".equals(tag)) {
            return new CategoriesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_categories is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_favorites_0".equals(tag)) {
            return new PicListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_main_page_0".equals(tag)) {
            return new AdPicListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_page is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_test_0".equals(tag)) {
            return new PhotoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_wallpaper_0".equals(tag)) {
            return new FullImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallpaper is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/progressbar_0".equals(tag)) {
            return new LoadMoreBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for progressbar is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/wallpapers_layout_0".equals(tag)) {
            return new ThumbnailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wallpapers_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Handles a layout inflated as several root views. A null or empty array gives null at once.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // For a listed layout only the first view's tag is checked. No binding is built on this path,
    // so even a tagged array returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A root's tag "layout/<name>_0" names its layout; 0 for any other tag.
    switch (String.valueOf(tag)) {
      case "layout/activity_main_0": return R.layout.activity_main;
      case "layout/app_bar_main_0": return R.layout.app_bar_main;
      case "layout/category_item_layout_0": return R.layout.category_item_layout;
      case "layout/fragment_about_0": return R.layout.fragment_about;
      case "layout/fragment_categories_0": return R.layout.fragment_categories;
      case "layout/fragment_favorites_0": return R.layout.fragment_favorites;
      case "layout/fragment_main_page_0": return R.layout.fragment_main_page;
      case "layout/fragment_test_0": return R.layout.fragment_test;
      case "layout/fragment_wallpaper_0": return R.layout.fragment_wallpaper;
      case "layout/progressbar_0": return R.layout.progressbar;
      case "layout/wallpapers_layout_0": return R.layout.wallpapers_layout;
      default: return 0;
    }
  }

  @Override
  public String convertBrIdToString(int id) {
    // The layouts declare no variables, so there are no BR ids to name.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
      ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
      // Lists the mapper of the data binding base adapters library as a dependency, so it is
      // consulted along with this one.
      result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
      return result;
  }
}
