package com.zennetec.sdk.utils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Requests the next page when scrolling goes idle near the end of the list. Checks run only on
 * SCROLL_STATE_IDLE, not on every scroll offset.
 */
public class EndlessScrollListener extends RecyclerView.OnScrollListener {

    public interface OnLoadMoreListener {
        /**
         * Callback method to be invoked when the RecyclerView has been scrolled to the end of the
         * remaining items in the adapter.
         *
         * @param page The current page number, which can be used to pass via an API parameter
         * @param totalItemsCount The total items in the data adapter
         */
        void onLoadMore(int page, int totalItemsCount);
    }

    /**
     * A load fires when lastVisible + 5 > total. For example, with 20 items, last visible 15 does
     * not fire but last visible 16 does.
     */
    private int visibleThreshold = 5;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    /**
     * Starts true, so the first rise in item count is taken as the initial load finishing rather
     * than a reason to request a page.
     */
    private boolean loading = true;
    private int startingPageIndex = 0;
    RecyclerView.LayoutManager layoutManager;

    OnLoadMoreListener onLoadMoreListener;

    public EndlessScrollListener(LinearLayoutManager layoutManager, OnLoadMoreListener listener) {
        this.layoutManager = layoutManager;
        this.onLoadMoreListener = listener;
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int newState) {
        super.onScrollStateChanged(view, newState);

        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                checkLoadMore();
                break;
        }
    }

    private int findMax(int[] arr) {
        // An empty array returns 0.
        int max = 0;
        for (int i = 0; i < arr.length; i++) {
            if (i == 0) {
                max = arr[i];
            } else {
                if (arr[i] > max) {
                    max = arr[i];
                }
            }
        }
        return max;
    }

    private int findMin(int[] arr) {
        // An empty array returns Integer.MAX_VALUE, which makes isAtTop false.
        int min = Integer.MAX_VALUE;
        for (int anArr : arr) {
            if (anArr < min) {
                min = anArr;
            }
        }
        return min;
    }

    public boolean isAtTop() {
        int firstVisibleItem = Integer.MAX_VALUE;
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] firstVisibleItems = ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null);
            firstVisibleItem = findMin(firstVisibleItems);
        } else if (layoutManager instanceof GridLayoutManager) {
            firstVisibleItem = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }

        // An unrecognized layout manager, or an empty list reporting -1, counts as not at the top.
        return firstVisibleItem == 0;
    }

    /**
     * Call this when the data set is replaced. loading is set true so the next count increase is
     * absorbed rather than triggering a load.
     */
    public boolean isLoading() {
        return loading;
    }

    public void resetState() {
        this.currentPage = this.startingPageIndex;
        this.previousTotalItemCount = 0;
        this.loading = true;
        timber.log.Timber.d("State reset");
    }

    public void checkLoadMore() {
        // Check if we should load more data for the next page
        int totalItemCount = layoutManager.getItemCount();

        int lastVisibleItem = 0;
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastVisibleItems = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            // get maximum element within the list
            lastVisibleItem = findMax(lastVisibleItems);
        } else if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }

        // If the total item count is lower than the previous one, assume the
        // list is invalidated and should be reset back to initial state
        if (totalItemCount < previousTotalItemCount) {
            this.currentPage = this.startingPageIndex;
            this.previousTotalItemCount = totalItemCount;
            // A non-empty shrink leaves loading unchanged. Only an empty list re-arms the
            // initial-load state.
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }

        // If it’s still loading, we check to see if the dataset count has changed, if so we conclude it has finished loading and update the total item count.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // If it isn’t currently loading, we check to see if we have breached the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        if (!loading && lastVisibleItem + visibleThreshold > totalItemCount) {
            // The page is incremented before the callback, so with startingPageIndex 0 the first
            // request gets page 1.
            currentPage++;
            if (onLoadMoreListener != null) {
                onLoadMoreListener.onLoadMore(currentPage, totalItemCount);
            }
            // Set even when no listener is attached, so loading then waits for the item count to
            // grow.
            loading = true;
        }
    }
}
