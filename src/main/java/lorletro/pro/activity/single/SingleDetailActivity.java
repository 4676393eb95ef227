/*
 * Lets a user step two independent cursors, table 1 and table 2, through numbered slots grouped
 * into batches of size slots. Each step saves the current slot and loads the next in one POST.
 * Each before or next listener computes the target slot and calls submitRecord, and
 * position1/batch1 or position2/batch2 change only inside its reply handler, after IsSuccess is
 * "1". Table 1 shows just an ear number and keeps its milk values in currentRecord, while table 2
 * edits three milk fields directly. Whenever both cursors meet on one slot, table 1's ear number
 * is mirrored into table 2.
 */
package lorletro.pro.activity.single;

import okhttp3.Call;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import lorletro.pro.R;
import lorletro.pro.basic.BasicActivity;
import lorletro.pro.bean.APIContants;
import lorletro.pro.bean.SingleDetailData;
import lorletro.pro.util.LogUtil;
import lorletro.pro.widget.TitleLayout;

/**
 * View fields are left package-visible so the injector in this package can assign them directly.
 */
public class SingleDetailActivity extends BasicActivity {
    @InjectView(R.id.cow_photo1)
    ImageView cowPhoto1;
    @InjectView(R.id.tv_banci1)
    TextView tvBanci1;
    @InjectView(R.id.tv_pici1)
    TextView tvPici1;
    @InjectView(R.id.tv_weizhi1)
    TextView tvWeizhi1;
    /**
     * Table 1's only editable field; its text is what table 1 saves as EarNum, and a watcher
     * mirrors it into etEarnum2 while both tables share a slot.
     */
    @InjectView(R.id.et_earnum)
    EditText etEarnum1;
    @InjectView(R.id.confirm_earnum)
    Button confirmEarnum;
    @InjectView(R.id.bt_before1)
    Button btBefore1;
    @InjectView(R.id.bt_next1)
    Button btNext1;
    @InjectView(R.id.cow_photo2)
    ImageView cowPhoto2;
    @InjectView(R.id.et_earnum2)
    EditText etEarnum2;
    @InjectView(R.id.tv_banci2)
    TextView tvBanci2;
    @InjectView(R.id.tv_pici2)
    TextView tvPici2;
    @InjectView(R.id.tv_weizhi2)
    TextView tvWeizhi2;
    /**
     * Table 2's three milk inputs, sent as Milk1 to Milk3 on every table 2 save and filled from
     * each record table 2 loads.
     */
    @InjectView(R.id.et_milknum)
    EditText etMilknum;
    @InjectView(R.id.et_milknum2)
    EditText etMilknum2;
    @InjectView(R.id.et_milknum3)
    EditText etMilknum3;
    @InjectView(R.id.confirm_milknum)
    Button confirmMilknum;
    @InjectView(R.id.bt_before2)
    Button btBefore2;
    @InjectView(R.id.bt_next2)
    Button btNext2;
    private int position1 = 1;//表格1的位置
    private int position2 = 1;//表格2的位置
    private int batch1 = 1;//表格1的批次
    private int batch2 = 1;//表格2的批次
    /**
     * Wrap point for both cursors: next goes from position size to position 1 of the following
     * batch, and before goes from position 1 to position size of the previous batch.
     */
    private int size;//每批的位置数
    /**
     * Passed through unchanged as the Action parameter of every request.
     */
    private String action;
    private String shift;//班次
    private ProgressDialog progressDialog;
    /**
     * Table 1's record at its current slot. Because table 1 has no milk inputs, its milk values
     * are what table 1 resends when it leaves the slot. It is replaced on each table 1 load, and
     * by an empty record when the server has none.
     */
    private SingleDetailData.MilkDataListBean currentRecord;
    /**
     * Sent as Group_Id on every request; read from the groupid extra.
     */
    private String groupId;
    /**
     * Sent as NaiTingName on every request; read from the naiting extra.
     */
    private String milkingRoom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.inject, which finds the ids in that layout;
        // init runs last so anything it reaches can use the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_detail);
        ButterKnife.inject(this);
        this.init();
    }

    @Override
    protected void initData() {
        TitleLayout.setTitle("奶量录入");
        //初始化
        if (getIntent() != null) {
            // The size extra must be a decimal integer string: Integer.parseInt throws
            // NumberFormatException on null or other text.
            size = Integer.parseInt(getIntent().getStringExtra("size"));
            shift = getIntent().getStringExtra("banci");
            groupId = getIntent().getStringExtra("groupid");
            milkingRoom = getIntent().getStringExtra("naiting");
            action = getIntent().getStringExtra("aifuzhu");
        }
        tvBanci1.setText(shift);
        tvBanci2.setText(shift);
        // Until a load succeeds, table 1 holds an empty record, as for a slot with none stored.
        currentRecord = new SingleDetailData.MilkDataListBean();
        currentRecord.setMilk1("");
        currentRecord.setMilk2("");
        currentRecord.setMilk3("");
        //获取初始信息
        submitRecord("all", "" + position1, "1", "0", "0", "", "", "", "", "1");
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView() {
        // Draws both cursors as they currently stand, 1/1 at start; after this, only the reply
        // handler rewrites these labels.
        tvWeizhi1.setText("" + position1);
        tvWeizhi2.setText("" + position2);
        tvBanci1.setText(shift);
        tvBanci2.setText(shift);
        tvPici1.setText("" + batch1);
        tvPici2.setText("" + batch2);
    }

    @Override
    protected void initListener() {
        etEarnum1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //如果两个内容相同则应显示
                if (batch1 == batch2 && position1 == position2) {
                    etEarnum2.setText(etEarnum1.getText());
                }
            }
        });
        //点击按钮，上一页
        btBefore1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 1 of batch 1 is the lower bound: no request is sent and the cursor
                // stays put.
                if (!(position1 == 1 && batch1 == 1)) {
                    // From position 1 the target is the last position of the previous batch; for
                    // example, size 4 at 1/2 targets position 4 of batch 1.
                    if (position1 == 1) {
                        // Table 1 resends the milk values held in currentRecord, not anything
                        // typed: those of its last load, empty before any.
                        submitRecord("up", "" + position1, "" + batch1, size + "", (batch1 - 1) + "", etEarnum1.getText().toString(), currentRecord.getMilk1(), currentRecord.getMilk2(), currentRecord.getMilk3(), "0");
                    } else {
                        // Within a batch the target is one position lower. The last argument "0"
                        // makes the reply handler apply the matching backward step.
                        submitRecord("up", "" + position1, "" + batch1, (position1 - 1) + "", "" + batch1, etEarnum1.getText().toString(), currentRecord.getMilk1(), currentRecord.getMilk2(), currentRecord.getMilk3(), "0");
                    }

                } else {
                    showMessage("已经是第一条记录。");

                }
            }
        });
        btBefore2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(position2 == 1 && batch2 == 1)) {
                    if (position2 == 1) {
                        // Table 2 saves what is typed in its four fields rather than a stored
                        // record; its bounds and targets follow table 1's rules.
                        submitRecord("down", position2 + "", batch2 + "", size + "", (batch2 - 1) + "", etEarnum2.getText().toString(), etMilknum.getText().toString(), etMilknum2.getText().toString(), etMilknum3.getText().toString(), "0");
                    } else {
                        submitRecord("down", position2 + "", batch2 + "", (position2 - 1) + "", batch2 + "", etEarnum2.getText().toString(), etMilknum.getText().toString(), etMilknum2.getText().toString(), etMilknum3.getText().toString(), "0");
                    }

                } else {
                    showMessage("已经是第一条记录。");

                }
            }
        });
        //点击按钮，下一页
        btNext1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At the last position, next targets position 1 of the following batch; for
                // example, size 4 at 4/1 targets 1/2. Batch has no upper bound here.
                if (position1 == size) {
                    // The last argument "2" makes the reply handler step the cursor forward.
                    submitRecord("up", "" + position1, "" + batch1, "1", (batch1 + 1) + "", etEarnum1.getText().toString(), currentRecord.getMilk1(), currentRecord.getMilk2(), currentRecord.getMilk3(), "2");
                } else {
                    submitRecord("up", "" + position1, "" + batch1, (position1 + 1) + "", "" + batch1, etEarnum1.getText().toString(), currentRecord.getMilk1(), currentRecord.getMilk2(), currentRecord.getMilk3(), "2");
                }

            }
        });
        //点击按钮，下一页
        btNext2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same targets as table 1's next, but saving table 2's typed values.
                if (position2 == size) {
                    submitRecord("down", position2 + "", batch2 + "", "1", (batch2 + 1) + "", etEarnum2.getText().toString(), etMilknum.getText().toString(), etMilknum2.getText().toString(), etMilknum3.getText().toString(), "2");
                } else {
                    submitRecord("down", position2 + "", batch2 + "", (position2 + 1) + "", batch2 + "", etEarnum2.getText().toString(), etMilknum.getText().toString(), etMilknum2.getText().toString(), etMilknum3.getText().toString(), "2");
                }

            }
        });
    }

    /**
     * 提交当前位置的耳号和奶量，并加载目标位置的记录。
     */
    private void submitRecord(final String updown, String position, String loadNum, String outPosition, String outLoadNum, String earnum, final String milk1, String milk2, String milk3, final String i) {
        // updown picks the table: "up" is table 1, "down" is table 2 and "all" is both at start.
        // position and loadNum name the slot being saved, outPosition and outLoadNum the slot to
        // load. i is the step applied on success: "0" back, "1" none, "2" forward.
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // MilkDate is the device's current day in its default time zone, taken when the request
        // starts.
        final String recorddate = simpleDateFormat.format(date);
        // A new dialog replaces the field on every call; the reply handlers close whichever dialog
        // the field holds when they run.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCanceledOnTouchOutside(false);
        // The back key can dismiss the dialog but a touch outside cannot. Dismissing it does not
        // stop the request, and the callback still updates the cursors, unless its table has
        // already left the slot that this request saved.
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.now_loading));
        progressDialog.show();
        // One POST carries both the saved slot's values (Position, LoadNum, EarNum, Milk1 to
        // Milk3) and the slot to load (OutPosition, OutLoadNum).
        OkHttpUtils.post()
                .url(APIContants.API_BASE + "AAAExpertEdition/X6MilkData.ashx?")
                .addParams("Farm_Id", APIContants.FarmId)
                .addParams("Logkey", APIContants.loginKey)
                .addParams("LoadNum", loadNum)
                .addParams("Action", action)//此处通过上一个页面的信息传递过来
                .addParams("User_Id", APIContants.Userid)
                .addParams("UserName", APIContants.Username)
                .addParams("MilkDate", recorddate)//记录时间
                .addParams("Group_Id", groupId)
                .addParams("Season", shift)//班次
                .addParams("NaiTingName", milkingRoom)
                .addParams("Position", position)
                .addParams("OutLoadNum", outLoadNum)
                .addParams("OutPosition", outPosition)
                .addParams("EarNum", earnum)
                .addParams("Milk1", milk1)
                .addParams("Milk2", milk2)
                .addParams("Milk3", milk3)

                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure leaves both cursors and all fields as they were, so
                        // the same button can simply be pressed again.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.cancel();
                        }
                        showMessage(getString(R.string.net_error));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.log("Proc_X6MilkData********************" + response);
                        // A reply counts only if its table still sits on the slot it saved. For
                        // example, table 1 saved 3/1 but another reply already moved position1 to
                        // 4, so "4/1" differs from "3/1" and this reply is dropped. The slash
                        // keeps pairs such as 11/2 and 1/12 apart, and "all" requests skip the
                        // check.
                        if ((updown.equals("up") && !(position1 + "/" + batch1).equals(position + "/" + loadNum))
                                || (updown.equals("down") && !(position2 + "/" + batch2).equals(position + "/" + loadNum))) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.cancel();
                            }
                            return;
                        }
                        try {
                            // A reply that is not JSON, or lacks IsSuccess or Result_Id, raises
                            // JSONException and goes to the catch below with the cursors
                            // unchanged.
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("IsSuccess").equals("1")) {
                                //隐藏加载框
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.cancel();
                                }
                                Gson gson = new Gson();
                                // Result_Id 1 means a record was found at the target; only the
                                // first entry of MilkDataList is read.
                                if (jsonObject.getString("Result_Id").equals("1")) {
                                    SingleDetailData singleReocrd1 = gson.fromJson(response, SingleDetailData.class);
                                    //修改当前记录，
                                    if (i.equals("0")) {
                                        // Backward step for table 1: from position 1 it wraps to
                                        // position size of the previous batch, so size 4 at 1/2
                                        // becomes 4/1.
                                        if (updown.equals("up")) {
                                            currentRecord = singleReocrd1.getMilkDataList().get(0);//当前记录
                                            //对表格中的位置和批次进行修改
                                            if (position1 == 1) {
                                                position1 = size;
                                                batch1 = batch1 - 1;
                                            } else {
                                                position1 = position1 - 1;
                                            }
                                            tvWeizhi1.setText("" + position1);
                                            tvPici1.setText("" + batch1);
                                            // This runs after the cursor has moved, so the
                                            // ear-number watcher it triggers compares the new
                                            // slot.
                                            etEarnum1.setText(currentRecord.getEarNum());
                                        } else if (updown.equals("down")) {
                                            // Table 2's record lives only in its fields;
                                            // currentRecord stays table 1's.
                                            SingleDetailData.MilkDataListBean currentRecord2 = singleReocrd1.getMilkDataList().get(0);//表格2的记录
                                            //对表格中的位置和批次进行修改
                                            if (position2 == 1) {
                                                position2 = size;
                                                batch2 = batch2 - 1;
                                            } else {
                                                position2 = position2 - 1;
                                            }
                                            tvWeizhi2.setText("" + position2);
                                            tvPici2.setText("" + batch2);
                                            etEarnum2.setText(currentRecord2.getEarNum());
                                            etMilknum.setText(currentRecord2.getMilk1());
                                            etMilknum2.setText(currentRecord2.getMilk2());
                                            etMilknum3.setText(currentRecord2.getMilk3());
                                        }

                                    } else if (i.equals("1")) {
                                        // Initial load: currentRecord and both tables take the
                                        // first record, and the cursors stay where they are.
                                        currentRecord = singleReocrd1.getMilkDataList().get(0);//当前记录
                                        if (updown.equals("all")) {
                                            etEarnum1.setText(currentRecord.getEarNum());
                                            etEarnum2.setText(currentRecord.getEarNum());
                                            etMilknum.setText(currentRecord.getMilk1());
                                            etMilknum2.setText(currentRecord.getMilk2());
                                            etMilknum3.setText(currentRecord.getMilk3());
                                        }
                                    } else if (i.equals("2")) {
                                        // Forward step for table 1: past position size it wraps to
                                        // position 1 of the next batch, so size 4 at 4/1 becomes
                                        // 1/2.
                                        if (updown.equals("up")) {
                                            //向下一页翻
                                            currentRecord = singleReocrd1.getMilkDataList().get(0);//当前记录
                                            //对表格中的位置和批次进行修改
                                            if (position1 == size) {
                                                position1 = 1;
                                                batch1 += 1;
                                            } else {
                                                position1 = position1 + 1;
                                            }
                                            tvWeizhi1.setText("" + position1);
                                            tvPici1.setText("" + batch1);
                                            etEarnum1.setText(currentRecord.getEarNum());

                                        } else if (updown.equals("down")) {
                                            // Same forward wrap as table 1, applied to table 2's
                                            // cursor and fields.
                                            SingleDetailData.MilkDataListBean currentRecord2 = singleReocrd1.getMilkDataList().get(0);//表格2的记录
                                            //对表格中的位置和批次进行修改
                                            if (position2 == size) {
                                                position2 = 1;
                                                batch2 += 1;
                                            } else {
                                                position2 = position2 + 1;
                                            }
                                            tvWeizhi2.setText("" + position2);
                                            tvPici2.setText("" + batch2);
                                            etEarnum2.setText(currentRecord2.getEarNum());
                                            etMilknum.setText(currentRecord2.getMilk1());
                                            etMilknum2.setText(currentRecord2.getMilk2());
                                            etMilknum3.setText(currentRecord2.getMilk3());
                                        }
                                    }
                                } else if (jsonObject.getString("Result_Id").equals("3")) {//查找成功，但是无结果
                                    // Result_Id 3 means nothing is stored at the target. The
                                    // cursor still moves as for Result_Id 1 and that table's
                                    // fields are cleared. For table 1, currentRecord becomes
                                    // empty, so its next save sends empty milk values.
                                    if (i.equals("0")) {
                                        // With updown "all", both cursors step back together.
                                        if (updown.equals("all")) {
                                            currentRecord=new SingleDetailData.MilkDataListBean();
                                            currentRecord.setMilk1("");
                                            currentRecord.setMilk2("");
                                            currentRecord.setMilk3("");
                                            if (position1 == 1) {
                                                position1 = size;
                                                batch1 = batch1 - 1;
                                            } else {
                                                position1 = position1 - 1;
                                            }
                                            if (position2 == 1) {
                                                position2 = size;
                                                batch2 = batch2 - 1;
                                            } else {
                                                position2 = position2 - 1;
                                            }
                                            tvWeizhi1.setText("" + position1);
                                            tvWeizhi2.setText("" + position2);
                                            tvPici1.setText("" + batch1);
                                            tvPici2.setText("" + batch2);
                                        } else if (updown.equals("up")) {
                                            currentRecord=new SingleDetailData.MilkDataListBean();
                                            currentRecord.setMilk1("");
                                            currentRecord.setMilk2("");
                                            currentRecord.setMilk3("");
                                            if (position1 == 1) {
                                                position1 = size;
                                                batch1 = batch1 - 1;
                                            } else {
                                                position1 = position1 - 1;
                                            }
                                            tvWeizhi1.setText("" + position1);
                                            tvPici1.setText("" + batch1);
                                            etEarnum1.setText("");
                                        } else if (updown.equals("down")) {

                                            // currentRecord is left alone here because it only
                                            // serves table 1.
                                            if (position2 == 1) {
                                                position2 = size;
                                                batch2 = batch2 - 1;
                                            } else {
                                                position2 = position2 - 1;
                                            }
                                            tvWeizhi2.setText("" + position2);
                                            tvPici2.setText("" + batch2);
                                            etEarnum2.setText("");
                                            etMilknum.setText("");
                                            etMilknum2.setText("");
                                            etMilknum3.setText("");
                                        }
                                    } else if (i.equals("1")) {


                                        // Initial load with nothing stored: the cursors stay, the
                                        // labels are redrawn and the text fields keep what they
                                        // held.
                                        if (updown.equals("all")) {
                                            currentRecord=new SingleDetailData.MilkDataListBean();
                                            currentRecord.setMilk1("");
                                            currentRecord.setMilk2("");
                                            currentRecord.setMilk3("");
                                            tvWeizhi1.setText("" + position1);
                                            tvWeizhi2.setText("" + position2);
                                            tvPici1.setText("" + batch1);
                                            tvPici2.setText("" + batch2);

                                        }
                                    } else if (i.equals("2")) {
                                        // With updown "all", both cursors step forward together.
                                        if (updown.equals("all")) {
                                            currentRecord=new SingleDetailData.MilkDataListBean();
                                            currentRecord.setMilk1("");
                                            currentRecord.setMilk2("");
                                            currentRecord.setMilk3("");
                                            if (position1 == size) {
                                                position1 = 1;
                                                batch1 = batch1 + 1;
                                            } else {
                                                position1 = position1 + 1;
                                            }
                                            if (position2 == size) {
                                                position2 = 1;
                                                batch2 = batch2 + 1;
                                            } else {
                                                position2 = position2 + 1;
                                            }
                                            tvWeizhi1.setText("" + position1);
                                            tvWeizhi2.setText("" + position2);
                                            tvPici1.setText("" + batch1);
                                            tvPici2.setText("" + batch2);
                                        } else if (updown.equals("up")) {
                                            currentRecord=new SingleDetailData.MilkDataListBean();
                                            currentRecord.setMilk1("");
                                            currentRecord.setMilk2("");
                                            currentRecord.setMilk3("");
                                            if (position1 == size) {
                                                position1 = 1;
                                                batch1 = batch1 + 1;
                                            } else {
                                                position1 = position1 + 1;
                                            }
                                            tvWeizhi1.setText("" + position1);
                                            tvPici1.setText("" + batch1);
                                            etEarnum1.setText("");
                                        } else if (updown.equals("down")) {

                                            if (position2 == size) {
                                                position2 = 1;
                                                batch2 = batch2 + 1;
                                            } else {
                                                position2 = position2 + 1;
                                            }
                                            tvWeizhi2.setText("" + position2);
                                            tvPici2.setText("" + batch2);
                                            etEarnum2.setText("");
                                            etMilknum.setText("");
                                            etMilknum2.setText("");
                                            etMilknum3.setText("");
                                        }
                                    }

                                }
                                // After any successful load, if both tables land on the same slot,
                                // table 1's ear number is copied to table 2 and table 2's milk
                                // fields win. Table 1's next save then sends the milk values
                                // visible in table 2 instead of what it last loaded.
                                if (batch1 == batch2 && position1 == position2) {
                                    //如果两个内容相同则应显示
                                    etEarnum2.setText(etEarnum1.getText().toString());
                                    currentRecord.setMilk1(etMilknum.getText().toString());
                                    currentRecord.setMilk2(etMilknum2.getText().toString());
                                    currentRecord.setMilk3(etMilknum3.getText().toString());
                                }
                            } else {
                                // When IsSuccess is not "1", the server's Msg is shown and the
                                // cursors and fields stay as they were.
                                showMessage(jsonObject.getString("Msg"));
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.cancel();
                                }
                            }
                        } catch (JSONException e) {
                            // On a parse failure, the cursors and fields stay as they were before
                            // the request.
                            e.printStackTrace();
                            //隐藏加载框
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.cancel();
                            }
                            showMessage(getString(R.string.net_data_error));
                        }
                    }
                });
    }

    @Override
    protected Context getContext() {
        // Returns this activity; submitRecord builds its progress dialog on it.
        return this;
    }

    @Override
    protected Activity getActivity() {
        // Returns this activity itself.
        return this;
    }
}
