/*
 * Builds a report screen of three sections, each a title row followed by a three-column grid of
 * report items. The constructor sorts the incoming ReportInfoBean list by item type into three
 * lists. The outer RecyclerView always has six rows, alternating TagHolder and ViewHolder by
 * position parity. Both holders work out what to show from their position alone, and each grid row
 * builds a nested ReportSectionAdapter over the list for its section.
 */
package lorletro.pro.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import lorletro.pro.R;
import lorletro.pro.basic.BaseHolder;
import lorletro.pro.bean.ReportData.ResultBean.ReportInfoBean;

/**
 * 报表页面的adapter
 */
public class ReportAdapter extends RecyclerView.Adapter {
    private final int tagViewType = 1001;
    private final int itemViewType = 1002;
    private ArrayList<ReportInfoBean> typeOneList = new ArrayList<>();
    private ArrayList<ReportInfoBean> typeTwoList = new ArrayList<>();
    private ArrayList<ReportInfoBean> typeThreeList = new ArrayList<>();
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ReportAdapter(Context context, ArrayList<ReportInfoBean> list) {
        this.context = context;
        // Items are split by type string; an item whose type is not "1", "2" or "3" goes into no
        // list and is never shown.
        for (ReportInfoBean infoBean : list) {
            if (infoBean.getItemType().equals("1")) {
                typeOneList.add(infoBean);
            } else if (infoBean.getItemType().equals("2")) {
                typeTwoList.add(infoBean);
            } else if (infoBean.getItemType().equals("3")) {
                typeThreeList.add(infoBean);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at three sections of two rows each, so the count does not depend on how many items
        // arrived; an empty type still gets its title and an empty grid.
        return 2 * 3;
    }

    // Even positions are section titles, odd positions the section's grid
    @Override
    public int getItemViewType(int position) {
        if (position % 2 == 0) {
            return tagViewType;
        } else {
            return itemViewType;
        }
    }

    /**
     * The view type from getItemViewType picks the holder class, so a title row never gets a grid
     * holder.
     */
    public BaseHolder createHolder(ViewGroup parent, int viewType) {
        if (viewType == tagViewType) {
            return new TagHolder(R.layout.item_tag, parent, viewType);
        } else {
            return new ViewHolder(R.layout.item, parent, viewType);
        }
    }

    /**
     * The data argument is only a placeholder; both holders pick their content by position, using
     * the lists filled in the constructor.
     */
    public void bindHolder(BaseHolder holder, int position) {
        if (holder instanceof TagHolder) {
            holder.bind("", position);
        } else if (holder instanceof ViewHolder) {
            holder.bind(null, position);
        }
    }

    public class TagHolder extends BaseHolder<String> {
        private TextView tagText;

        public TagHolder(int resource, ViewGroup parent, int type) {
            super(resource, parent, type);
            tagText = (TextView) itemView.findViewById(R.id.tv_tag);
        }

        @Override
        public void bind(String data, int position) {
            super.bind(data, position);
            // Title rows sit at positions 0, 2 and 4, matching the three sections in type order.
            if (position == 0) {
                tagText.setText(context.getString(R.string.building_repory));
            } else if (position == 2) {
                tagText.setText(context.getString(R.string.repeat_check));
            } else if (position == 4) {
                tagText.setText(context.getString(R.string.special_error));
            }
        }
    }

    public class ViewHolder extends BaseHolder<ReportInfoBean> {
        private final RecyclerView recyclerView;

        public ViewHolder(int resource, ViewGroup parent, int type) {
            super(resource, parent, type);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_dymic);
        }

        @Override
        public void bind(ReportInfoBean data, int position) {
            super.bind(data, position);
            // A fresh layout manager and adapter are set on every bind, so a recycled grid row
            // always shows the list for its current position.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            ArrayList<ReportInfoBean> showList = new ArrayList<>();
            // Position maps to section as (position - 1) / 2: position 3 gives the second section,
            // typeTwoList.
            if (position == 1) {
                showList = typeOneList;
            } else if (position == 3) {
                showList = typeTwoList;
            } else if (position == 5) {
                showList = typeThreeList;
            }
            recyclerView.setAdapter(new ReportSectionAdapter(showList));
        }

        /**
         * Adapter for one section's grid; it holds the section list by reference and shows one
         * report card per entry.
         */
        class ReportSectionAdapter extends RecyclerView.Adapter {
            private ArrayList<ReportInfoBean> items;

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                bindHolder((ReportItemViewHolder) holder, position);
            }
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return createHolder(parent, viewType);
            }

            public ReportSectionAdapter(ArrayList<ReportInfoBean> items) {
                this.items = items;
            }

            public ReportItemViewHolder createHolder(ViewGroup parent, int viewType) {
                View view =
                        LayoutInflater.from(context).inflate(R.layout.item_report, parent, false);
                return new ReportItemViewHolder(view);
            }

            public void bindHolder(ReportItemViewHolder holder, int position) {
                holder.stateView.setText(items.get(position).getItemName());
                // Number and unit are joined with no separator, e.g. number "12" and unit "kg"
                // give "12kg".
                holder.numView.setText(items.get(position).getNumber()+items.get(position).getUnits());
                holder.desView.setText(items.get(position).getExplaination());
            }

            @Override
            public int getItemCount() {
                return items.size();
            }

            class ReportItemViewHolder extends RecyclerView.ViewHolder {
                public TextView stateView, numView, desView;

                public ReportItemViewHolder(View itemView) {
                    super(itemView);
                    stateView = (TextView) itemView.findViewById(R.id.item_report_state);
                    numView = (TextView) itemView.findViewById(R.id.item_report_num);
                    desView = (TextView) itemView.findViewById(R.id.item_report_des);
                }
            }
        }
    }
}
