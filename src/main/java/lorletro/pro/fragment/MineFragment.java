/*
 * Shows the signed-in user's name and phone number, and offers logout and an in-app language
 * switch. onCreateView inflates the layout and binds the views through ButterKnife, then initView
 * fills and wires them, so the bound fields are set before any initView step runs. The user text
 * comes from static APIContants fields. A chosen language is saved and applied through
 * LanguageUtil before the host activity is relaunched. onDestroyView clears the bindings again.
 */
package lorletro.pro.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.request.RequestOptions;

import java.util.Locale;

import lorletro.pro.R;
import lorletro.pro.activity.MainActivity;
import lorletro.pro.activity.login.LoginActivity;
import lorletro.pro.bean.APIContants;
import lorletro.pro.util.ImageTarget;
import lorletro.pro.util.LanguageUtil;
import lorletro.pro.util.LogUtil;

public class MineFragment extends Fragment {
    @InjectView(R.id.headIv)
    ImageView headIv;
    @InjectView(R.id.tv_truename)
    TextView tvTruename;
    @InjectView(R.id.tv_phone)
    TextView tvPhone;


    @InjectView(R.id.bt_change_language)
    Button btChangeLanguage;
    @InjectView(R.id.ll_cancellation)
    LinearLayout llCancellation;

    public MineFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Must run before initView, because loadUserInfo and setClickListeners dereference the
        // injected fields and would hit null without it.
        ButterKnife.inject(this, view);

        initView();

        return view;
    }

    /**
     * 查找控件、并为控件设置数据
     */
    private void initView() {
        //加载用户信息
        loadUserInfo();
        //加载额外的信息
        loadExtras();
        //加载设置
        loadSettings();
        //设置监听器
        setClickListeners();
    }

    private void loadUserInfo() {
        // 构建图片加载选项（结果未被使用）
        new RequestOptions()
                .placeholder(R.drawable.im_pub_no_image)
                .error(R.drawable.im_pub_no_image)
                .transform(new ImageTarget(getActivity()));
        // Reads the static session values once, at view creation, so later changes to them show
        // only after the view is rebuilt.
        tvTruename.setText(APIContants.User_TrueName);
        tvPhone.setText(APIContants.PhoneNumber);
    }

    private void loadExtras() {
    }

    private void loadSettings() {
    }

    private void setClickListeners() {
        llCancellation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                // Finishing the host activity removes it from the back stack, so Back from the
                // login screen does not return to the signed-in screens.
                getActivity().finish();
            }
        });
        btChangeLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order of these three labels fixes the meaning of which in the dialog
                // listener below: 0 is Auto, 1 is Chinese and 2 is English.
                String[] arr = {getActivity().getString(R.string.Auto), getActivity().getString(R.string.Chinese), getActivity().getString(
                        R.string.English)};
                //打印当前的语言（国家）
                Locale locale = LanguageUtil.getCurrentLocale(getActivity());
                // The locale lookup can yield null here, so logging is skipped in that case.
                if (locale != null) {
                    LogUtil.log(locale.getLanguage());
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                //设置标题
                builder.setTitle(getString(R.string.change_language));

                builder.setItems(arr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Auto resolves to a concrete language from the device setting: a system
                        // language of zh stores and applies CHINESE, and anything else stores and
                        // applies ENGLISH. In every branch the language is applied and the
                        // activity restarted only when saveLanguage reports success, so a failed
                        // save leaves the current language untouched.
                        if (which == 0) {
                            //自动
                            if (isChineseLanguage()) {
                                boolean save = LanguageUtil.saveLanguage(getContext(), LanguageUtil
                                        .CHINESE);
                                if (save) {
                                    LanguageUtil.applyLanguage(getContext(), LanguageUtil
                                            .CHINESE);
                                    restartMainActivity();
                                }
                            } else {
                                boolean save = LanguageUtil.saveLanguage(getContext(), LanguageUtil
                                        .ENGLISH);
                                if (save) {
                                    LanguageUtil.applyLanguage(getContext(), LanguageUtil
                                            .ENGLISH);
                                    restartMainActivity();
                                }
                            }
                        } else if (which == 1) {
                            //中文

                            boolean save = LanguageUtil.saveLanguage(getContext(), LanguageUtil
                                    .CHINESE);
                            if (save) {
                                LanguageUtil.applyLanguage(getContext(), LanguageUtil
                                        .CHINESE);
                                restartMainActivity();
                            }
                        } else {
                            //英文
                            boolean save = LanguageUtil.saveLanguage(getContext(), LanguageUtil
                                    .ENGLISH);
                            if (save) {
                                LanguageUtil.applyLanguage(getContext(), LanguageUtil
                                        .ENGLISH);
                                restartMainActivity();
                            }
                        }
                    }
                });
                // 列表对话框：在按钮点击后自动关闭对话框
                builder.show();

            }
        });
    }

    /**
     * 当前系统的语言是否是中文
     */
    private boolean isChineseLanguage() {
        // Reads the system resources rather than the activity's, so the result follows the device
        // language even after the app has applied its own locale.
        Locale locale = Resources.getSystem().getConfiguration().locale;
        String language = locale.getLanguage();
        if (language.endsWith("zh")) {
            return true;
        }
        return false;
    }

    /**
     * Relaunches MainActivity so its screens are rebuilt under the newly applied locale; passing 0
     * and 0 to overridePendingTransition suppresses the exit and enter animations, so the swap
     * looks like an in-place refresh.
     */
    private void restartMainActivity() {
        getActivity().finish();
        startActivity(new Intent(getActivity(), MainActivity.class));
        getActivity().overridePendingTransition(0, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields so the fragment stops referencing the destroyed view hierarchy;
        // they are bound again on the next onCreateView.
        ButterKnife.reset(this);
    }
}
