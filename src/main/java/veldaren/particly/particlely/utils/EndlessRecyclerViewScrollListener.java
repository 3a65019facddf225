/*
 * Scroll listener that decides on every scroll callback whether to ask for another page. It keeps
 * three pieces of state: the page number, the item count last seen, and whether a request is
 * outstanding. onScrolled compares the adapter's item count and the furthest visible position
 * against that state. Subclasses fetch in onLoadMore and add items, and the larger count clears
 * the outstanding flag on a later scroll.
 */
package veldaren.particly.particlely.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Endless paging for a StaggeredGridLayoutManager list: onLoadMore is called when the last visible
 * item comes within VISIBLE_THRESHOLD rows of the end, once per page. The next call waits until the
 * item count has grown; a list that shrinks (cleared and reloaded) starts over at page 1.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Rows left below the last visible item when the next page is asked for.
     */
    private static final int VISIBLE_THRESHOLD = 5;

    private final StaggeredGridLayoutManager layoutManager;
    private final int visibleThreshold;
    /**
     * The last page asked for or loaded; page 1 is the first page, loaded by the screen itself.
     */
    private int currentPage = 1;
    private int previousTotalItemCount = 0;
    /**
     * True while waiting for the item count to grow after a page was asked for.
     */
    private boolean loading = true;

    public EndlessRecyclerViewScrollListener(StaggeredGridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        // The threshold counts items, not rows. With 2 spans it is 10, so at 20 items the next
        // page is asked for once the last visible position reaches 11.
        this.visibleThreshold = VISIBLE_THRESHOLD * layoutManager.getSpanCount();
    }

    @Override
    public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        // Passing null makes the manager allocate an array with one position per span.
        int lastVisibleItemPosition = getLastVisibleItem(layoutManager.findLastVisibleItemPositions(null));

        // The list got shorter: it was cleared and reloaded, so paging starts over.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 1;
            previousTotalItemCount = totalItemCount;
            // An empty list waits for items again; a shorter non-empty list may ask for page 2 in
            // this same call.
            loading = totalItemCount == 0;
        }
        // The page asked for has arrived.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        if (!loading && totalItemCount > 0 && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++;
            loading = true;
            // loading is set before the callback, so scrolls during the fetch ask for nothing
            // until the count grows.
            onLoadMore(currentPage, totalItemCount);
        }
    }

    /**
     * The largest of the spans' last visible positions (-1 when nothing is shown).
     */
    private int getLastVisibleItem(int[] lastVisibleItemPositions) {
        int maxSize = -1;
        for (int position : lastVisibleItemPositions) {
            if (position > maxSize) {
                maxSize = position;
            }
        }
        return maxSize;
    }

    /**
     * Asks for the next page. page counts from 2 (page 1 is the first load); totalItemsCount is
     * the list's size at the time.
     */
    public abstract void onLoadMore(int page, int totalItemsCount);
}
