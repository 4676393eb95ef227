/*
 * Drives a start/end screen for the hall in hallId: it reads settings from the singleconfig
 * preferences, asks GetMilkData.ashx for the current state, and enables Start, End and Edit to
 * match. Start and End each go through showConfirmDialog to submitAction, which on success calls
 * fetchState, so the buttons follow the server's state instead of being toggled locally. With no
 * server stored, the screen opens SingleConfigActivity and reloads its settings in
 * onActivityResult. loadingDialog and the settings fields are shared by every request and
 * callback, and ButterKnife.inject must run before any injected view is touched.
 */
package lorletro.pro.activity.single;

import okhttp3.Call;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import lorletro.pro.R;
import lorletro.pro.basic.BasicActivity;
import lorletro.pro.bean.PreviewData;
import lorletro.pro.util.LogUtil;
import lorletro.pro.widget.TitleLayout;

/**
 * Injected fields are not private because the view injector assigns them directly.
 */
public class PreviewSingleActivity extends BasicActivity {

    @InjectView(R.id.et_banci)
    EditText etBanci;

    @InjectView(R.id.tv_start_time)
    TextView tvStartTime;
    @InjectView(R.id.tv_still_time)
    TextView tvStillTime;
    @InjectView(R.id.tv_yiji)
    TextView tvYiji;
    @InjectView(R.id.bt_start)
    Button btStart;
    @InjectView(R.id.bt_end)
    Button btEnd;
    @InjectView(R.id.bt_edit)
    Button btEdit;

    private String numSize;
    /**
     * Holds the date part of the milk date from the last successful GetState reply. It stays null
     * until a reply carries a non-empty date, and End sends it as MilkDate.
     */
    String milkDate;
    private String naiTing;
    private String hallId;

    /**
     * fetchState and submitAction each replace this dialog. Callbacks cancel whichever dialog the
     * field holds when the reply arrives, and only if it is still showing, since the user may have
     * dismissed it.
     */
    private ProgressDialog loadingDialog;

    private String workType;
    private String aiMode;
    /**
     * A base address ending in a slash; endpoint names are appended straight to it.
     */
    private String serverUrl;
    /**
     * Read from prefs in loadPreviewState, but after the config screen returns it is taken from
     * the result intent instead.
     */
    private String groupId;

    @InjectView(R.id.ll_ai)
    LinearLayout llAi;

