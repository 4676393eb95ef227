/*
 * Stand-in for the RefreshRecyclerView library (cn.lemon.view), which no registry serves: a
 * SwipeRefreshLayout around a RecyclerView. Pulling down runs the refresh action; the adapter's
 * footer row runs the load-more action when it comes into view.
 */
package cn.lemon.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import cn.lemon.view.adapter.Action;
import cn.lemon.view.adapter.RecyclerAdapter;

public class RefreshRecyclerView extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener {
    private final RecyclerView recyclerView;
    private RecyclerAdapter<?> adapter;
    private Action refreshAction;

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setOnRefreshListener(this);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void setAdapter(RecyclerAdapter<?> adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    public void setSwipeRefreshColors(int... colors) {
        setColorSchemeColors(colors);
    }

    public void addRefreshAction(Action action) {
        refreshAction = action;
    }

    public void setLoadMoreAction(Action action) {
        adapter.setLoadMoreAction(action);
    }

    /** The footer says that nothing more is to load, and load more stops until the next clear. */
    public void showNoMore() {
        adapter.showNoMore();
    }

    public void dismissSwipeRefresh() {
        setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        setRefreshing(true);
        if (refreshAction != null) {
            refreshAction.onAction();
        }
    }
}
