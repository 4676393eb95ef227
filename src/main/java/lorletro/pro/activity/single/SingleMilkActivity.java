/*
 * Shows one row per milking position for the count given in the "size" extra, each with position,
 * ear number and milk amount, and opens SingleDetailActivity for a tapped row with the whole list,
 * its index, the count and the shift. refreshData builds blank records and publishes the same list
 * in APIContants.smList. onRestart reads that shared list back into milkDataList, so whatever it
 * holds on return is what is shown. The adapter reads milkDataList and positionLabels through the
 * activity fields on each call, so replacing them and calling notifyDataSetChanged is enough to
 * redraw.
 */
package lorletro.pro.activity.single;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.ArrayList;

import lorletro.pro.R;
import lorletro.pro.basic.BasicActivity;
import lorletro.pro.bean.APIContants;
import lorletro.pro.bean.SingleMilkData;
import android.support.v7.widget.DividerItemDecoration;
import lorletro.pro.widget.TitleLayout;

/**
 * Description:个体奶量录入
 */

public class SingleMilkActivity extends BasicActivity {
    @InjectView(R.id.rv_singleMike)
    RecyclerView rvSingleMike;
    @InjectView(R.id.fab)
    FloatingActionButton fab;
    /**
     * Row labels "1" to N, kept index-aligned with milkDataList by refreshData.
     */
    private ArrayList<String> positionLabels;
    private ArrayList<SingleMilkData> milkDataList = new ArrayList<>();
    private MilkRecordAdapter adapter;
    /**
     * Number of positions; set from the "size" extra and changeable through showCountDialog.
     */
    int cowCount;
    private AlertDialog.Builder dialogBuilder;
    /**
     * Shift passed in as "banci" and handed on to the detail screen.
     */
    private String shift;
    private TextView titleRight;

    @Override
    protected Context getContext() {
        return SingleMilkActivity.this;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_milk);
        ButterKnife.inject(this);
        initialize();
    }

    @Override
    protected void setupTitle() {
        TitleLayout.setTitle("个体奶量录入");
        TitleLayout.setRight("刷新");
        if (getIntent() != null) {
            // The "size" extra must be a decimal string; it fixes how many rows refreshData
            // builds.
            cowCount = Integer.parseInt(getIntent().getStringExtra("size"));
            shift = getIntent().getStringExtra("banci");
        }
        refreshData();
    }

    @Override
    protected void initViews() {
        titleRight = (TextView) findViewById(R.id.titleLayout_tv_right);
    }

    @Override
    protected void initData() {
        rvSingleMike.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSingleMike.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        adapter = new MilkRecordAdapter();
        rvSingleMike.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        fab.setVisibility(View.GONE);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCountDialog();
            }
        });
        titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh discards every shown ear and milk value by building blank records, then
                // redraws.
                refreshData();
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void showCountDialog() {
        final EditText input = new EditText(getContext());
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        dialogBuilder = new AlertDialog.Builder(getContext());
        // Tapping outside does not close it; Cancel leaves the count unchanged.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setTitle("请输入奶厅大小");
        dialogBuilder.setView(input);
        dialogBuilder.setNegativeButton("取消", null);
        dialogBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Blank input is ignored; entering 12 builds twelve blank rows.
                if (!TextUtils.isEmpty(input.getText().toString().trim())) {
                    cowCount = Integer.parseInt(input.getText().toString());
                    refreshData();
                    adapter.notifyDataSetChanged();
                    dialog.dismiss();
                }
            }
        });
        dialogBuilder.show();
    }


    private void refreshData() {
        // Each call makes new lists: with cowCount 3 it yields labels "1", "2", "3" and three
        // records with empty ear and milk numbers, and with 0 or less both lists are empty.
        milkDataList = new ArrayList<SingleMilkData>();
        positionLabels = new ArrayList<>();
        for (int i = 1; i <= cowCount; i++) {
            positionLabels.add("" + i);
            SingleMilkData smd = new SingleMilkData(Parcel.obtain());
            smd.setEarNum("");
            smd.setMilkNum("");
            milkDataList.add(smd);
        }
        // Publishes this same list object in the shared static field that onRestart reads back.
        APIContants.smList = milkDataList;
    }

    class MilkRecordAdapter extends RecyclerView.Adapter<MilkRecordAdapter.CowViewHolder> {

        @Override
        @NonNull
        public CowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }


        @NonNull
        public CowViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(SingleMilkActivity.this).inflate(R.layout.item_single, parent, false);
            return new CowViewHolder(itemView);
        }

        public void bindItem(@NonNull CowViewHolder holder, final int position) {
            // Record and label share the row index, which holds while both lists come from the
            // same refreshData call.
            final SingleMilkData cowData = milkDataList.get(position);
            String weizhi = positionLabels.get(position);
            holder.positionText.setText("位置：" + weizhi);
            holder.earNumText.setText("耳号：" + cowData.getEarNum());
            holder.milkNumText.setText("奶量：" + cowData.getMilkNum());
            // position is captured at each bind, so a click sends the index the row was last bound
            // to.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), SingleDetailActivity.class);
                    // The whole list goes as parcelables together with the tapped index, count and
                    // shift.
                    intent.putParcelableArrayListExtra("singlelist", milkDataList);
                    intent.putExtra("num", position);
                    intent.putExtra("size", String.valueOf(cowCount));
                    intent.putExtra("banci", shift);
                    startActivity(intent);
                }
            });

        }

        @Override
        public void onBindViewHolder(@NonNull CowViewHolder holder, int position) {
            bindItem(holder, position);
        }

        /**
         * Holds the views of one item_single row, looked up once per created holder.
         */
        class CowViewHolder extends RecyclerView.ViewHolder {
            private ImageView photo;
            private TextView positionText;
            private TextView earNumText;
            private TextView milkNumText;
            private Button confirmEarNumButton;
            private Button confirmMilkNumButton;
            private LinearLayout itemLayout;

            public CowViewHolder(View itemView) {
                super(itemView);
                photo = (ImageView) itemView.findViewById(R.id.item_cow_photo);
                positionText = (TextView) itemView.findViewById(R.id.item_weizhi);
                earNumText = (TextView) itemView.findViewById(R.id.item_earnum);
                milkNumText = (TextView) itemView.findViewById(R.id.item_milknum);
                confirmEarNumButton = (Button) itemView.findViewById(R.id.item_confirm_earnum);
                confirmMilkNumButton = (Button) itemView.findViewById(R.id.item_confirm_milknum);
                itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_item);
            }
        }

        @Override
        public int getItemCount() {
            // Row count follows the current size of milkDataList.
            return milkDataList.size();
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Picks up whatever list APIContants.smList now holds and redraws with it; positionLabels
        // is kept from the last refreshData.
        milkDataList = (ArrayList<SingleMilkData>) APIContants.smList;
        adapter.notifyDataSetChanged();
    }
}
