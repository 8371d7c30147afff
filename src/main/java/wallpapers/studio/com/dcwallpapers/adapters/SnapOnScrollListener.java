/*
 * Tracks which item a PagerSnapHelper-driven RecyclerView has settled on and tells the listener
 * each time that position changes. Depending on Behavior, the check runs on every scroll step or
 * only when scrolling comes to rest. Each check asks the snap helper for its current snap view and
 * maps it to an adapter position. A position is reported only when it differs from the last one
 * reported.
 */
package wallpapers.studio.com.dcwallpapers.adapters;

import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;

public final class SnapOnScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Starts at RecyclerView.NO_POSITION, so an initial "no snap view" result is not reported.
     */
    private int lastSnapPosition = RecyclerView.NO_POSITION;

    private PagerSnapHelper snapHelper;

    private Behavior behavior;

    private OnSnapPositionListener listener;

    public SnapOnScrollListener(PagerSnapHelper snapHelper, OnSnapPositionListener listener, Behavior behavior) {
        this.snapHelper = snapHelper;
        this.listener = listener;
        this.behavior = behavior;
    }

    /**
     * Gives NO_POSITION when there is no layout manager or the helper finds no view to snap to.
     */
    private static int findSnapPosition(RecyclerView recyclerView, SnapHelper snapHelper) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return RecyclerView.NO_POSITION;
        }
        View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView == null) {
            return RecyclerView.NO_POSITION;
        }
        return layoutManager.getPosition(snapView);
    }

    private void notifySnapPosition(RecyclerView recyclerView) {
        int snapPosition = findSnapPosition(recyclerView, this.snapHelper);
        // Duplicates are dropped, but a change from a real position to NO_POSITION is still
        // reported.
        if (lastSnapPosition != snapPosition) {
            listener.onSnapPositionChanged(snapPosition);
            lastSnapPosition = snapPosition;
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // In idle mode a fling reports at most once, after it settles, rather than on each frame.
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE
                && newState == RecyclerView.SCROLL_STATE_IDLE) {
            notifySnapPosition(recyclerView);
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Scroll mode can report positions mid-drag as the snap view changes.
        if (behavior == Behavior.NOTIFY_ON_SCROLL) {
            notifySnapPosition(recyclerView);
        }
    }

    public enum Behavior {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }

}
