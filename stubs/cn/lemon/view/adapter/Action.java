/*
 * Stand-in for the RefreshRecyclerView library (cn.lemon.view): an action run on refresh or on
 * load more.
 */
package cn.lemon.view.adapter;

public interface Action {
    void onAction();
}
