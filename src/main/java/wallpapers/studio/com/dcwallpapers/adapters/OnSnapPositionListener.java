/*
 * Receives the position a snapping RecyclerView settles on.
 */
package wallpapers.studio.com.dcwallpapers.adapters;

public interface OnSnapPositionListener {
    void onSnapPositionChanged(int position);
}
