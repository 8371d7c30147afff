/*
 * Callback the paging adapters call when scrolled to the last item.
 */
package wallpapers.studio.com.dcwallpapers.adapters;

public interface LoadMoreListener {
    void onLoadMore();
}
