// Stand-in for UltimateRecyclerView (com.marshalchen.ultimaterecyclerview:library:0.7.0 is built on
// the old support library, which cannot sit beside AndroidX here): a RecyclerView in a FrameLayout
// that calls a load-more listener when the list is scrolled to its end.
package com.marshalchen.ultimaterecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class UltimateRecyclerView extends FrameLayout {

    public interface OnLoadMoreListener {
        void loadMore(int itemsCount, int maxLastVisiblePosition);
    }

    protected RecyclerView mRecyclerView;
    private UltimateViewAdapter mAdapter;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean mIsLoadMoreWidgetEnabled;
    /** True from a load-more call until the item count grows. */
    private boolean isLoadingMore;
    private int previousTotal;

    public UltimateRecyclerView(Context context) {
        this(context, null);
    }

    public UltimateRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UltimateRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setClipToPadding(false);
        addView(mRecyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                detectLoadMore();
            }
        });
    }

    private void detectLoadMore() {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        // Only a LinearLayoutManager (a GridLayoutManager is one) is watched here. A
        // StaggeredGridLayoutManager, which the library also supports, never triggers load-more.
        if (!(layoutManager instanceof LinearLayoutManager) || mAdapter == null) {
            return;
        }
        int total = layoutManager.getItemCount();
        if (total > previousTotal) {
            isLoadingMore = false;
            previousTotal = total;
        }
        LinearLayoutManager linear = (LinearLayoutManager) layoutManager;
        boolean atEnd = total - layoutManager.getChildCount() <= linear.findFirstVisibleItemPosition();
        if (atEnd && mIsLoadMoreWidgetEnabled && !isLoadingMore && onLoadMoreListener != null) {
            isLoadingMore = true;
            onLoadMoreListener.loadMore(mAdapter.getItemCount(), linear.findLastVisibleItemPosition());
        }
    }

    public void setAdapter(UltimateViewAdapter adapter) {
        mAdapter = adapter;
        previousTotal = 0;
        isLoadingMore = false;
        mRecyclerView.setAdapter(adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mRecyclerView.getLayoutManager();
    }

    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        mRecyclerView.addItemDecoration(itemDecoration);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void reenableLoadmore() {
        mIsLoadMoreWidgetEnabled = true;
    }

    public void disableLoadmore() {
        mIsLoadMoreWidgetEnabled = false;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        super.setNestedScrollingEnabled(enabled);
        if (mRecyclerView != null) {
            mRecyclerView.setNestedScrollingEnabled(enabled);
        }
    }
}
