/*
 * Shows the accounts bound to the current pro user, fetched in pages of 20 from the bind service,
 * and lets the user switch into one or unbind it. Tapping a card points the app-wide APIContants
 * endpoint and credentials at that account's data source, logs in there, stores the returned
 * session fields and then, by the "mode" extra, returns to the caller or opens MainActivity. A
 * confirmed long press runs a chain of calls: verifyBinding, loginBoundAccount, then
 * unbindLegacyAccount and/or unbindAccount, which reloads page 0. One progressDialog field is
 * shared by these requests; each step that opens a dialog replaces the reference, and later
 * callbacks cancel whatever it holds.
 */
package lorletro.pro.activity.idcontrol;

import okhttp3.Call;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lorletro.pro.R;
import lorletro.pro.activity.MainActivity;
import lorletro.pro.activity.login.LoginActivity;
import lorletro.pro.basic.BasicActivity;
import lorletro.pro.bean.APIContants;
import lorletro.pro.bean.IdData;
import lorletro.pro.bean.XsixData;
import lorletro.pro.util.LogUtil;
import lorletro.pro.widget.TitleLayout;


public class IdcontrolActivity extends BasicActivity {
    /**
     * Shared by every request on this screen; each new load or login replaces it, and callbacks
     * cancel whichever dialog the field holds at that moment after a null and isShowing check.
     */
    ProgressDialog progressDialog;
    private AlertDialog.Builder alertBuilder;
    @InjectView(R.id.iv_addid)
    ImageView ivAddid;
    @InjectView(R.id.rv_idlist)
    RecyclerView rvIdlist;
    @InjectView(R.id.ll_loadmore)
    LinearLayout llLoadmore;
    private IdAdapter adapter;
    /**
     * Page last requested by load more; a page-0 reload resets it to 1, so the next tap asks for
     * page 2.
     */
    private int pageIndex = 1;
    /**
     * TotalPageCount from the latest successful response; load more stops requesting once
     * pageIndex reaches it.
     */
    private int totalPages = 1;
    /**
     * Starts as the list the adapter was built with; a page-0 load replaces this reference, so the
     * adapter is handed the current list through setItems after each load.
     */
    private List<IdData.ListBean> idList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idcontrol);
        ButterKnife.inject(this);
        initAll();


    }

    @Override
    protected void initData() {
        TitleLayout.setTitle(getString(R.string.account_management));
        TitleLayout.setBackVisible(View.GONE);
        rvIdlist.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IdAdapter(getContext(), idList);
        rvIdlist.setAdapter(adapter);
        // Initial fetch uses page 0, which takes the replace path in loadIdList, with no extra
        // filter and no ordering.
        loadIdList(0, "", "");
    }


    // Loads one page of bound accounts; page 0 replaces the current list.
    private void loadIdList(final int pageindex, String where, String orderby) {
        // LogKeyPro must contain an underscore; its second segment is the ProUser_Id filter, e.g.
        // a key "a_42" gives the filter ProUser_Id=42, and a key without one makes parts[1] throw.
        String[] parts = APIContants.LogKeyPro.split("_");
        // Back can dismiss the dialog but outside taps cannot; dismissing it does not stop the
        // request, whose callback still runs.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.now_loading));
        progressDialog.show();
        // With where "" the filter sent is just ProUser_Id=<id>; a non-empty prefix is joined to
        // it with no separator added.
        OkHttpUtils
                .get()
                .url("http://api-main.example:8020/AAAExpertEdition/ProUserBind.ashx?")
                .addParams("LogKeyPro", APIContants.LogKeyPro)
                .addParams("Action", "BindList")
                .addParams("PageSize", "20")
                .addParams("PageIndex", pageindex + "")
                .addParams("IsWhereSql", "1")
                .addParams("Where", where + "ProUser_Id=" + parts[1])
                .addParams("OrderBy", orderby)
                .build()
                .execute(new StringCallback() {
                    // A network failure only shows an error and closes the dialog; the list and
                    // counters keep their values, including a pageIndex already raised by load
                    // more.
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        showToast(getString(R.string.net_error));
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.cancel();
                        }
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        LogUtil.log("http://api-main.example:8020/AAAExpertEdition/ProUserBind.ashx?");
                        try {
                            JSONObject jo = new JSONObject(response);
                            // IsSuccess "1" carries the page; "0" and "2" only show the server's
                            // Msg and close the dialog.
                            if (jo.getString("IsSuccess").equals("1")) {
                                showToast(jo.getString("Msg"));
                                IdData idData = new Gson().fromJson(response, IdData.class);
                                // TotalPageCount arrives as a string and must parse as an int; it
                                // caps how far load more can go.
                                totalPages = Integer.parseInt(idData.getTotalPageCount());
                                if (idData.getList() != null) {
                                    // Page 0 replaces the list and resets the counter to 1; any
                                    // other page appends. A null list leaves idList as it was but
                                    // the adapter and load-more check still run.
                                    if (pageindex == 0) {
                                        pageIndex = 1;
                                        idList.clear();
                                        // Clearing empties the old list object, which the adapter
                                        // still holds until setItems runs below.
                                        idList = idData.getList();
                                    } else {
                                        idList.addAll(idData.getList());
                                    }

                                }

                                adapter.setItems(idList);
                                // Load more is shown while fewer rows are held than TotalCount,
                                // e.g. 20 held of 45.
                                if (idList.size() < Integer.parseInt(idData.getTotalCount())) {
                                    llLoadmore.setVisibility(View.VISIBLE);
                                }
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.cancel();
                                }
                            } else if (jo.getString("IsSuccess").equals("0")) {
                                showToast(jo.getString("Msg"));
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.cancel();
                                }
                            } else if (jo.getString("IsSuccess").equals("2")) {
                                showToast(jo.getString("Msg"));
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.cancel();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.cancel();
                            }
                            showToast(getString(R.string.net_data_error));
                        }
                    }
                });

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initExtras() {

    }

    @Override
    protected void setListeners() {

        // Opens the bind screen with request code 101; the list reloads only through
        // onActivityResult when a result code of 102 comes back.
        ivAddid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(IdcontrolActivity.this, IdBindActivity.class);
                startActivityForResult(intent, 101);
            }
        });

        llLoadmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Keeps requests within totalPages; e.g. with totalPages 3 and pageIndex 3 a tap
                // does nothing.
                if (pageIndex < totalPages) {
                    pageIndex = pageIndex + 1;
                    loadIdList(pageIndex, "", "");
                }
            }
        });
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    /**
     * Draws each bound account as a card and carries the tap and long-press actions, which drive
     * the activity's login and unbind flows through its fields and methods.
     */
    public class IdAdapter extends RecyclerView.Adapter<IdAdapter.IdViewHolder> {
        private List<IdData.ListBean> items;
        Context context;

        public IdAdapter(Context context, List<IdData.ListBean> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public IdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_id, parent, false);
            return new IdViewHolder(view);
        }

        @Override
        public void onBindViewHolder(IdViewHolder holder, int position) {
            // item and dataSource are final because the listeners below capture them for this row.
            final IdData.ListBean item = items.get(position);
            holder.farmNameText.setText(item.getFarmName());
            holder.userNameText.setText(getString(R.string.username) + item.getUserName());
            final String dataSource = item.getDataSource();
            // Source codes "1" to "3" set the badge text and colour; any other code sets nothing
            // here.
            if (dataSource.equals("1")) {
                holder.sourceText.setText("S1");
                holder.sourceText.setBackgroundResource(R.color.limegreen);
            } else if (dataSource.equals("2")) {
                holder.sourceText.setText("S2");
                holder.sourceText.setBackgroundResource(R.color.colorPrimary);
            } else if (dataSource.equals("3")) {
                holder.sourceText.setText("S3");
                holder.sourceText.setBackgroundResource(R.color.colorPrimary);
            }
            // Any availability other than "1" marks the row as failed and turns the badge silver,
            // overriding the source colour above; the else branch clears failure text left in a
            // recycled holder.
            if (!item.getAvailability().equals("1")) {
                holder.failText.setText(getString(R.string.failure));
                holder.sourceText.setBackgroundResource(R.color.silver);
            } else {
                holder.failText.setText("");
            }
            holder.cardItem.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Sets the app-wide API_BASE to the server for this account's source before
                    // the login URL is built from it; an unknown source leaves API_BASE at its
                    // previous value.
                    if (dataSource.equals("1")) {
                        APIContants.API_BASE = "http://api-main.example:8020/";
                    } else if (dataSource.equals("2")) {
                        APIContants.API_BASE = "http://203.0.113.10:8004/AppNew20/";
                    } else if (dataSource.equals("3")) {
                        APIContants.API_BASE = "http://api-partner.example:8004/";
                    }
                    // Credentials are stored before the request, so they stay set even if this
                    // login fails; relogin later sends them as the pro name and password.
                    APIContants.User_LogName = item.getUserName();
                    APIContants.User_LogPwd = item.getUserPwd();
                    progressDialog = new ProgressDialog(getContext());
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.setCancelable(true);
                    progressDialog.setMessage(getString(R.string.now_loading));
                    progressDialog.show();
                    OkHttpUtils
                            .get()
                            .url(APIContants.API_BASE + "AAAExpertEdition/X6UserLogin.ashx?")
                            .addParams("Action", "Login")
                            .addParams("UserName", item.getUserName())
                            .addParams("UserPwd", item.getUserPwd())
                            .addParams("BindKey", item.getBindKey())
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int i) {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.cancel();
                                    }
                                    showToast(getString(R.string.net_error));
                                }

                                @Override
                                public void onResponse(String response, int i) {
                                    try {
                                        JSONObject jo = new JSONObject(response);
                                        if (jo.getString("IsSuccess").equals("1")) {
                                            showToast(jo.getString("Msg"));
                                            XsixData xsixData = new Gson().fromJson(response, XsixData.class);
                                            APIContants.loginKey = xsixData.getLogKey();
                                            APIContants.DataSource = dataSource;
                                            // A null or empty IsChild is stored as "0".
                                            if (TextUtils.isEmpty(xsixData.getIsChild())) {
                                                APIContants.IsChild = "0";
                                            } else {
                                                APIContants.IsChild = xsixData.getIsChild();
                                            }
                                            APIContants.FarmCode = xsixData.getFarmCode();
                                            APIContants.FarmName = xsixData.getFarmName();
                                            APIContants.FarmId = xsixData.getFarm_Id();
                                            APIContants.UserFarmRoleId = xsixData.getUserFarmRoleId();
                                            if (progressDialog != null && progressDialog.isShowing()) {
                                                progressDialog.cancel();
                                            }
                                            // Reads the "mode" extra: "main" returns result 202 to
                                            // the caller, any other value opens MainActivity; a
                                            // missing extra makes equals throw inside this
                                            // callback.
                                            if (getIntent() != null) {
                                                if (getIntent().getStringExtra("mode").equals("main")) {
                                                    setResult(202);
                                                    finish();
                                                } else {
                                                    Intent intent = new Intent(getContext(), MainActivity.class);
                                                    startActivity(intent);
                                                    finish();
                                                }
                                            }

                                        } else {
                                            if (progressDialog != null && progressDialog.isShowing()) {
                                                progressDialog.cancel();
                                            }
                                            showToast(jo.getString("Msg"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        if (progressDialog != null && progressDialog.isShowing()) {
                                            progressDialog.cancel();
                                        }
                                        showToast(getString(R.string.net_data_error));
                                    }

                                }
                            });
                }
            });

            // A long press asks for confirmation, and OK starts the unbind chain at verifyBinding;
            // returning true consumes the event, so no tap follows.
            holder.cardItem.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    alertBuilder = new AlertDialog.Builder(IdcontrolActivity.this);
                    alertBuilder.setTitle(getString(R.string.alert_tips));
                    alertBuilder.setMessage(getString(R.string.whether_to_unbind_this_account));
                    alertBuilder.setPositiveButton(getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            verifyBinding(item);
                            dialog.dismiss();
                        }
                    });
                    alertBuilder.setNegativeButton(getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alertBuilder.show();
                    return true;
                }
            });
        }


        /**
         * Replaces the backing list reference and redraws every row; the activity passes idList
         * after each successful load.
         */
        public void setItems(List<IdData.ListBean> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Looks up the row's views once, by id from item_id, so binding reuses them.
         */
        class IdViewHolder extends RecyclerView.ViewHolder {
            private TextView farmNameText;
            private TextView userNameText;
            private TextView failText;
            private TextView sourceText;
            private CardView cardItem;

            public IdViewHolder(View itemView) {
                super(itemView);
                farmNameText = (TextView) itemView.findViewById(R.id.tv_farmname);
                userNameText = (TextView) itemView.findViewById(R.id.tv_username);
                failText = (TextView) itemView.findViewById(R.id.tv_isfail);
                sourceText = (TextView) itemView.findViewById(R.id.tv_source);
                cardItem = (CardView) itemView.findViewById(R.id.carditem);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code only, so a 102 from any launched screen reloads page 0;
        // other codes are ignored.
        switch (resultCode) {
            case 102:
                loadIdList(0, "", "");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // "login" returns to LoginActivity and "main" just closes; any other mode value consumes
        // back without leaving, and a null mode makes equals throw.
        if (getIntent() != null) {
            String mode = getIntent().getStringExtra("mode");
            if (mode.equals("login")) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                finish();
            } else if (mode.equals("main")) {
                finish();
            }
        } else {
            super.onBackPressed();
        }
    }

    // Checks that the session key is still valid before unbinding an account.
    private void verifyBinding(final IdData.ListBean item) {
        // Opens no progress dialog of its own; its catch cancels whichever dialog the shared field
        // currently holds.
        OkHttpUtils.get()
                .url("http://api-main.example:8020/AAAExpertEdition/ProUserAction.ashx?")
                .addParams("LogKeyPro", APIContants.LogKeyPro)
                .addParams("operatename", "绑定验证LogKeyPro")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        showToast(getString(R.string.net_error));
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        LogUtil.log("ProUserAction" + response);
                        try {
                            JSONObject jo = new JSONObject(response);

                            // "1" means the pro key is valid, and the chain continues to
                            // loginBoundAccount; "2" offers a fresh pro login; "0" shows the
                            // server's message and stops.
                            if (jo.getString("IsSuccess").equals("0")) {
                                showToast(jo.getString("Msg"));
                            } else if (jo.getString("IsSuccess").equals("1")) {
                                loginBoundAccount(item);
                            } else if (jo.getString("IsSuccess").equals("2")) {
                                showReloginDialog();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.cancel();
                            }
                            showToast(getString(R.string.net_data_error));
                        }
                    }
                });


    }

    /**
     * Only the positive button calls relogin; cancel just closes the prompt.
     */
    private void showReloginDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(IdcontrolActivity.this);
        builder.setTitle(getString(R.string.warnning));
        builder.setMessage(getString(R.string.log_again));
        builder.setPositiveButton(getString(R.string.relogin), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                relogin();
            }
        });
        builder.setNegativeButton(getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void relogin() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.relogining));
        progressDialog.show();

        // The telephony device id is sent as Device_Id.
        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        String imei = tm.getDeviceId();

        PackageManager manager = getPackageManager();
        PackageInfo info = null;
        // "1.0" is sent as Version when the package lookup fails.
        String versionName = "1.0";
        try {
            info = manager.getPackageInfo(getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Sends whatever name and password APIContants holds at this moment; tapping a card
        // overwrites them with that account's credentials.
        OkHttpUtils
                .get()
                .url("http://api-main.example:8020/AAAExpertEdition/ProUserLogin.ashx?")
                .addParams("Version", versionName)
                .addParams("LoginType_Id", "2")
                .addParams("UserNamePro", APIContants.User_LogName)
                .addParams("UserPwdPro", APIContants.User_LogPwd)
                .addParams("DeviceType_Id", "1")
                .addParams("Device_Id", imei)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        showToast(getString(R.string.net_error));
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.cancel();
                        }

                    }

                    @Override
                    public void onResponse(String response, int i) {
                        try {
                            JSONObject jo = new JSONObject(response);
                            if (jo.getString("IsSuccess").equals("1")) {
                                showToast(jo.getString("Msg"));
                                // The values are discarded, but getString throws JSONException
                                // when either key is absent, which moves the response to the catch
                                // branch.
                                jo.getString("Result_Info");
                                jo.getString("Result_Id");
                                // The new pro key replaces the one loadIdList and unbindAccount
                                // send; User_Info must hold at least one entry, or the JSON read
                                // throws.
                                APIContants.LogKeyPro = jo.getString("LogKeyPro");
                                JSONArray userInfo = jo.getJSONArray("User_Info");
                                APIContants.User_TrueName = userInfo.getJSONObject(0).getString("UserTrueName");
                                APIContants.PhoneNumber = userInfo.getJSONObject(0).getString("PhoneNumber");
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.cancel();
                                }
                                // Reloading page 0 re-runs the bound-list query with the refreshed
                                // key.
                                loadIdList(0, "", "");
                            } else {
                                showToast(jo.getString("Msg"));
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.cancel();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.cancel();
                            }
                            showToast(getString(R.string.net_data_error));
                        }

                    }
                });
    }

    // Logs in on the account's own server: on failure the binding is removed directly,
    // on success the account is unbound on that server first.
    private void loginBoundAccount(final IdData.ListBean item) {
        // The source code picks the account's login server; an unknown code leaves url empty.
        String dataSource = item.getDataSource();
        String url = "";
        if (dataSource.equals("1")) {
            url = "http://api-main.example:8020/AAAExpertEdition/X6UserLogin.ashx?";
        } else if (dataSource.equals("2")) {
            url = "http://203.0.113.10:8004/AppNew20/AAAExpertEdition/X6UserLogin.ashx?";
        } else if (dataSource.equals("3")) {
            url = "http://api-partner.example:8004/AAAExpertEdition/X6UserLogin.ashx?";
        }
        // This dialog stays up through unbindLegacyAccount and unbindAccount, whose callbacks
        // cancel it when the chain ends.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.now_loading));
        progressDialog.show();

        OkHttpUtils
                .get()
                .url(url)
                .addParams("Action", "Login")
                .addParams("UserName", item.getUserName())
                .addParams("UserPwd", item.getUserPwd())
                .addParams("BindKey", item.getBindKey())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.cancel();
                        }
                        showToast(getString(R.string.net_error));
                    }

                    @Override
                    public void onResponse(final String response, int i) {
                        LogUtil.log(response);
                        try {
                            JSONObject jo = new JSONObject(response);
                            // Any IsSuccess other than "0" or "1" ends the chain here with the
                            // server's Msg.
                            if (jo.getString("IsSuccess").equals("0")) {
                                unbindAccount(item);
                            } else if (jo.getString("IsSuccess").equals("1")) {
                                unbindLegacyAccount(item);
                            } else {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.cancel();
                                }
                                showToast(jo.getString("Msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.cancel();
                            }
                            showToast(getString(R.string.net_data_error));
                        }

                    }
                });
    }

    /**
     * Unbinds the account on its own source server with its name and password, and only on success
     * goes on to unbindAccount; any failure cancels the shared dialog and shows a message.
     */
    private void unbindLegacyAccount(final IdData.ListBean item) {
        String baseurl;
        String dataSource = item.getDataSource();
        // Uses the same source-to-base mapping as the card tap; an unrecognised code gives an
        // empty base.
        if (dataSource.equals("1")) {
            baseurl = "http://api-main.example:8020/";
        } else if (dataSource.equals("2")) {
            baseurl = "http://203.0.113.10:8004/AppNew20/";
        } else if (dataSource.equals("3")) {
            baseurl = "http://api-partner.example:8004/";
        } else {
            baseurl = "";
        }
        OkHttpUtils.get()
                .url(baseurl + "AAAExpertEdition/X6UserManage.ashx?")
                .addParams("Action", "Unbind")
                .addParams("UserName", item.getUserName())
                .addParams("UserPwd", item.getUserPwd())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        showToast(getString(R.string.net_error));
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.cancel();
                        }
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        LogUtil.log("oldUnbind" + response);
                        try {
                            JSONObject jo = new JSONObject(response);
                            if (jo.getString("IsSuccess").equals("1")) {
                                unbindAccount(item);

                            } else {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.cancel();
                                }
                                showToast(jo.getString("Msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.cancel();
                            }
                            showToast(getString(R.string.net_data_error));
                        }
                    }
                });
    }

    private void unbindAccount(final IdData.ListBean item) {
        // A null or empty IsChild is sent as "0", the same default the card login stores.
        String isChild = TextUtils.isEmpty(item.getIsChild()) ? "0" : item.getIsChild();
        // Sends the pro key plus the binding's stored fields: credentials, source, bind key, child
        // flag, and farm and role details.
        OkHttpUtils
                .get()
                .url("http://api-main.example:8020/AAAExpertEdition/ProUserBind.ashx?")
                .addParams("LogKeyPro", APIContants.LogKeyPro)
                .addParams("Action", "Unbind")
                .addParams("UserName", item.getUserName())
                .addParams("UserPwd", item.getUserPwd())
                .addParams("DataSource", item.getDataSource() + "")
                .addParams("BindKey", item.getBindKey())
                .addParams("IsChild", isChild)
                .addParams("Farm_Id", item.getFarm_Id())
                .addParams("FarmName", item.getFarmName())
                .addParams("FarmCode", item.getFarmCode())
                .addParams("UserFarmRoleId", item.getUserFarmRoleId())
                .addParams("UserFarmRoleName", item.getUserFarmRoleName())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        showToast(getString(R.string.net_error));
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.cancel();
                        }
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        LogUtil.log("unBind" + response);
                        try {
                            JSONObject jo = new JSONObject(response);
                            // On success the list reloads from page 0, which replaces rather than
                            // appends, so the removed row goes away.
                            if (jo.getString("IsSuccess").equals("1")) {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.cancel();
                                }
                                loadIdList(0, "", "");
                            } else {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.cancel();
                                }
                                showToast(jo.getString("Msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.cancel();
                            }
                            showToast(getString(R.string.net_data_error));
                        }
                    }
                });
    }
}
