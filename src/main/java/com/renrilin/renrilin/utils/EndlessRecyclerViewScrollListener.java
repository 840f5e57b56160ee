/*
 * onScrolled compares the adapter's item count with the count it last saw and calls onLoadMore
 * once per new page. The loading flag blocks further calls until the item count grows; subclasses
 * fetch and append the page in onLoadMore.
 */
package com.renrilin.renrilin.utils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page once the last visible item comes near the end of the list; starts over
 * when the list gets shorter (a new search).
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    private final GridLayoutManager layoutManager;
    private final int visibleThreshold;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    private boolean loading = true;

    public EndlessRecyclerViewScrollListener(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        // The threshold is five rows of items: with two spans, the next page is asked for when the
        // last visible item is within ten of the end.
        this.visibleThreshold = 5 * layoutManager.getSpanCount();
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 0;
            previousTotalItemCount = totalItemCount;
            // When the list is emptied to zero, the listener waits for the first items before it
            // can ask again; when it shrinks to a nonzero count, it may ask right away.
            loading = totalItemCount == 0;
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        // With 20 items, span 2 and the last visible item at position 11, 11 + 10 > 20, so page 1
        // is requested, and loading stays true until the count passes 20.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount, view);
            loading = true;
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
