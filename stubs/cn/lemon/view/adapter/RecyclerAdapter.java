/*
 * Stand-in for the RefreshRecyclerView library (cn.lemon.view): a list adapter whose rows come
 * from onCreateBaseViewHolder, with a footer row after them that runs the load-more action when
 * it is bound, once per page, until showNoMore.
 */
package cn.lemon.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    private static final int TYPE_FOOTER = -1;
    private final Context context;
    private final List<T> data = new ArrayList<T>();
    private Action loadMoreAction;
    private boolean noMore;
    private boolean loading;

    public RecyclerAdapter(Context context) {
        this.context = context;
    }

    public abstract BaseViewHolder<T> onCreateBaseViewHolder(ViewGroup parent, int viewType);

    public void addAll(List<T> list) {
        data.addAll(list);
        loading = false;
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        noMore = false;
        loading = false;
        notifyDataSetChanged();
    }

    public void setLoadMoreAction(Action action) {
        loadMoreAction = action;
    }

    public void showNoMore() {
        noMore = true;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.isEmpty() ? 0 : data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == data.size() ? TYPE_FOOTER : 0;
    }

    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(context);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setPadding(0, 24, 0, 24);
            footer.setGravity(android.view.Gravity.CENTER);
            return new BaseViewHolder<T>(footer);
        }
        return onCreateBaseViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder<T> holder, int position) {
        if (position < data.size()) {
            holder.setData(data.get(position));
            return;
        }
        ((TextView) holder.itemView).setText(noMore ? "没有更多了" : "正在加载…");
        if (!noMore && !loading && loadMoreAction != null) {
            loading = true;
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    loadMoreAction.onAction();
                }
            });
        }
    }
}
