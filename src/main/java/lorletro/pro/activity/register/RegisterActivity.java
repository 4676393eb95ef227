/*
 * Drives a three-step phone registration screen. Step one checks the number's format and asks the
 * server whether it already exists. Step two requests a verification code for that number and
 * takes a six-character entry. Step three takes a password and submits all three values, then
 * opens login with the new credentials. currentStep records which of the three panels is visible,
 * and both back handlers move it one step backwards. Text watchers keep the phoneValid,
 * vercodeValid and passwordValid flags and the next-arrow icons in step with the input, and each
 * arrow does nothing while its flag is false.
 */
package lorletro.pro.activity.register;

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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import lorletro.pro.R;
import lorletro.pro.activity.login.AgreementActivity;
import lorletro.pro.activity.login.LoginActivity;
import lorletro.pro.basic.BasicActivity;
import lorletro.pro.bean.APIContants;
import lorletro.pro.util.ClickUtil;
import lorletro.pro.util.LogUtil;
import lorletro.pro.util.NetworkUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class RegisterActivity extends BasicActivity {

    @InjectView(R.id.ll_back)
    LinearLayout llBack;
    @InjectView(R.id.et_phonenumber)
    EditText etPhonenumber;
    @InjectView(R.id.chk_xieyi)
    CheckBox chkXieyi;
    @InjectView(R.id.textView)
    TextView textView;
    @InjectView(R.id.iv_next1)
    ImageView ivNext1;
    @InjectView(R.id.rl_step1)
    RelativeLayout rlStep1;
    @InjectView(R.id.et_vercode)
    EditText etVercode;
    @InjectView(R.id.iv_next2)
    ImageView ivNext2;
    @InjectView(R.id.rl_step2)
    RelativeLayout rlStep2;
    @InjectView(R.id.et_password)
    EditText etPassword;
    @InjectView(R.id.iv_next3)
    ImageView ivNext3;
    @InjectView(R.id.rl_step3)
    RelativeLayout rlStep3;
    @InjectView(R.id.iv_islook)
    ImageView ivIslook;
    @InjectView(R.id.tv_resend)
    TextView tvResend;

    /**
     * Created in initData with a 60000 ms total and 1000 ms ticks. It is cancelled in onDestroy so
     * that no tick updates tvResend after the screen is gone.
     */
    private ResendTimer resendTimer;
    /**
     * Compared by reference against rlStep1, rlStep2 and rlStep3 by both back handlers, so it must
     * be changed together with every panel visibility switch.
     */
    private RelativeLayout currentStep;
    /**
     * Set only after the server's existence check lets step one advance; until then it is null,
     * and both the code requests and the timer text read it.
     */
    private String phone;
    private String vercode;
    private String password;
    /**
     * Each flag holds the result of its watcher's last length check and gates the matching next
     * arrow.
     */
    private boolean phoneValid = false;
    private boolean vercodeValid = false;
    private boolean passwordValid = false;
    private boolean passwordVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must follow setContentView so the ids resolve, and must precede init() because the
        // listeners use the injected fields.
        ButterKnife.inject(this);
        if (NetworkUtil.isNetworkAvailable(this)) {
            NetworkUtil.checkNetwork(this);
        }
        init();
    }

    @Override
    protected void initData() {
        // Starting on step one means the first back press goes to the exit path rather than to a
        // previous panel.
        currentStep = rlStep1;
        resendTimer = new ResendTimer(60000, 1000);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        // The agreement screen is started for a result; onActivityResult ticks the checkbox when
        // it returns result code 11.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegisterActivity.this, AgreementActivity.class);
                intent.putExtra("url", "http://help.example/apphelp/apptestreg.html");
                intent.putExtra("mode", "register");
                startActivityForResult(intent, 10);
            }
        });

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same panel logic as onBackPressed, except that on step one this closes the
                // screen directly instead of asking for confirmation.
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
                // Eleven or more trimmed characters enable the arrow, so a longer string passes
                // this check and is rejected later by isMobileNumber. When the first branch fails,
                // the else-if condition is always true.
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
                // Drops rapid repeated taps so that one press does not send several existence
                // checks.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (!phoneValid) {
                    return;
                }

                // This local shadows the phone field; the field only takes the value once the
                // server's answer lets step one advance.
                final String phone = etPhonenumber.getText().toString().trim();
                // The agreement check runs before the format check, so an unticked box is reported
                // even for a malformed number.
                if (!chkXieyi.isChecked()) {
                    showToast(getString(R.string.agree_agreement));
                    return;
                }
                if (!isMobileNumber(phone)) {
                    showToast(getString(R.string.correct_phone_number));
                    return;
                }
                OkHttpUtils
                        .get()
                        .url("http://api.example:8020/AAAExpertEdition/ProUserRetrieve.ashx?")
                        .addParams("Action", "Existence")   //Action判断为检验账号是否存在
                        .addParams("UserNamePro", phone)
                        .addParams("LoginType_Id", "2")
                        .build()
                        .execute(new StringCallback() {

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                showToast(getString(R.string.net_error));
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                LogUtil.log(response);
                                try {
                                    JSONObject jo = new JSONObject(response);
                                    // IsSuccess "1" leads to a decision on Result_Id: "3" shows
                                    // the already-registered toast, "4" opens step two, and any
                                    // other value does nothing. Any other IsSuccess shows the
                                    // server's Msg.
                                    if (jo.getString("IsSuccess").equals("1")) {
                                        if (jo.getString("Result_Id").equals("3")) {
                                            showToast(getString(R.string.phone_has_been_registered));
                                        } else if (jo.getString("Result_Id").equals("4")) {
                                            rlStep1.setVisibility(View.GONE);
                                            rlStep2.setVisibility(View.VISIBLE);
                                            // The field must be set before resendTimer.start() and
                                            // sendVercode(), because the timer label and the
                                            // Target parameter both read it.
                                            RegisterActivity.this.phone = phone;
                                            currentStep = rlStep2;
                                            etVercode.setFocusable(true);
                                            etVercode.setFocusableInTouchMode(true);
                                            etVercode.requestFocus();
                                            // The timer starts before the code request returns, so
                                            // the resend link stays locked for the full minute
                                            // even if that first send fails.
                                            resendTimer.start();
                                            sendVercode();
                                        }
                                    } else {
                                        showToast(jo.getString("Msg"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    showToast(getString(R.string.net_data_error));
                                }
                            }
                        });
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
                // Exactly six characters enable the arrow, and fewer disable it. More than six
                // matches neither branch, so the previous flag and icon stay as they were.
                if (etVercode.getText().toString().trim().length() == 6) {
                    ivNext2.setImageResource(R.drawable.next_enable);
                    vercodeValid = true;
                } else if (etVercode.getText().toString().trim().length() < 6) {
                    ivNext2.setImageResource(R.drawable.next_disable);
                    vercodeValid = false;
                }
            }
        });

        tvResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the same request as sendVercode, but here the timer restarts only after
                // IsSuccess "1". A failed send therefore leaves the link clickable for another
                // try.
                OkHttpUtils
                        .get()
                        .url(APIContants.API_BASE + "AAAExpertEdition/Vercode.ashx?")
                        .addParams("Action", "PhoneVercode")    //Action判断为验证码数据
                        .addParams("Target", phone)        //Target为手机号
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                showToast(getString(R.string.net_error));
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                LogUtil.log(response);
                                try {
                                    JSONObject jo = new JSONObject(response);
                                    if (jo.getString("IsSuccess").equals("1")) {
                                        resendTimer.start();
                                    } else {
                                        showToast(jo.getString("Msg"));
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
                if (!vercodeValid) {
                    return;
                }

                // The code is not checked with the server at this point; it is only sent along
                // with the registration request in step three.
                vercode = etVercode.getText().toString().trim();

                rlStep2.setVisibility(View.GONE);
                rlStep3.setVisibility(View.VISIBLE);
                currentStep = rlStep3;
                etPassword.setFocusable(true);
                etPassword.setFocusableInTouchMode(true);
                etPassword.requestFocus();
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Six or more characters after trimming enable the arrow. The stored password is
                // also trimmed, so leading and trailing spaces are never submitted.
                if (etPassword.getText().toString().trim().length() >= 6) {
                    ivNext3.setImageResource(R.drawable.next_enable);
                    passwordValid = true;
                } else if (etPassword.getText().toString().trim().length() < 6) {
                    ivNext3.setImageResource(R.drawable.next_disable);
                    passwordValid = false;
                }
            }
        });

        ivIslook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passwordVisible) {
                    passwordVisible = false;
                    ivIslook.setImageResource(R.drawable.eye_disable);
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // Swapping the transformation method resets the cursor, so it is moved back to
                    // the end of the text.
                    etPassword.setSelection(etPassword.getText().length());
                } else {
                    passwordVisible = true;
                    ivIslook.setImageResource(R.drawable.eye_enable);
                    // HideReturnsTransformationMethod shows the characters in clear text, while
                    // PasswordTransformationMethod masks them.
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPassword.setSelection(etPassword.getText().length());
                }
            }
        });

        ivNext3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!passwordValid) {
                    return;
                }

                password = etPassword.getText().toString().trim();
                // phone was stored by the step-one response and vercode by the step-two arrow, so
                // both are set whenever step three is reachable.
                register(phone, password, vercode);
            }
        });
    }

    /**
     * Only reports failures through the server's Msg. The caller has already started the timer, so
     * a successful response needs no further action.
     */
    private void sendVercode() {
        OkHttpUtils
                .get()
                .url(APIContants.API_BASE + "AAAExpertEdition/Vercode.ashx?")
                .addParams("Action", "PhoneVercode")    //Action判断为验证码数据
                .addParams("Target", phone)        //Target为手机号
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast(getString(R.string.net_error));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.log(response);
                        try {
                            JSONObject jo = new JSONObject(response);
                            if (!jo.getString("IsSuccess").equals("1")) {
                                showToast(jo.getString("Msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * On IsSuccess "1" this hands phone and password to LoginActivity with mode "register" and
     * then calls finish, so going back from login does not return to this screen. Any other result
     * shows Msg, and parse errors are only printed.
     */
    private void register(final String phone, final String password, String vercode) {
        OkHttpUtils
                .get()
                .url("http://api.example:8020/AAAExpertEdition/ProUserRegister.ashx?")
                .addParams("UserPwdPro", password)
                .addParams("PhoneNumber", phone)
                .addParams("Vercode", vercode)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast(getString(R.string.net_error));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jo = new JSONObject(response);
                            if (jo.getString("IsSuccess").equals("1")) {
                                showToast(jo.getString("Msg"));
                                Intent intent = new Intent(RegisterActivity.this.getContext(), LoginActivity.class);
                                intent.putExtra("username", phone);
                                intent.putExtra("pwd", password);
                                intent.putExtra("mode", "register");
                                startActivity(intent);
                                finish();
                            } else {
                                showToast(jo.getString("Msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode rather than requestCode. Code 11 ticks the agreement box, and any
        // other code leaves the box unchanged.
        switch (resultCode) {
            // agreement accepted
            case 11:
                chkXieyi.setChecked(true);
                break;
        }
    }

    @Override
    protected Context getContext() {
        // ResendTimer reaches resources through getActivity, and register builds its Intent from
        // getContext; both resolve to this activity.
        return RegisterActivity.this;
    }

    @Override
    protected Activity getActivity() {
        return RegisterActivity.this;
    }

    /**
     * An inner, non-static class, so its callbacks can read the activity's tvResend and phone
     * fields.
     */
    class ResendTimer extends CountDownTimer {
        public ResendTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Keeps the link unclickable and grey while counting down. Integer division truncates
            // the seconds: 59000 ms remaining shows "59s", and 58999 ms shows "58s".
            tvResend.setClickable(false);
            tvResend.setTextColor(getActivity().getResources().getColor(R.color.silver));
            tvResend.setText(getString(R.string.re) + "[" + phone + "]" + getString(R.string.send_vercode) + "，" + (millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {
            // Drops the seconds suffix and restores the clickable, primary-coloured link so a new
            // request can be sent.
            tvResend.setText(getString(R.string.re) + "[" + phone + "]" + getString(R.string.send_vercode));
            tvResend.setClickable(true);
            tvResend.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls from writing to views of a destroyed
        // activity.
        resendTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The system back key asks for confirmation on step one. On steps two and three it goes
        // back one panel without closing the screen.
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
     * Requires exactly eleven digits: a leading 1, then a digit from 3 to 9, then nine more
     * digits. For example, "13812345678" matches, "12812345678" fails on the second digit, and the
     * ten-digit "1381234567" fails on length.
     */
    public static boolean isMobileNumber(String str) {
        Pattern pattern = Pattern.compile("^[1][3-9][0-9]{9}$"); // 验证手机号
        Matcher m = pattern.matcher(str);
        return m.matches();
    }

    private void showExitDialog() {
        // The OK button closes the registration screen. The Cancel button has a null listener, so
        // it only dismisses the dialog and the user stays on step one.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.exit);
        builder.setMessage(getString(R.string.exit_register));
        builder.setPositiveButton(getString(R.string.btn_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        finish();
                    }
                });
        builder.setNegativeButton(getString(R.string.btn_cancel), null);
        builder.show();
    }
}
