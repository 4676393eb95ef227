/*
 * Shows one contact's details from a serialized contact bean passed in the launching intent, and
 * lets users with the edit permission change some of them. Tapping an editable field opens another
 * screen for a result, each under its own request code. onActivityResult matches the returned
 * result code to that request code, writes the new text into the view and marks the screen as
 * changed. Leaving by the title back area or the back key reports 21 when anything changed and 22
 * otherwise. The call button asks in a dialog before dialling the number shown.
 */
package lorletro.pro.activity.address;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import lorletro.pro.R;
import lorletro.pro.activity.other.RemarkFragment;
import lorletro.pro.activity.other.TableActivity;
import lorletro.pro.basic.BasicActivity;
import lorletro.pro.bean.AddressData;
import lorletro.pro.util.AccessChecker;

/**
 * 联系人信息界面，可编辑
 */
public class AddressDataActivity extends BasicActivity {
    /**
     * Set by each accepted edit result and read only when leaving, where it chooses result code 21
     * over 22.
     */
    private boolean changed = false;
    @InjectView(R.id.titleLayout_titleback)
    LinearLayout titleLayoutTitleback;
    @InjectView(R.id.headIv)
    ImageView headIv;
    @InjectView(R.id.tv_truename)
    TextView tvTruename;
    @InjectView(R.id.tv_phone)
    TextView tvPhone;
    @InjectView(R.id.tv_worker)
    EditText tvWorker;
    @InjectView(R.id.tv_userfarmrolename)
    EditText tvUserfarmrolename;
    @InjectView(R.id.tv_worktype)
    EditText tvWorktype;
    @InjectView(R.id.tv_phonenumber)
    EditText tvPhonenumber;
    @InjectView(R.id.tv_ranch_id)
    EditText tvRanchId;
    @InjectView(R.id.tv_experts_id)
    EditText tvExpertsId;
    @InjectView(R.id.bt_call)
    Button btCall;

    /**
     * Gates every field editor; it starts false and is raised only by the permission check in
     * initData.
     */
    private boolean canEdit = false;
    private AddressData.ContactListBean contactData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_data);
        // Injection follows setContentView because the views are looked up in the inflated layout,
        // and it comes before init().
        ButterKnife.inject(this);
        init();
    }

    @Override
    protected void initData() {
        // Without this permission every editable field shows a refusal message instead of opening
        // an editor.
        if (AccessChecker.hasPermission("111")) {// 判断是否具有修改权限
            canEdit = true;
        }
        if (getIntent() != null) {
            // The bean arrives under the "listbean" extra; bindData and the editor launches read
            // the displayed values and the worker id from it.
            contactData = (AddressData.ContactListBean) getIntent().getSerializableExtra("listbean");
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void bindData() {
        // The heading name and the editable worker field both show the worker value, and the
        // worker edit result updates both so they stay equal.
        tvTruename.setText(contactData.getWorker());
        tvWorker.setText(contactData.getWorker());
        tvUserfarmrolename.setText(contactData.getUserFarmRoleName());
        tvWorktype.setText(contactData.getWorkType());
        tvPhonenumber.setText(contactData.getTel());
        tvRanchId.setText(contactData.getUserName());
    }

    @Override
    protected void initListener() {
        btCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(getString(R.string.alert_operation));
                // The prompt shows the number as currently displayed, so an edited number is the
                // one that gets dialled.
                builder.setMessage(getString(R.string.whether_to_call) + tvPhonenumber.getText() + "?");
                builder.setPositiveButton(getString(R.string.btn_ok), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The number is trimmed before the tel: URI is built so surrounding spaces
                        // are not dialled; the cancel button has no listener and only closes the
                        // dialog.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tvPhonenumber.getText().toString().trim()));
                        startActivity(intent);
                    }
                });
                builder.setNegativeButton(getString(R.string.btn_cancel), null);
                builder.show();
            }
        });
        tvWorker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canEdit) {
                    // Request code 11 pairs with result code 125 in onActivityResult, and the
                    // current text is sent so the editor starts from it.
                    openEditor(getContext(), RemarkFragment.class, "worker", tvWorker, 11);
                } else {
                    showMessage(getString(R.string.not_have_permission_to_modify));
                }
            }

        });
        tvPhonenumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (canEdit) {
                    // Request code 12 pairs with result code 126.
                    openEditor(getContext(), RemarkFragment.class, "phonenumber", tvPhonenumber, 12);
                } else {
                    showMessage(getString(R.string.not_have_permission_to_modify));
                }
            }
        });
        tvWorktype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (canEdit) {
                    // The work type and role fields use the table screen instead of the text
                    // editor and send only the field type and worker id, not the current text;
                    // request 13 pairs with result 502.
                    Intent intent = new Intent(getContext(), TableActivity.class);
                    intent.putExtra("field_type", "farmWorkerStation");
                    intent.putExtra("workId", contactData.getWorker_Id());
                    startActivityForResult(intent, 13);
                } else {
                    showMessage(getString(R.string.not_have_permission_to_modify));
                }
            }
        });
        tvUserfarmrolename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (canEdit) {
                    Intent intent = new Intent(getContext(), TableActivity.class);
                    intent.putExtra("field_type", "userfarmrolename");
                    intent.putExtra("workId", contactData.getWorker_Id());
                    // Request 14 pairs with result 503.
                    startActivityForResult(intent, 14);
                } else {
                    showMessage(getString(R.string.not_have_permission_to_modify));
                }
            }
        });
        titleLayoutTitleback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same exit logic as onBackPressed, so both ways out report the same result code.
                if (changed) {
                    setResult(21);
                    finish();
                } else {
                    setResult(22);
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (changed) {
            setResult(21);
            finish();
        } else {
            setResult(22);
            finish();
        }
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
     * Builds the editor intent from the field type, the field's current text and the worker id,
     * then starts it under the given request code, which onActivityResult later uses to pick the
     * view to update.
     */
    private void openEditor(Context context, Class<?> cls, String title, TextView data, int code) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("field_type", title);
        intent.putExtra("data", data.getText().toString());
        intent.putExtra("workId", contactData.getWorker_Id());
        startActivityForResult(intent, code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Dispatch is on the result code first, and the request code must also match, so a known
        // result arriving from an unrelated request is ignored. Any other result code, such as a
        // cancel, leaves the views and the changed flag as they are. Example: request 12 returning
        // 126 puts the "phonenumber" extra into the phone field and sets changed.
        switch (resultCode) {
            case 126:
                if (requestCode == 12) {
                    tvPhonenumber.setText(data.getStringExtra("phonenumber"));
                    changed = true;
                }
                break;
            case 125:
                if (requestCode == 11) {
                    tvWorker.setText(data.getStringExtra("worker"));
                    tvTruename.setText(data.getStringExtra("worker"));
                    changed = true;
                }
                break;
            case 502:
                if (requestCode == 13) {
                    tvWorktype.setText(data.getStringExtra("worktype"));
                    changed = true;
                }
                break;
            case 503:
                if (requestCode == 14) {
                    tvUserfarmrolename.setText(data.getStringExtra("userfarmrolename"));
                    changed = true;
                }
                break;

        }
    }

}
