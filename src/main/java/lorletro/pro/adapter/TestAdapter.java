/*
 * Shows a list of TestData rows, each with a name and a number, in a custom cow item layout.
 * onCreateViewHolder inflates the row with the activity's inflater and caches its two text views
 * in ViewHolder; onBindViewHolder fills them from the entry at the same position of the list given
 * to the constructor.
 */
package lorletro.pro.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import lorletro.pro.R;
import lorletro.pro.bean.TestData;

/**
 * 测试adapter
 */
public class TestAdapter extends RecyclerView.Adapter {
    private ArrayList<TestData> data;
    private Activity activity;

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }
    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public TestAdapter(Activity activity, ArrayList<TestData> data) {
        this.activity = activity;
        this.data = data;
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view =
            LayoutInflater.from(activity).inflate(R.layout.custom_cow_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Both fields are set on every bind, so a recycled row never keeps text from a previous entry.
     */
    public void bindViewHolder(ViewHolder holder, int position) {
        TestData testData = data.get(position);
        holder.nameView.setText(testData.getName());
        holder.numberView.setText(testData.getNumber());
    }
    @Override public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.item_cow_name);
            numberView = (TextView) itemView.findViewById(R.id.item_cow_number);
        }
        /**
         * Assigned in the constructor above; Java allows the field declaration to come after it.
         */
        public TextView nameView,numberView;
    }
}