    private SharedPreferences prefs;
    private TextView titleRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_single);
        ButterKnife.inject(this);
        // Every setting this screen reads comes from this file, so prefs must be assigned before
        // loadPreviewState, onActivityResult or onRestart use it.
        prefs = getSharedPreferences("singleconfig", Context.MODE_PRIVATE);

        initCommon();

    }

    @Override
    protected void loadPreviewState() {
        // Missing keys default to empty strings, so the equals calls on aiMode and workType later
        // have a non-null receiver.
        naiTing = prefs.getString("naiting", "");
        hallId = prefs.getString("hallid", "");
        numSize = prefs.getString("numsize", "");
        aiMode = prefs.getString("aiFuzhu", "");
        workType = prefs.getString("worktype", "");
        groupId = prefs.getString("groupid", "");

        serverUrl = "http://" + prefs.getString("server", "") + "/";

        if (TextUtils.isEmpty(naiTing)) {
            TitleLayout.setTitle("请前往配置界面");
        } else {
            TitleLayout.setTitle(naiTing + "  " + "作业管理");

        }
        TitleLayout.setRight("配置");

        // An aiMode that matches neither label leaves llAi at whatever visibility it already had.
        if (TextUtils.isEmpty(aiMode)) {
            llAi.setVisibility(View.INVISIBLE);
        } else if (aiMode.equals("无AI（注册）")) {
            llAi.setVisibility(View.INVISIBLE);
        } else if (aiMode.equals("AI辅助")) {
            llAi.setVisibility(View.VISIBLE);
        }

        // With no server stored, no request is made. The config screen opens with request code
        // 1001, and onActivityResult reloads the settings only if it answers 1002.
        if (TextUtils.isEmpty(prefs.getString("server", ""))) {
            Intent intent = new Intent(getContext(), SingleConfigActivity.class);
            startActivityForResult(intent, 1001);
        } else {
            fetchState();
        }


    }

    /**
     * Asks for the hall's current shift state and updates the buttons. A second call while one is
     * loading closes the earlier loadingDialog before replacing it.
     */
    private void fetchState() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }

        loadingDialog = new ProgressDialog(getContext());
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(true);
        loadingDialog.setMessage(getString(R.string.now_loading));
        loadingDialog.show();


        // Sends action=GetState with NaiTingId=hallId. The reply is read once as a JSONObject for
        // IsSuccess and Msg, and again through Gson into PreviewData.
        OkHttpUtils.get().url(serverUrl + "GetMilkData.ashx?")
                .addParams("action", "GetState").addParams("NaiTingId", hallId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.cancel();
                }
                showToast(getString(R.string.net_error));
            }

            @Override

            public void onResponse(String response, int id) {
                LogUtil.log("GetState++++++++++++++++++++" + response);
                try {
                    JSONObject json = new JSONObject(response);

                    // getString coerces a numeric IsSuccess to text, so both 1 and "1" match here.
                    if (json.getString("IsSuccess").equals("1")) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.cancel();
                        }
                        PreviewData pd = new Gson().fromJson(response, PreviewData.class);
                        PreviewData.JsonBean jb = pd.getJson();

                        String milkdate = jb.getMilkdate();
                        if (!TextUtils.isEmpty(milkdate)) {
                            // Keeps the text before the first space, which is the date part of a
                            // date-time value.
                            milkDate = milkdate.split(" ")[0];
                        }
                        // An open state means an empty end time with a non-empty start time. If
                        // both are empty nothing changes, and any end time resets the screen for a
                        // new start.
                        if (TextUtils.isEmpty(jb.getEndTime())) {
                            if (!TextUtils.isEmpty(jb.getStartTime())) {
                                btStart.setEnabled(false);
                                btStart.setBackgroundResource(R.drawable.button_cancal);

                                // The start time must match yyyy-MM-dd HH:mm:ss. A mismatch throws
                                // ParseException, which reaches the catch below after btStart has
                                // already been disabled.
                                SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date dt = sd.parse(jb.getStartTime());
                                Date currentTime = new Date();

                                // The elapsed text is computed once from this reply and the device
                                // clock. It is not updated until the next fetchState.
                                String time = formatElapsed(currentTime, dt);
                                tvStillTime.setText(time);

                                String startTime = jb.getStartTime();
                                // Drops the last three characters (the :ss part), so the label
                                // reads yyyy-MM-dd HH:mm.
                                tvStartTime.setText(startTime.substring(0, startTime.length() - 3));
                                etBanci.setText(jb.getSeason());
                                // Locks etBanci while the state is open, so End and Edit send the
                                // value the server reported.
                                etBanci.setFocusableInTouchMode(false);
                                etBanci.setFocusable(false);

                                btEdit.setBackgroundResource(R.drawable.button_bg_blue);

                                btEnd.setEnabled(true);
                                btEdit.setEnabled(true);
                            }
                        } else {
                            // A non-empty end time reopens the field and Start, and disables End
                            // and Edit until the next start.
                            btStart.setEnabled(true);
                            btStart.setBackgroundResource(R.drawable.button_bg_blue);

                            etBanci.setText("");
                            tvStartTime.setText("");
                            tvStillTime.setText("");
                            etBanci.setFocusableInTouchMode(true);
                            etBanci.setFocusable(true);

                            btEdit.setBackgroundResource(R.drawable.button_cancal);

                            btEnd.setEnabled(false);
                            btEdit.setEnabled(false);
                        }

                    } else if (json.getString("IsSuccess").equals("0")) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.cancel();
                        }
                        showToast(json.getString("Msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.cancel();
                    }
                    showToast(getString(R.string.net_data_error));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void findViews() {
        titleRight = (TextView) findViewById(R.id.titleLayout_tv_right);

    }

    @Override
    protected void initHook() {

    }

    @Override
    protected void setListeners() {
        // titleRight is assigned in findViews, so findViews must run before this or this line
        // throws a NullPointerException.
        titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SingleConfigActivity.class);
                startActivityForResult(intent, 1001);
            }
        });

        btStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only Start trims the text. End and Edit accept text that is only whitespace.
                if (TextUtils.isEmpty(etBanci.getText().toString().trim())) {
                    showToast("请填写班次");
                    return;
                }
                // Start sends today's device date, formatted yyyy-MM-dd, as MilkDate.
                Date date = new Date();
                SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd");
                String tempTime = simple.format(date);
                showConfirmDialog("Start", "您确定要开始" + tempTime + "的第" + etBanci.getText() + "班次吗？", tempTime);
            }
        });

        btEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextUtils.isEmpty(etBanci.getText().toString())) {
                    showToast("请填写班次");
                    return;
                }
                // End sends milkDate from the last GetState reply rather than today's date, so a
                // state opened on an earlier day closes under its own date.
                showConfirmDialog("End", "您确定要结束" + tvStartTime.getText() + "的第"
                        + etBanci.getText() + "班次吗？", milkDate);
            }
        });

        btEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A screen opens only when workType equals 转盘式 and aiMode equals one of its two
                // labels. Any other combination does nothing and shows no message.
                if (!TextUtils.isEmpty(etBanci.getText().toString())) {
                    if (workType.equals("转盘式")) {
                        if (aiMode.equals("无AI（注册）")) {

                            Intent intent = new Intent(getContext(), SingleDetailActivity.class);
                            intent.putExtra("size", numSize);
                            intent.putExtra("banci", etBanci.getText().toString());
                            intent.putExtra("groupid", groupId);
                            intent.putExtra("worktype", workType);
                            intent.putExtra("aifuzhu", "NoAI");
                            intent.putExtra("naiting", naiTing);
                            startActivity(intent);
                        } else if (aiMode.equals("AI辅助")) {

                            // Unlike the other branch, this target also receives serverUrl, hallId
                            // and milkDate.
                            Intent intent = new Intent(getContext(), LunpanAiActivity.class);
                            intent.putExtra("size", numSize);
                            intent.putExtra("banci", etBanci.getText().toString());
                            intent.putExtra("groupid", groupId);
                            intent.putExtra("worktype", workType);
                            intent.putExtra("aifuzhu", "AI");
                            intent.putExtra("naiting", naiTing);
                            intent.putExtra("server", serverUrl);
                            intent.putExtra("hallid", hallId);
                            intent.putExtra("milkdate", milkDate);
                            startActivity(intent);
                        }
                    }

                } else {
                    showToast("请填写班次");
                }
            }
        });

    }

    /**
     * The dialog cannot be cancelled, so only its buttons close it, and only the positive button
     * submits. The milkDate parameter shadows the field and carries the value captured when the
     * dialog was built.
     */
    private void showConfirmDialog(final String action, String msg, final String milkDate) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setTitle("提示");
        alertBuilder.setMessage(msg);
        alertBuilder.setCancelable(false);
        alertBuilder.setPositiveButton(getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                submitAction(action, milkDate);
            }
        });
        alertBuilder.setNegativeButton(getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertBuilder.show();
    }

    private void submitAction(String action, String milkDate) {
        loadingDialog = new ProgressDialog(getContext());
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(true);
        loadingDialog.setMessage(getString(R.string.now_loading));
        loadingDialog.show();

        // Season is read from etBanci when the request is built, after the user confirms, not when
        // the dialog was opened.
        OkHttpUtils.get().url(serverUrl + "GetMilkData.ashx?")
                .addParams("action", action).addParams("NaiTingId", hallId)
                .addParams("Season", etBanci.getText().toString())
                .addParams("MilkDate", milkDate).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.cancel();
                }
                showToast(getString(R.string.net_error));
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.log("state++++++++++++++++++++" + response);
                try {
                    JSONObject json = new JSONObject(response);

                    // Any IsSuccess other than "1" counts as a failure and shows Msg. A missing
                    // Msg throws JSONException and ends in the catch below.
                    if (json.getString("IsSuccess").equals("1")) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.cancel();
                        }
                        showToast(json.getString("Msg"));
                        // Refetching lets the server's new state decide the buttons. fetchState
                        // cancels this dialog if it is still up and shows its own.
                        fetchState();

                    } else {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.cancel();
                        }
                        showToast(json.getString("Msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.cancel();
                    }
                    showToast(getString(R.string.net_data_error));
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1001 answered with result code 1002 reloads the settings. A back press
        // returns RESULT_CANCELED, which keeps the old values.
        if (requestCode == 1001 && resultCode == 1002) {
            numSize = prefs.getString("numsize", "");
            naiTing = prefs.getString("naiting", "");
            hallId = prefs.getString("hallid", "");
            workType = prefs.getString("worktype", "");
            serverUrl = "http://" + prefs.getString("server", "") + "/";
            aiMode = prefs.getString("aiFuzhu", "");
            // The etBanci text and groupId come from the result intent, not prefs. The title is
            // set without the empty check that loadPreviewState applies to naiTing.
            etBanci.setText(data.getStringExtra("banci"));
            groupId = data.getStringExtra("groupid");
            TitleLayout.setTitle(naiTing + "  " + "作业管理");

            if (TextUtils.isEmpty(aiMode)) {
                llAi.setVisibility(View.INVISIBLE);
            } else if (aiMode.equals("无AI（注册）")) {
                llAi.setVisibility(View.INVISIBLE);
            } else if (aiMode.equals("AI辅助")) {
                llAi.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Dialogs, intents and the ProgressDialog are all built from this context.
     */
    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    // Total elapsed hours plus the remaining minutes
    public static String formatElapsed(Date currentTime, Date oldTime) {
        // The difference is in milliseconds. A start time later than the device clock gives
        // negative hours and minutes, because Java's % keeps the sign.
        long l = currentTime.getTime() - oldTime.getTime();
        long hour = l / (60 * 60 * 1000);
        // Taking the remainder by a day and then by an hour leaves the minutes within the current
        // hour. For example, 93,900,000 ms gives hour 26 and min 5.
        long min = l % (24 * 60 * 60 * 1000) % (60 * 60 * 1000) / (60 * 1000);

        return hour + "小时" + min + "分钟";
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (TextUtils.isEmpty(prefs.getString("server", ""))) {
            finish();
        } else {
            fetchState();
        }
    }
}
