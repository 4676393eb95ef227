/*
 * Stand-in for the RefreshRecyclerView library (cn.lemon.view): a row of a RecyclerAdapter.
 * onInitializeView runs once the row's layout is inflated, setData on each bind, onItemViewClick
 * on a tap on the row.
 */
package cn.lemon.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    private T data;

    public BaseViewHolder(ViewGroup parent, int layoutId) {
        this(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    BaseViewHolder(View itemView) {
        super(itemView);
        onInitializeView();
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClick(data);
            }
        });
    }

    public void onInitializeView() {
    }

    public void setData(T data) {
        this.data = data;
    }

    public void onItemViewClick(T data) {
    }

    public View findViewById(int id) {
        return itemView.findViewById(id);
    }
}
