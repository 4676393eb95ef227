/*
 * Runs a three-step password reset: the user enters a phone number, then a six-digit verification
 * code, then a new password typed twice. The three RelativeLayout panels are shown one at a time,
 * and currentStep records which one is visible so the back arrow and the system back key can step
 * backward. Network calls use OkHttpUtils with string callbacks that parse JSON and branch on
 * IsSuccess. The verified number, the entered code and the new password are kept in fields and
 * sent together by resetPassword, while a CountDownTimer locks the resend link for sixty seconds
 * after a send.
 */
package lorletro.pro.activity.login;

import okhttp3.Call;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import lorletro.pro.R;
import lorletro.pro.basic.BasicActivity;
import lorletro.pro.bean.APIContants;
import lorletro.pro.util.ClickUtil;
import lorletro.pro.util.LogUtil;

/**
 * 功能描述：密码重置页面
 */

public class EditpwdActivity extends BasicActivity {
    @InjectView(R.id.ll_back)
    LinearLayout llBack;
    @InjectView(R.id.et_phonenumber)
    EditText etPhonenumber;
    @InjectView(R.id.iv_next1)
    ImageView ivNext1;
    @InjectView(R.id.rl_step1)
    RelativeLayout rlStep1;
    @InjectView(R.id.et_vercode)
    EditText etVercode;
    @InjectView(R.id.tv_resend)
    TextView tvResend;
    @InjectView(R.id.iv_next2)
    ImageView ivNext2;
    @InjectView(R.id.rl_step2)
    RelativeLayout rlStep2;
    @InjectView(R.id.et_password)
    EditText etPassword;
    @InjectView(R.id.iv_islook)
    ImageView ivIslook;
    @InjectView(R.id.rl_step3)
    RelativeLayout rlStep3;
    /**
     * Set by the phone watcher once the trimmed input reaches 11 characters; ivNext1 does nothing
     * while this is false.
     */
    private boolean phoneValid = false;
    private boolean vercodeValid = false;
    private boolean checkedFlag = false;
    private boolean passwordVisible = false;
    private boolean crmPasswordVisible = false;
    /**
     * Assigned only after the server confirms the number in step one; the timer text, sendVercode,
     * the resend link and resetPassword all read it.
     */
    private String phoneNumber;
    @InjectView(R.id.titleLayout_tv_right)
    TextView titleLayoutTvRight;
    @InjectView(R.id.titleLayout_frame_right)
    FrameLayout titleLayoutFrameRight;
    @InjectView(R.id.et_crm_password)
    EditText etCrmPassword;
    @InjectView(R.id.iv_crm_islook)
    ImageView ivCrmIslook;
    /**
     * Created once in initData and cancelled in onDestroy, so it must exist before the activity
     * can be destroyed.
     */
    private ResendTimer resendTimer;
    /**
     * Copied from etVercode when leaving step two; it is never checked on its own, only sent later
     * with the new password.
     */
    private String vercode;
    @InjectView(R.id.bt_ok)
    Button btOk;
    private String newPassword;
    /**
     * Always holds one of rlStep1, rlStep2 or rlStep3 by reference; the back handlers compare it
     * with ==, so it must be set to the panel objects themselves.
     */
    private RelativeLayout currentStep;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set and the views injected before init() so that later setup sees
        // non-null view fields.
        setContentView(R.layout.activity_editpwd);
        ButterKnife.inject(this);

