/*
 * Lets the user edit one contact entry of a worker, either Worker or Tel, and saves it to the
 * server. The launching intent supplies field_type, the current value in data, and workId, and
 * initValues puts that value in the edit box with the cursor at its end. Tapping complete sends a
 * GET with the new value as a one-entry JSON array. On IsSuccess "1" it returns the value to the
 * caller with result code 125 or 126 and closes.
 */
package lorletro.pro.activity.other;

import okhttp3.Call;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import lorletro.pro.R;
import lorletro.pro.basic.BasicActivity;
import lorletro.pro.bean.APIContants;
import lorletro.pro.util.LogUtil;

public class RemarkFragment extends BasicActivity implements View.OnClickListener {

    String fieldType;     //要编辑的字段类型（worker 或 phonenumber）
    /**
     * Current value of the field as passed in the data extra; it is shown for editing.
     */
    String fieldValue;
    private EditText remarkEdit;
    private ImageView backButton;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_editsinge);
        init();
    }

    @Override
    protected void initData() {
        fieldType = getIntent().getStringExtra("field_type");
        fieldValue = getIntent().getStringExtra("data");
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_left_direction).setOnClickListener(this);
        findViewById(R.id.tv_complete_edit_field).setOnClickListener(this);
        remarkEdit = (EditText) findViewById(R.id.et_remark);
        backButton = (ImageView) findViewById(R.id.iv_left_direction);
        titleView = (TextView) findViewById(R.id.tv_edit_title);
    }

    @Override
    protected void initValues() {
        remarkEdit.setText(fieldValue);
        // The data extra must not be null, since its length() is read here to place the cursor
        // after the last character.
        remarkEdit.setSelection(fieldValue.length());    //设置光标位置在最后
    }

    @Override
    protected void initListener() {
        backButton.setOnClickListener(this);
    }

    @Override
    protected Context provideContext() {
        return this;
    }

    @Override
    protected Activity provideActivity() {
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_direction:
                finish();
                break;
            case R.id.tv_complete_edit_field:
                // Only the two types are handled; any other field_type makes the complete button
                // do nothing.
                if (fieldType.equals("worker")) {
                    submitEdit("Worker", remarkEdit.getText().toString().trim(),
                            "worker", 125);
                } else if (fieldType.equals("phonenumber")) {
                    submitEdit("Tel", remarkEdit.getText().toString().trim(),
                            "phonenumber", 126);
                }
                break;
        }
    }

    /**
     * These parameters shadow the fields of the same names, and the callbacks below use the
     * parameters.
     */
    private void submitEdit(String fieldKey, final String fieldValue,
                            final String fieldType, final int resultCode) {

        // 键和值都经过 JSON 转义
        String info = "[{" + JSONObject.quote(fieldKey) + ":" + JSONObject.quote(fieldValue) + "}]";
        String url = APIContants.API_BASE + "AAAExpertEdition/X6FarmContact.ashx?";

        // Worker_Info carries the JSON built above: key Tel and value 123 give [{"Tel":"123"}].
        // The request is a GET, so the parameters travel in the query string.
        OkHttpUtils.get().url(url)
                .addParams("Action", "Modify")
                .addParams("LogKey", APIContants.loginKey)
                .addParams("Farm_Id", APIContants.FarmId)
                .addParams("Worker_Id", getIntent().getStringExtra("workId"))
                .addParams("Worker_Info", info)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failures only show a toast; the screen stays open so the user
                        // can retry.
                        showToast(getString(R.string.net_error));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.log(response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString throws JSONException when IsSuccess or Msg is missing,
                            // which leads to the data-error toast below.
                            String flg = jsonObject.getString("IsSuccess");
                            if (flg.equals("1")) {
                                Intent intent = new Intent();
                                // The extra's key is the lower-case field type, so the caller
                                // reads worker with code 125 or phonenumber with code 126.
                                intent.putExtra(fieldType, fieldValue);
                                setResult(resultCode, intent);
                                finish();
                            } else {
                                showToast(jsonObject.getString("Msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast(getString(R.string.net_data_error));
                        }
                    }
                });
    }
}
