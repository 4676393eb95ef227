/*
 * Checks cows off against the cowlist table of a local SQLite file. The grid lists rows whose
 * Check_Status_Id is '0', and typing in the ear number field narrows it by substring. Enter or the
 * check button records one entry: an unchecked match is set to '1', a checked match has its repeat
 * count raised, and an unmatched or empty entry is inserted as a new row, at once when the
 * checkbox is ticked or after a confirmation dialog otherwise. Each check clears the field and
 * reloads the grid. The watcher, refreshList and the adapter share one cowList, and refreshList(1)
 * must create the adapter before anything calls setData.
 */
package lorletro.pro.activity.CheckCow;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.ArrayList;

import lorletro.pro.R;
import lorletro.pro.basic.BasicActivity;
import lorletro.pro.bean.GroupStartData;
import lorletro.pro.util.ClickUtil;
import lorletro.pro.widget.TitleLayout;

public class CheckCow2Activity extends BasicActivity {
    //未盘点的列表
    private ArrayList<GroupStartData.DIGrouplistBean> cowList = new ArrayList<>();
    /**
     * Created once by refreshList(1) in initViews; the text watcher and refreshList(2) only hand
     * it a list with setData, so it is null until initViews has run.
     */
    private GroupStart2Adapter adapter;
    /**
     * Holds the trimmed search text from the last text change; the check handlers read the field
     * again into their own local earnum instead of using this.
     */
    private String earNum;
    /**
     * Opened in initViews; every query, update and insert in this class goes through this one
     * handle.
     */
    private SQLiteDatabase database;
    /**
     * Replaced by a new dialog at the start of each check and cancelled at the end of that same
     * handler, after the list refresh.
     */
    private ProgressDialog progressDialog;
    /**
     * Rebuilt whenever a check needs the user's confirmation; each build replaces the previous
     * builder.
     */
    private AlertDialog.Builder dialogBuilder;
    /**
     * Filled by CheckCow2Activity$$ViewInjector when onCreate calls ButterKnife.inject; shows the
     * cows still marked '0'.
     */
    @InjectView(R.id.rv_weipan)
    RecyclerView rvWeipan;
    @InjectView(R.id.et_earnum)
    EditText etEarnum;
    /**
     * Read at the start of each check: ticked means a repeat or an unknown ear number is written
     * straight away, clear means a confirmation dialog decides.
     */
    @InjectView(R.id.cb_warnning)
    CheckBox cbWarnning;
    @InjectView(R.id.bt_check)
    Button btCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.inject, since the injector finds the views
        // in this layout; initialize comes last so the injected fields are set when it runs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_cow2);
        ButterKnife.inject(this);
        initialize();
    }

    @Override
    protected void initViews() {
        TitleLayout.setTitle(getResources().getString(R.string.check_cow));
        // openOrCreateDatabase makes the file if it is missing, but the queries below expect a
        // cowlist table whose seven columns are, in order, EarNum, Check_Status_Id, Cow_Tag_Id,
        // Cow_Tag_Info, Cow_repeat_Num, Cow_Type_Error and Data_Source.
        database = SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString() + "/checkcow.db", null);
        // Four columns per row; bindItem sizes each card to a quarter of the display width to
        // match this span count.
        rvWeipan.setLayoutManager(new GridLayoutManager(this, 4));
        // Focus and the Done action put typing straight into the ear number field; the key
        // listener set up in setListeners handles Enter.
        etEarnum.setFocusable(true);
        etEarnum.setFocusableInTouchMode(true);
        etEarnum.requestFocus();
        etEarnum.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Mode 1 builds the adapter, which the text watcher and both check paths call setData on,
        // so this must run before any of them fires.
        refreshList(1);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initExtras() {

    }

    @Override
    protected void setListeners() {
        /***
         * 搜索栏改变时查询未盘点的牛
         */
        etEarnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears the same list object the adapter already holds, then refills it, so the
                // adapter gets that same object back below.
                cowList.clear();

                // With empty text the pattern is %%, which matches every non-null ear number, so
                // clearing the field, including the setText("") after each check, shows all
                // unchecked cows again. Example: typing 12 keeps 0123 and 4512 but drops 0456.
                earNum = etEarnum.getText().toString().trim();
                // Substring match limited to rows still marked '0'; a % or _ typed by the user
                // acts as a LIKE wildcard.
                Cursor query = database.rawQuery("SELECT * FROM cowlist WHERE EarNum LIKE ? and Check_Status_Id ='0'", new String[]{"%" + earNum + "%"});
                while (query.moveToNext()) {
                    GroupStartData.DIGrouplistBean d = new GroupStartData.DIGrouplistBean();
                    // Columns are read by position, so this mapping depends on the table's column
                    // order; refreshList and both check handlers use the same order.
                    d.setEarNum(query.getString(0));
                    d.setCheck_Status_Id(query.getString(1));
                    d.setCow_Tag_Id(query.getString(2));
                    d.setCow_Tag_Info(query.getString(3));
                    d.setCow_repeat_Num(query.getString(4));
                    d.setCow_Type_Error(query.getString(5));
                    d.setData_Source(query.getString(6));
                    cowList.add(d);
                }
                query.close();
                // notifyDataSetChanged rebinds every cell, since the whole list was rebuilt.
                adapter.setData(cowList);
                adapter.notifyDataSetChanged();
            }
        });
        // Every Enter event is consumed by returning true, both press and release, so the field
        // never handles Enter itself; all other keys return false and are passed on.
        etEarnum.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //keyCode == 66是回车键
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // The key's release, or a press while isFastClick returns true, only puts
                    // focus back on the field and checks nothing.
                    if (event.getAction() != KeyEvent.ACTION_DOWN || ClickUtil.isFastClick()) {
                        //重新获取EditText控件的焦点
                        etEarnum.setFocusable(true);
                        etEarnum.setFocusableInTouchMode(true);
                        etEarnum.requestFocus();
                    } else {
                        // A new progress dialog per check; it can be closed with back, and it is
                        // cancelled after the list refresh at the end of this branch.
                        progressDialog = new ProgressDialog(CheckCow2Activity.this);
                        //告诉他，不能通过点击别的地方来取消
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.setCancelable(true);
                        progressDialog.setMessage(getResources().getString(R.string.is_checking_cow));
                        progressDialog.show();
                        // Declared final so the dialog listeners below could capture it; the
                        // branches use it to choose between a direct write and a confirmation
                        // prompt.
                        final boolean chongfu = cbWarnning.isChecked();
                        //获取最后一次输入的耳标号,没选重复提醒判断是否已经存在，再看选中没选中重复提醒
                        final String earnum = etEarnum.getText().toString().trim();
                        // The ear number is passed as a LIKE pattern with no wildcards added, so
                        // it matches only the same text, with ASCII case ignored by SQLite's LIKE,
                        // unless the input itself contains % or _.
                        final Cursor cursor = database.query("cowlist", null, "EarNum like ?", new String[]{earnum}, null, null, null);
                        // Only the first matching row is read, but the updates below use the same
                        // LIKE and so change every matching row. Empty input skips the lookup, so
                        // each empty entry is a new untagged cow.
                        if (!earnum.equals("") && cursor.moveToNext()) {
                        /*
                            第一步查询当前输入的耳标号是否存在。
                         */
                            final GroupStartData.DIGrouplistBean cow = new GroupStartData.DIGrouplistBean();
                            cow.setEarNum(cursor.getString(0));
                            cow.setCheck_Status_Id(cursor.getString(1));
                            cow.setCow_Tag_Id(cursor.getString(2));
                            cow.setCow_Tag_Info(cursor.getString(3));
                            cow.setCow_repeat_Num(cursor.getString(4));
                            cow.setCow_Type_Error(cursor.getString(5));
                            cow.setData_Source(cursor.getString(6));
                            //如果查询到存在，就判断一下。
                            if (cow.getCheck_Status_Id().equals("0")) {
                            /*
                                            第二步判断当前耳标号如果存在，但是未盘点，直接更新为核对过
                                         */
                                ContentValues contentValues = new ContentValues();
                                // Status '1' drops the cow from the grid on the next refresh,
                                // since refreshList and the search only list status '0'.
                                contentValues.put("Check_Status_Id", "1");
                                contentValues.put("Cow_Tag_Info", "栋舍中存在");
                                database.update("cowlist", contentValues, "EarNum like ?", new String[]{earnum});
                            } else if (chongfu) {
                            /*
                                        第三步，牛已经存在，并且已经盘点过，已经选中重复提醒，重复次数加一
                                         */
                                String num = Integer.parseInt(cow.getCow_repeat_Num()) + 1 + "";
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("Cow_repeat_Num", num);
                                database.update("cowlist", contentValues, "EarNum like ?", new String[]{earnum});
                            } else {
                            /*
                                第三步，牛已经存在，并且已经盘点过，未选中重复提醒，弹窗提示是否录入重复牛
                             */
                                dialogBuilder = new AlertDialog.Builder(CheckCow2Activity.this);
                                dialogBuilder.setTitle(getResources().getString(R.string.warnning));
                                dialogBuilder.setMessage(getResources().getString(R.string.whether_to_type_in_duplicate_cattle) + earnum);
                                dialogBuilder.setPositiveButton(getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Increments the count read before the prompt opened,
                                        // which is held in cow, rather than reading the row again.
                                        String num = Integer.parseInt(cow.getCow_repeat_Num()) + 1 + "";
                                        ContentValues contentValues = new ContentValues();
                                        contentValues.put("Cow_repeat_Num", num);
                                        database.update("cowlist", contentValues, "EarNum like ?", new String[]{earnum});
                                        dialog.dismiss();
                                        // After either answer focus returns to the ear number
                                        // field for the next entry.
                                        etEarnum.setFocusable(true);
                                        etEarnum.setFocusableInTouchMode(true);
                                        etEarnum.requestFocus();
                                    }
                                });
                                dialogBuilder.setNegativeButton(getResources().getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        etEarnum.setFocusable(true);
                                        etEarnum.setFocusableInTouchMode(true);
                                        etEarnum.requestFocus();
                                    }
                                });
                                // show returns at once, so the field is cleared, the grid
                                // refreshed and the progress dialog cancelled before the user
                                // answers; the row changes only when OK is pressed, and the grid
                                // is not reloaded after that.
                                dialogBuilder.show();
                            /*
                                第四步，查询不到，判断输入是否为空
                             */
                            }
                        } else if (earnum.equals("")) {
                            // Empty input reaches here without a lookup, so it is treated as a cow
                            // without a tag, Cow_Tag_Id '3'.
                            if (chongfu) {
                            /*
                                        第五步，输入为空，认定为无号牛，选中重复提醒直接加入列表
                                         */
                                GroupStartData.DIGrouplistBean d = new GroupStartData.DIGrouplistBean();
                                d.setEarNum(earnum);
                                // Status '1' keeps these new rows off the grid, which only lists
                                // status '0'.
                                d.setCheck_Status_Id("1");
                                d.setCow_Tag_Id("3");
                                d.setCow_Tag_Info("无号牛");
                                d.setCow_repeat_Num("0");
                                d.setCow_Type_Error("0");
                                d.setData_Source("0");
                                // The bean only gathers the values; insertCow writes them in the
                                // table's column order.
                                insertCow(database, d.getEarNum(), d.getCheck_Status_Id(), d.getCow_Tag_Id(), d.getCow_Tag_Info(), d.getCow_repeat_Num(), d.getCow_Type_Error(), d.getData_Source());

                            } else {
                            /*
                                         * 输入为空，未选中重复提醒直接弹窗输入无号牛。
                             */
                                dialogBuilder = new AlertDialog.Builder(CheckCow2Activity.this);
                                dialogBuilder.setTitle(getResources().getString(R.string.warnning));
                                dialogBuilder.setMessage(getResources().getString(R.string.whether_or_not_to_type_the_cattle));
                                dialogBuilder.setPositiveButton(getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        GroupStartData.DIGrouplistBean d = new GroupStartData.DIGrouplistBean();
                                        d.setEarNum(earnum);
                                        d.setCheck_Status_Id("1");
                                        d.setCow_Tag_Id("3");
                                        d.setCow_Tag_Info("无号牛");
                                        d.setCow_repeat_Num("0");
                                        d.setCow_Type_Error("0");
                                        d.setData_Source("0");
                                        insertCow(database, d.getEarNum(), d.getCheck_Status_Id(), d.getCow_Tag_Id(), d.getCow_Tag_Info(), d.getCow_repeat_Num(), d.getCow_Type_Error(), d.getData_Source());

                                        dialog.dismiss();
                                        etEarnum.setFocusable(true);
                                        etEarnum.setFocusableInTouchMode(true);
                                        etEarnum.requestFocus();
                                    }
                                });
                                dialogBuilder.setNegativeButton(getResources().getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        etEarnum.setFocusable(true);
                                        etEarnum.setFocusableInTouchMode(true);
                                        etEarnum.requestFocus();
                                    }
                                });
                                dialogBuilder.show();
                            }
                        } else {
                            // A non-empty number with no matching row is inserted with Cow_Tag_Id
                            // '1' and tag info 混入, with a repeat count of "0".
                            if (chongfu) {
                            /*
                                        第五步，输入不为空且查询不到，认定为混入，选中重复提醒直接加入列表
                                         */
                                GroupStartData.DIGrouplistBean d = new GroupStartData.DIGrouplistBean();
                                d.setEarNum(earnum);
                                d.setCheck_Status_Id("1");
                                d.setCow_Tag_Id("1");
                                d.setCow_Tag_Info("混入");
                                d.setCow_repeat_Num("0");
                                d.setCow_Type_Error("0");
                                d.setData_Source("0");
                                insertCow(database, d.getEarNum(), d.getCheck_Status_Id(), d.getCow_Tag_Id(), d.getCow_Tag_Info(), d.getCow_repeat_Num(), d.getCow_Type_Error(), d.getData_Source());
                            } else {
                            /*
                                         * 未选中重复提醒，弹窗确认是否录入混入的牛。
                             */
                                dialogBuilder = new AlertDialog.Builder(CheckCow2Activity.this);
                                dialogBuilder.setTitle(getResources().getString(R.string.warnning));
                                dialogBuilder.setMessage(getResources().getString(R.string.whether_to_enter_the_mixed_cattle) + earnum);
                                dialogBuilder.setPositiveButton(getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        GroupStartData.DIGrouplistBean d = new GroupStartData.DIGrouplistBean();
                                        d.setEarNum(earnum);
                                        d.setCheck_Status_Id("1");
                                        d.setCow_Tag_Id("1");
                                        d.setCow_Tag_Info("混入");
                                        d.setCow_repeat_Num("0");
                                        d.setCow_Type_Error("0");
                                        d.setData_Source("0");
                                        insertCow(database, d.getEarNum(), d.getCheck_Status_Id(), d.getCow_Tag_Id(), d.getCow_Tag_Info(), d.getCow_repeat_Num(), d.getCow_Type_Error(), d.getData_Source());

                                        dialog.dismiss();
                                        etEarnum.setFocusable(true);
                                        etEarnum.setFocusableInTouchMode(true);
                                        etEarnum.requestFocus();
                                    }
                                });
                                dialogBuilder.setNegativeButton(getResources().getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        etEarnum.setFocusable(true);
                                        etEarnum.setFocusableInTouchMode(true);
                                        etEarnum.requestFocus();
                                    }
                                });

                                dialogBuilder.show();
                            }
                        }
                        // Closed only after every branch has read from it; the dialog listeners
                        // use the captured bean and earnum, not the cursor.
                        cursor.close();
                        /*
                            刷新当前的列表，并且清空界面信息。
                         */
                        etEarnum.setText("");
                        etEarnum.setFocusable(true);
                        etEarnum.setFocusableInTouchMode(true);
                        etEarnum.requestFocus();
                        // Mode 2 only hands the reloaded list to the adapter made by
                        // refreshList(1).
                        refreshList(2);
                        // The dialog was created in this branch, so it is cancelled here whatever
                        // path the check took.
                        if (progressDialog != null) {
                            progressDialog.cancel();
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        /*
        点击盘点按钮与回车执行同样的盘点
         */
        btCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the same check as the Enter path but without the key-action and isFastClick
                // filter, so each tap runs a full check.
                progressDialog = new ProgressDialog(CheckCow2Activity.this);
                //告诉他，不能通过点击别的地方来取消
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(true);
                progressDialog.setMessage(getResources().getString(R.string.is_checking_cow));
                progressDialog.show();
                final boolean chongfu = cbWarnning.isChecked();
                //获取最后一次输入的耳标号,没选重复提醒判断是否已经存在，再看选中没选中重复提醒
                final String earnum = etEarnum.getText().toString().trim();
                // Same lookup and branch structure as the Enter handler; a change to one path
                // needs the same change in the other.
                final Cursor cursor = database.query("cowlist", null, "EarNum like ?", new String[]{earnum}, null, null, null);
                if (!earnum.equals("") && cursor.moveToNext()) {
                        /*
                            第一步查询当前输入的耳标号是否存在。
                         */
                    final GroupStartData.DIGrouplistBean cow = new GroupStartData.DIGrouplistBean();
                    cow.setEarNum(cursor.getString(0));
                    cow.setCheck_Status_Id(cursor.getString(1));
                    cow.setCow_Tag_Id(cursor.getString(2));
                    cow.setCow_Tag_Info(cursor.getString(3));
                    cow.setCow_repeat_Num(cursor.getString(4));
                    cow.setCow_Type_Error(cursor.getString(5));
                    cow.setData_Source(cursor.getString(6));
                    //如果查询到存在，就判断一下。
                    if (cow.getCheck_Status_Id().equals("0")) {
                            /*
                                            第二步判断当前耳标号如果存在，但是未盘点，直接更新为核对过
                                         */
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("Check_Status_Id", "1");
                        contentValues.put("Cow_Tag_Info", "栋舍中存在");
                        database.update("cowlist", contentValues, "EarNum like ?", new String[]{earnum});

                    } else if (chongfu) {
                            /*
                                        第三步，牛已经存在，并且已经盘点过，已经选中重复提醒，重复次数加一
                                         */
                        String num = Integer.parseInt(cow.getCow_repeat_Num()) + 1 + "";
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("Cow_repeat_Num", num);
                        database.update("cowlist", contentValues, "EarNum like ?", new String[]{earnum});
                    } else {
                            /*
                                第三步，牛已经存在，并且已经盘点过，未选中重复提醒，弹窗提示是否录入重复牛
                             */
                        dialogBuilder = new AlertDialog.Builder(CheckCow2Activity.this);
                        dialogBuilder.setTitle(getResources().getString(R.string.warnning));
                        dialogBuilder.setMessage(getResources().getString(R.string.whether_to_type_in_duplicate_cattle) + earnum);
                        dialogBuilder.setPositiveButton(getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String num = Integer.parseInt(cow.getCow_repeat_Num()) + 1 + "";
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("Cow_repeat_Num", num);
                                database.update("cowlist", contentValues, "EarNum like ?", new String[]{earnum});
                                dialog.dismiss();
                                etEarnum.setFocusable(true);
                                etEarnum.setFocusableInTouchMode(true);
                                etEarnum.requestFocus();
                            }
                        });
                        dialogBuilder.setNegativeButton(getResources().getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                etEarnum.setFocusable(true);
                                etEarnum.setFocusableInTouchMode(true);
                                etEarnum.requestFocus();
                            }
                        });
                        // Non-blocking, as on the Enter path: the clear and refresh below run
                        // before the user answers.
                        dialogBuilder.show();
                            /*
                                第四步，查询不到，判断输入是否为空
                             */
                    }
                } else if (earnum.equals("")) {
                    // Empty input is treated as a cow without a tag, Cow_Tag_Id '3', and each such
                    // entry adds a new row.
                    if (chongfu) {
                            /*
                                        第五步，输入为空，认定为无号牛，选中重复提醒直接加入列表
                                         */
                        GroupStartData.DIGrouplistBean d = new GroupStartData.DIGrouplistBean();
                        d.setEarNum(earnum);
                        d.setCheck_Status_Id("1");
                        d.setCow_Tag_Id("3");
                        d.setCow_Tag_Info("无号牛");
                        d.setCow_repeat_Num("0");
                        d.setCow_Type_Error("0");
                        d.setData_Source("0");
                        insertCow(database, d.getEarNum(), d.getCheck_Status_Id(), d.getCow_Tag_Id(), d.getCow_Tag_Info(), d.getCow_repeat_Num(), d.getCow_Type_Error(), d.getData_Source());

                    } else {
                        /*
                                         * 输入为空，未选中重复提醒直接弹窗输入无号牛。
                             */
                        dialogBuilder = new AlertDialog.Builder(CheckCow2Activity.this);
                        dialogBuilder.setTitle(getResources().getString(R.string.warnning));
                        dialogBuilder.setMessage(getResources().getString(R.string.whether_or_not_to_type_the_cattle));
                        dialogBuilder.setPositiveButton(getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                GroupStartData.DIGrouplistBean d = new GroupStartData.DIGrouplistBean();
                                d.setEarNum(earnum);
                                d.setCheck_Status_Id("1");
                                d.setCow_Tag_Id("3");
                                d.setCow_Tag_Info("无号牛");
                                d.setCow_repeat_Num("0");
                                d.setCow_Type_Error("0");
                                d.setData_Source("0");
                                insertCow(database, d.getEarNum(), d.getCheck_Status_Id(), d.getCow_Tag_Id(), d.getCow_Tag_Info(), d.getCow_repeat_Num(), d.getCow_Type_Error(), d.getData_Source());

                                dialog.dismiss();
                                etEarnum.setFocusable(true);
                                etEarnum.setFocusableInTouchMode(true);
                                etEarnum.requestFocus();
                            }
                        });
                        dialogBuilder.setNegativeButton(getResources().getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                etEarnum.setFocusable(true);
                                etEarnum.setFocusableInTouchMode(true);
                                etEarnum.requestFocus();
                            }
                        });
                        dialogBuilder.show();
                    }
                } else {
                    // Non-empty and unmatched: inserted with Cow_Tag_Id '1', at once when ticked
                    // or after the prompt otherwise.
                    if (chongfu) {
                            /*
                                        第五步，输入不为空且查询不到，认定为混入，选中重复提醒直接加入列表
                                         */
                        GroupStartData.DIGrouplistBean d = new GroupStartData.DIGrouplistBean();
                        d.setEarNum(earnum);
                        d.setCheck_Status_Id("1");
                        d.setCow_Tag_Id("1");
                        d.setCow_Tag_Info("混入");
                        d.setCow_repeat_Num("0");
                        d.setCow_Type_Error("0");
                        d.setData_Source("0");
                        insertCow(database, d.getEarNum(), d.getCheck_Status_Id(), d.getCow_Tag_Id(), d.getCow_Tag_Info(), d.getCow_repeat_Num(), d.getCow_Type_Error(), d.getData_Source());
                    } else {
                            /*
                                         * 未选中重复提醒，弹窗确认是否录入混入的牛。
                             */
                        dialogBuilder = new AlertDialog.Builder(CheckCow2Activity.this);
                        dialogBuilder.setTitle(getResources().getString(R.string.warnning));
                        dialogBuilder.setMessage(getResources().getString(R.string.whether_to_enter_the_mixed_cattle) + earnum);
                        dialogBuilder.setPositiveButton(getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                GroupStartData.DIGrouplistBean d = new GroupStartData.DIGrouplistBean();
                                d.setEarNum(earnum);
                                d.setCheck_Status_Id("1");
                                d.setCow_Tag_Id("1");
                                d.setCow_Tag_Info("混入");
                                d.setCow_repeat_Num("0");
                                d.setCow_Type_Error("0");
                                d.setData_Source("0");
                                insertCow(database, d.getEarNum(), d.getCheck_Status_Id(), d.getCow_Tag_Id(), d.getCow_Tag_Info(), d.getCow_repeat_Num(), d.getCow_Type_Error(), d.getData_Source());

                                dialog.dismiss();
                                etEarnum.setFocusable(true);
                                etEarnum.setFocusableInTouchMode(true);
                                etEarnum.requestFocus();
                            }
                        });
                        dialogBuilder.setNegativeButton(getResources().getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                etEarnum.setFocusable(true);
                                etEarnum.setFocusableInTouchMode(true);
                                etEarnum.requestFocus();
                            }
                        });

                        dialogBuilder.show();
                    }
                }
                cursor.close();
                /*
                    刷新当前的列表，并且清空界面信息。
                 */
                etEarnum.setText("");
                refreshList(2);
                if (progressDialog != null) {
                    progressDialog.cancel();
                }
            }
        });
    }

    /**
     * Inserts one full row by position with bound arguments, so the arguments must follow the
     * table's column order; synchronized holds the activity's monitor for the insert, and the
     * caller's lookup alone decides whether a row is new.
     */
    private synchronized void insertCow(SQLiteDatabase database, String EarNum, String Check_Status_Id, String Cow_Tag_Id, String Cow_Tag_Info, String Cow_repeat_Num, String Cow_Type_Error, String Data_Source) {
        database.execSQL("insert into cowlist values (?,?,?,?,?,?,?)", new Object[]{EarNum, Check_Status_Id, Cow_Tag_Id, Cow_Tag_Info, Cow_repeat_Num, Cow_Type_Error, Data_Source});

    }

    //刷新列表函数，1是初始刷新，创建适配器；其他是盘点之后的刷新，更新适配器数据
    private void refreshList(int mode) {
        // Reuses the one cowList instance that the adapter also holds, refilling it from every
        // status '0' row.
        cowList.clear();
        // No search filter here, unlike the text watcher; both callers run with an empty field, at
        // start-up or right after setText("").
        Cursor query = database.rawQuery("SELECT * FROM cowlist WHERE Check_Status_Id ='0' ", null);
        while (query.moveToNext()) {
            GroupStartData.DIGrouplistBean d = new GroupStartData.DIGrouplistBean();
            d.setEarNum(query.getString(0));
            d.setCheck_Status_Id(query.getString(1));
            d.setCow_Tag_Id(query.getString(2));
            d.setCow_Tag_Info(query.getString(3));
            d.setCow_repeat_Num(query.getString(4));
            d.setCow_Type_Error(query.getString(5));
            d.setData_Source(query.getString(6));
            cowList.add(d);
        }
        query.close();
        // Mode 1 builds and attaches the adapter. Any other value assumes it already exists.
        if (mode == 1) {
            adapter = new GroupStart2Adapter(this, cowList);
            rvWeipan.setAdapter(adapter);
        } else {
            // The adapter already holds this same list object; notifyDataSetChanged makes the grid
            // rebind every cell.
            adapter.setData(cowList);
            adapter.notifyDataSetChanged();
        }
    }
    @Override
    protected Context provideContext() {
        return null;
    }

    @Override
    protected Activity provideActivity() {
        return null;
    }
    @Override
    public void onBackPressed() {
        // Focus is taken off the field before finishing; result code 222 goes to the activity that
        // started this one for a result.
        etEarnum.setFocusable(false);
        etEarnum.requestFocus();
        setResult(222);
        finish();
    }
    /**
     * Shows each unchecked cow as a square card with its ear number; tapping a card copies that
     * number into the field, which also narrows the grid through the text watcher.
     */
    public class GroupStart2Adapter extends RecyclerView.Adapter {
        /**
         * After construction or setData this is the activity's own cowList instance, so clearing
         * that list empties this one too.
         */
        private ArrayList<GroupStartData.DIGrouplistBean> cowList;
        private Context context;

        public GroupStart2Adapter(Context context, ArrayList<GroupStartData.DIGrouplistBean> cowList) {
            this.context = context;
            this.cowList = cowList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateItem(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder returns only what inflateItem builds,
            // which is always a CowItemHolder.
            bindItem((CowItemHolder) holder, position);
        }

        public CowItemHolder inflateItem(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the view itself; parent is
            // passed only so the inflated layout parameters fit it.
            View view = LayoutInflater.from(context).inflate(R.layout.item_checkcow_list, parent, false);
            CowItemHolder holder = new CowItemHolder(view);
            return holder;
        }

        public void bindItem(CowItemHolder holder, int position) {
            final GroupStartData.DIGrouplistBean listBean = cowList.get(position);
            holder.earNumText.setText(listBean.getEarNum());
            // 每个item的宽度为窗口宽度的四分之一，高度和宽度一样
            int width = getWindowManager().getDefaultDisplay().getWidth() / 4;
            //new一个布局属性
            RecyclerView.LayoutParams param = new RecyclerView.LayoutParams(width, width);
            holder.cardView.setLayoutParams(param);
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    etEarnum.setFocusable(true);
                    etEarnum.setFocusableInTouchMode(true);
                    etEarnum.requestFocus();
                    // Setting the text fires the text watcher, so the grid narrows to cows whose
                    // ear number contains this one; setSelection then puts the cursor after the
                    // last character, index 5 for a five-character number.
                    etEarnum.setText(listBean.getEarNum());
                    etEarnum.setSelection(listBean.getEarNum().length());
                }
            });
        }

        @Override
        public int getItemCount() {
            // After a refresh this is the number of rows still marked '0', or of those matching
            // the search text.
            return cowList.size();
        }

        /**
         * Only swaps the reference; each caller in the activity follows it with
         * notifyDataSetChanged so the grid redraws.
         */
        public void setData(ArrayList<GroupStartData.DIGrouplistBean> list) {
            this.cowList = list;
        }

        /**
         * Finds the card and its child views once per inflated item, so bindItem does not search
         * the view tree on each bind.
         */
        class CowItemHolder extends RecyclerView.ViewHolder {
            private final CardView cardView;
            private final TextView earNumText;
            private final TextView tagText;
            private final TextView duplicateWarning;
            private final ImageView mixedWarning;

            public CowItemHolder(View view) {
                super(view);
                // Each id must exist in item_checkcow_list with the widget type cast here, or the
                // cast throws ClassCastException.
                cardView = (CardView) view.findViewById(R.id.item);
                earNumText = (TextView) view.findViewById(R.id.item_earnum);
                tagText = (TextView) view.findViewById(R.id.item_tag);
                duplicateWarning = (TextView) view.findViewById(R.id.warnning_chongfu);
                mixedWarning = (ImageView) view.findViewById(R.id.warnning_hunqun);
            }
        }
    }
}
