/*
 * Turns LinearLayoutManager into a centred carousel. attach installs it and a LinearSnapHelper on
 * a RecyclerView; the first layout pads the list by half the free space so the first and last
 * items can sit in the centre, then scrolls to the pending position. Each layout pass and scroll
 * step reports every child's offset from the centre to the ItemTransformer, and each time
 * scrolling goes idle the snap view becomes the selected item. attach must run before
 * setOnItemSelectedListener, because that method uses recyclerView and pendingPosition.
 */
package com.quarato.norvaren.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A carousel: every item can stop in the centre, a fling snaps to the nearest one, and the item
 * that settles in the centre is reported as selected.
 */
public class GalleryLayoutManager extends LinearLayoutManager {
    public RecyclerView recyclerView;
    public final LinearSnapHelper snapHelper = new LinearSnapHelper();
    public ItemTransformer itemTransformer;
    public OnItemSelectedListener onItemSelectedListener;
    /**
     * The position to centre on the first layout, and also the first position that
     * setOnItemSelectedListener reports.
     */
    public int pendingPosition;
    /**
     * The last position reported as selected; comparing against it lets repeated idle states on
     * the same item report only once.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;
    /**
     * Set after the one-time padding and initial scroll, so later layouts keep the user's scroll
     * position.
     */
    public boolean centred;

    public GalleryLayoutManager(int orientation) {
        // false is reverseLayout, so position 0 sits at the start.
        super(null, orientation, false);
    }

    /**
     * Lays the items of recyclerView out with this manager and centres initialPosition first.
     */
    public void attach(RecyclerView recyclerView, int initialPosition) {
        this.recyclerView = recyclerView;
        pendingPosition = initialPosition;
        recyclerView.setLayoutManager(this);
        // The snap helper makes flings stop with an item centred, and selectCentreItem later reads
        // that item through findSnapView.
        snapHelper.attachToRecyclerView(recyclerView);
    }

    public void setGalleryItemListener(ItemTransformer itemTransformer) {
        this.itemTransformer = itemTransformer;
    }

    /**
     * The listener hears at once of the item selected by attach (with a null view before the first
     * layout), then of each item that settles in the centre.
     */
    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
        selectedPosition = pendingPosition;
        onItemSelectedListener.onItemSelected(recyclerView, findViewByPosition(selectedPosition), selectedPosition);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // size is the extent along the scroll axis; it is zero before measuring, so centring waits
        // for a later pass.
        int size = getOrientation() == HORIZONTAL ? getWidth() : getHeight();
        // Runs once, and only when there are items and a measured size.
        if (!centred && state.getItemCount() > 0 && size > 0) {
            // Padding of half the free space lets the first and the last item reach the centre.
            View first = recycler.getViewForPosition(0);
            measureChildWithMargins(first, 0, 0);
            // The first item's size stands for all items; for example, a width of 1080 and an item
            // of 600 give a pad of 240, so an item that starts at 240 ends at 840, centred.
            int pad = (size - (getOrientation() == HORIZONTAL
                    ? getDecoratedMeasuredWidth(first) : getDecoratedMeasuredHeight(first))) / 2;
            // The measured view goes back to the recycler so that the normal layout below can
            // reuse it.
            recycler.recycleView(first);
            // Without this, items drawn in the padding strip would be clipped and the ends of the
            // carousel would look empty.
            recyclerView.setClipToPadding(false);
            if (getOrientation() == HORIZONTAL) {
                recyclerView.setPadding(pad, 0, pad, 0);
            } else {
                recyclerView.setPadding(0, pad, 0, pad);
            }
            // Offset 0 puts the item at the padded start, which the padding makes the centre.
            scrollToPositionWithOffset(pendingPosition, 0);
            centred = true;
        }
        // The regular linear layout runs on every pass, after the one-time centring.
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Transforming after every layout lets items look right before any scroll.
        transformItems();
        // before the first centring the items are not where they will settle
        if (centred && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            // Selecting after layout catches data changes that bring a new item to the centre
            // without a scroll.
            selectCentreItem();
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        // Runs after the base class has moved the children, so the offsets reflect their new
        // positions.
        transformItems();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        transformItems();
        return scrolled;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Selection waits for idle, so a fling reports only the item it stops on and not the ones
        // passed on the way.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            selectCentreItem();
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        View item = findViewByPosition(position);
        // Off-screen items have no view to measure, so the default smooth scroller brings them
        // into view.
        if (item == null) {
            super.smoothScrollToPosition(recyclerView, state, position);
            return;
        }
        // A visible item scrolls straight to the centre.
        int[] distance = snapHelper.calculateDistanceToFinalSnap(this, item);
        // distance holds x and y, and the axis that does not scroll gets 0, so one call serves
        // both orientations.
        recyclerView.smoothScrollBy(distance[0], distance[1]);
    }

    /** Focus does not move the carousel; only scrolling and taps do. */
    @Override
    public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, android.graphics.Rect rect,
                                                 boolean immediate, boolean focusedChildVisible) {
        return false;
    }

    private void selectCentreItem() {
        // findSnapView picks the child nearest the centre, or null when there are no children.
        View centre = snapHelper.findSnapView(this);
        if (centre == null) return;
        int position = getPosition(centre);
        // Only a change is reported, so going idle on the item already selected stays quiet.
        if (position != selectedPosition) {
            selectedPosition = position;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(recyclerView, centre, position);
            }
        }
    }

    private void transformItems() {
        if (itemTransformer == null) return;
        boolean horizontal = getOrientation() == HORIZONTAL;
        // The centre of the padded content area; for example, a width of 1080 with padding of 240
        // on each side gives (1080 + 240 - 240) / 2 = 540.
        float centre = horizontal ? (getWidth() + getPaddingLeft() - getPaddingRight()) / 2f
                : (getHeight() + getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // For example, an item 600 wide centred at 1140, with the centre at 540, gets a
            // fraction of 1; a zero size gives 0 instead of dividing by zero.
            float size = horizontal ? getDecoratedMeasuredWidth(child) : getDecoratedMeasuredHeight(child);
            float childCentre = horizontal ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
                    : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
            // -1 is one item before the centre, 0 the centre, 1 one item after it.
            itemTransformer.transformItem(this, child, size == 0 ? 0 : (childCentre - centre) / size);
        }
    }

    /**
     * Called for every attached child after each layout and each scroll step.
     */
    public interface ItemTransformer {
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }
}