        init();
    }

    @Override
    protected void initData() {
        // The flow begins on step one; every later transition updates this field together with the
        // panels' visibility.
        currentStep = rlStep1;

        // 60000 ms in total with 1000 ms ticks gives a countdown of about sixty one-second updates
        // on tvResend.
        resendTimer = new ResendTimer(60000, 1000);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListeners() {

        // From step one the back arrow closes the screen directly, without the confirmation dialog
        // that onBackPressed shows. From step two or three it shows the previous panel and hides
        // the current one.
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentStep == rlStep1) {
                    finish();
                } else if (currentStep == rlStep2) {
                    rlStep1.setVisibility(View.VISIBLE);
                    rlStep2.setVisibility(View.GONE);
                    currentStep = rlStep1;
                } else if (currentStep == rlStep3) {
                    rlStep2.setVisibility(View.VISIBLE);
                    rlStep3.setVisibility(View.GONE);
                    currentStep = rlStep2;
                }
            }
        });

        etPhonenumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the length is checked here. For example, '138 1234 5678' trims to 13
                // characters and enables the arrow; the stricter isValidPhone check runs on click.
                if (etPhonenumber.getText().toString().trim().length() >= 11) {
                    ivNext1.setImageResource(R.drawable.next_enable);
                    phoneValid = true;
                } else if (etPhonenumber.getText().toString().trim().length() < 11) {
                    ivNext1.setImageResource(R.drawable.next_disable);
                    phoneValid = false;
                }
            }
        });

        ivNext1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks for which ClickUtil.isFastClick returns true are ignored, as are clicks
                // made before the number reaches 11 characters.
                if (!ClickUtil.isFastClick()) {
                    if (phoneValid) {
                        final String phone = etPhonenumber.getText().toString().trim();
                        if (!isValidPhone(phone)) {
                            showMessage(getString(R.string.correct_phone_number));
                            return;
                        }
                        // Asks the server whether the number exists. Result_Id 3 moves to step two
                        // and sends a code, and Result_Id 4 shows the not-registered message. Any
                        // other Result_Id does nothing, and an IsSuccess other than 1 shows the
                        // server's Msg.
                        OkHttpUtils.get()
                                .url("http://server.example:8020/AAAExpertEdition/ProUserRetrieve.ashx?")
                                .addParams("Action", "Existence")
                                .addParams("UserNamePro", phone)
                                .addParams("LoginType_Id", "2")
                                .build()
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        showMessage(getString(R.string.net_error));
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        LogUtil.log(response);
                                        try {
                                            JSONObject jb = new JSONObject(response);
                                            if (jb.getString("IsSuccess").equals("1")) {
                                                if (jb.getString("Result_Id").equals("3")) {
                                                    rlStep1.setVisibility(View.GONE);
                                                    rlStep2.setVisibility(View.VISIBLE);
                                                    // phoneNumber must be set before resendTimer.start()
                                                    // and sendVercode(), since both read it.
                                                    phoneNumber = phone;
                                                    currentStep = rlStep2;
                                                    etVercode.setFocusable(true);
                                                    etVercode.setFocusableInTouchMode(true);
                                                    etVercode.requestFocus();

                                                    // The countdown starts before the send result is
                                                    // known, so the resend link stays locked even if
                                                    // this first send fails.
                                                    resendTimer.start();
                                                    sendVercode();   
                                                } else if (jb.getString("Result_Id").equals("4")) {
                                                    showMessage(getString(R.string.not_registered));
                                                }
                                            } else {
                                                showMessage(jb.getString("Msg"));
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            showMessage(getString(R.string.net_data_error));

                                        }
                                    }

                                });
                    }
                }
            }
        });

        etVercode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly six characters enable step two and shorter input disables it. Input
                // longer than six matches neither branch, so the arrow and flag keep their
                // previous state.
                if (etVercode.getText().toString().trim().length() == 6) {
                    ivNext2.setImageResource(R.drawable.next_enable);
                    vercodeValid = true;
                } else if (etVercode.getText().toString().trim().length() < 6) {
                    ivNext2.setImageResource(R.drawable.next_disable);
                    vercodeValid = false;
                }
            }
        });

        // Sends the same request as sendVercode, but restarts the countdown only when IsSuccess is
        // 1; a JSON parse error is printed and otherwise ignored. onTick keeps the link
        // unclickable while counting.
        tvResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OkHttpUtils.get().url(APIContants.API_BASE + "AAAExpertEdition/Vercode.ashx?")
                        .addParams("Action", "PhoneVercode")
                        .addParams("Target", phoneNumber)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                showMessage(getString(R.string.net_error));
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                LogUtil.log(response);
                                try {
                                    JSONObject jb = new JSONObject(response);
                                    if (jb.getString("IsSuccess").equals("1")) {
                                        resendTimer.start();
                                    } else {
                                        showMessage(jb.getString("Msg"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();

                                }
                            }

                        });
            }
        });

        ivNext2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves to step three without contacting the server; the code is only checked as
                // part of the reset request.
                if (vercodeValid) {
                    vercode = etVercode.getText().toString().trim();
                    rlStep2.setVisibility(View.GONE);
                    rlStep3.setVisibility(View.VISIBLE);

                    currentStep = rlStep3;
                    etPassword.setFocusable(true);
                    etPassword.setFocusableInTouchMode(true);
                    etPassword.requestFocus();
                }
            }
        });

        ivIslook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches between masked and plain text, then puts the cursor back at the end of
                // the text after each switch.
                if (passwordVisible) {
                    passwordVisible = false;
                    ivIslook.setImageResource(R.drawable.eye_disable);
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPassword.setSelection(etPassword.getText().length());
                } else {
                    passwordVisible = true;
                    ivIslook.setImageResource(R.drawable.eye_enable);
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPassword.setSelection(etPassword.getText().length());
                }
            }
        });

        ivCrmIslook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the confirmation field the same way, using its own flag so the two
                // fields can be shown or hidden independently.
                if (crmPasswordVisible) {
                    crmPasswordVisible = false;
                    ivCrmIslook.setImageResource(R.drawable.eye_disable);
                    etCrmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etCrmPassword.setSelection(etCrmPassword.getText().length());
                } else {
                    crmPasswordVisible = true;
                    ivCrmIslook.setImageResource(R.drawable.eye_enable);
                    etCrmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etCrmPassword.setSelection(etCrmPassword.getText().length());
                }
            }
        });

        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: first a mismatch, then a trimmed length under 6. For
                // example, 'abc' in both fields passes the match test and fails the length test,
                // while 'abcdef' and 'abcdeg' fail the match test first.
                if (!etPassword.getText().toString().trim().equals(etCrmPassword.getText().toString().trim())) {
                    showMessage(getString(R.string.pwd_not_match));
                } else if (etPassword.getText().toString().trim().length() < 6) {
                    showMessage(getString(R.string.pwd_greater_than_six));
                } else {
                    newPassword = etPassword.getText().toString().trim();
                    resetPassword(phoneNumber, newPassword, vercode);
                }
            }
        });
    }

    /**
     * Requests a code for phoneNumber. A success does nothing more because the caller has already
     * started the countdown; a failure only shows Msg.
     */
    private void sendVercode() {
        OkHttpUtils.get().url(APIContants.API_BASE + "AAAExpertEdition/Vercode.ashx?")
                .addParams("Action", "PhoneVercode")
                .addParams("Target", phoneNumber)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showMessage(getString(R.string.net_error));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.log(response);
                        try {
                            JSONObject jb = new JSONObject(response);
                            if (jb.getString("IsSuccess").equals("1")) {
                            } else {
                                showMessage(jb.getString("Msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }

                });
    }

    /**
     * Sends the phone, new password and code in one request. When IsSuccess is 1, it shows the
     * server's Msg, starts LoginActivity with the username, newpwd and mode extras, and finishes
     * this screen; otherwise it only shows Msg. phone and password are final because the anonymous
     * callback reads them.
     */
    private void resetPassword(final String phone, final String password, String code) {
        OkHttpUtils.get().url("http://server.example:8020/AAAExpertEdition/ProUserRetrieve.ashx?")
                .addParams("Action", "PwdReset")
                .addParams("UserPwd", password)
                .addParams("PhoneNumber", phone)
                .addParams("Vercode", code)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showMessage(getString(R.string.net_error));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jb = new JSONObject(response);
                            if (jb.getString("IsSuccess").equals("1")) {
                                showMessage(jb.getString("Msg"));

                                Intent i = new Intent(getContext(), LoginActivity.class);
                                i.putExtra("username", phone);
                                i.putExtra("newpwd", password);
                                i.putExtra("mode", "editpwd");
                                startActivity(i);

                                finish();
                            } else {
                                showMessage(jb.getString("Msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    @Override
    protected void initOthers() {

    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so that onTick and onFinish no longer update tvResend once the
        // activity is gone.
        resendTimer.cancel();
        super.onDestroy();
    }

    /**
     * On step one the system back key asks for confirmation first, unlike the back arrow; on later
     * steps the two behave the same.
     */
    @Override
    public void onBackPressed() {
        if (currentStep == rlStep1) {
            showExitDialog();
        } else if (currentStep == rlStep2) {
            rlStep1.setVisibility(View.VISIBLE);
            rlStep2.setVisibility(View.GONE);
            currentStep = rlStep1;
        } else if (currentStep == rlStep3) {
            rlStep2.setVisibility(View.VISIBLE);
            rlStep3.setVisibility(View.GONE);
            currentStep = rlStep2;
        }
    }

    /**
     * Matches exactly 11 digits that start with 1 and have 3 to 9 as the second digit. For
     * example, '13812345678' passes, '12812345678' fails on the second digit, and a 12-digit
     * string fails on length.
     */
    public static boolean isValidPhone(String phone) {
        Pattern p = Pattern.compile("^[1][3-9][0-9]{9}$");
        Matcher m = p.matcher(phone);

        return m.matches();
    }

    /**
     * Confirming finishes the activity. Cancel has no listener, so the dialog just closes and the
     * user stays on step one.
     */
    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.exit));
        builder.setMessage(getString(R.string.exit_pwd_edit));
        builder.setPositiveButton(getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setNegativeButton(getString(R.string.btn_cancel), null);
        builder.show();
    }


    /**
     * An inner class, so it can reach tvResend, phoneNumber and getActivity() of the enclosing
     * activity.
     */
    class ResendTimer extends CountDownTimer {

        public ResendTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clicking is disabled again on every tick and re-enabled only in onFinish.
            tvResend.setClickable(false);
            tvResend.setTextColor(getActivity().getResources().getColor(R.color.silver));
            // The seconds shown are floored: with 59400 ms left, 59400 / 1000 gives 59, so the
            // text ends in 59s.
            tvResend.setText(getString(R.string.re) + "[" + phoneNumber + "]" + getString(R.string.send_vercode) + "，" + millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Drops the seconds suffix, makes the link clickable again and switches it to the
            // primary colour so it can be used to resend.
            tvResend.setText(getString(R.string.re) + "[" + phoneNumber + "]" + getString(R.string.send_vercode));
            tvResend.setClickable(true);
            tvResend.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
        }
    }
}
