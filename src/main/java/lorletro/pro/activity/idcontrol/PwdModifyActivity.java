/*
 * Shows a password-change screen with a password field and an eye icon that switches the typed
 * text between masked and plain. onCreate sets the layout and binds the views before calling the
 * base class's init, so etPassword, ivIslook and btOk are already assigned when initListener
 * attaches the click handler. The only state is passwordVisible, which starts false, so the first
 * tap on the eye shows the text.
 */
package lorletro.pro.activity.idcontrol;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import lorletro.pro.R;
import lorletro.pro.basic.BasicActivity;
import lorletro.pro.widget.TitleLayout;

public class PwdModifyActivity extends BasicActivity {
    @InjectView(R.id.et_password)
    EditText etPassword;
    @InjectView(R.id.iv_islook)
    ImageView ivIslook;
    @InjectView(R.id.bt_ok)
    Button btOk;
    /**
     * Tracks what the eye icon last switched the field to; each tap flips it and sets both the
     * icon and the transformation to match.
     */
    private boolean passwordVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_modify);
        // Must follow setContentView, because the views are looked up in the layout it inflates.
        ButterKnife.inject(this);
        init();
    }

    @Override
    protected void initTitle() {
        TitleLayout.setTitle(getString(R.string.change_the_password));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initWebView() {

    }

    @Override
    protected void initListener() {
        ivIslook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Visible now, so mask the text again and show the crossed-out eye.
                if (passwordVisible) {
                    passwordVisible = false;
                    ivIslook.setImageResource(R.drawable.eye_disable);
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // Puts the cursor after the last character once the transformation changes;
                    // for example, an 8-character password gets its cursor at index 8.
                    etPassword.setSelection(etPassword.getText().length());
                } else {
                    passwordVisible = true;
                    ivIslook.setImageResource(R.drawable.eye_enable);
                    // HideReturnsTransformationMethod shows the characters as typed and only hides
                    // carriage returns.
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPassword.setSelection(etPassword.getText().length());
                }
            }
        });
    }

    @Override
    protected Context getContext() {
        return null;
    }

    @Override
    protected Activity getActivity() {
        return null;
    }
}
