package wallpapers.studio.com.dcwallpapers.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves the same offset on every side of each cell, so the grid's gaps are even.
 */
public final class OffsetItemDecoration extends RecyclerView.ItemDecoration {

    private final int offset;

    public OffsetItemDecoration(Context context) {
        offset = Math.round(2 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(offset, offset, offset, offset);
    }
}
