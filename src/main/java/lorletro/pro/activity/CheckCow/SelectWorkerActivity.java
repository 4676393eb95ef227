/*
 * Lets the user set a leader name and a partner name, then returns both to the caller. The names
 * start from the worker1 and worker2 extras, and each can be cleared with its delete icon. Tapping
 * a row opens TableActivity in bsc_Scorer mode to pick a worker, and onActivityResult writes the
 * returned Worker name into the label that the request code belongs to. Save sends both label
 * texts back, trimmed, under leader and panter with result code 202, and closes the screen.
 */
package lorletro.pro.activity.CheckCow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import lorletro.pro.R;
import lorletro.pro.activity.other.TableActivity;
import lorletro.pro.basic.BasicActivity;
import lorletro.pro.bean.APIContants;
import lorletro.pro.widget.TitleLayout;

public class SelectWorkerActivity extends BasicActivity {

    @InjectView(R.id.tv_select_leader)
    TextView tvSelectLeader;

    @InjectView(R.id.iv_delete1)
    ImageView ivDelete1;

    @InjectView(R.id.tv_select_partner)
    TextView tvSelectPartner;

    @InjectView(R.id.iv_delete2)
    ImageView ivDelete2;

    @InjectView(R.id.bt_select_save)
    Button btSelectSave;

    @InjectView(R.id.ll_leader)
    LinearLayout llLeader;

    @InjectView(R.id.ll_panter)
    LinearLayout llPanter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_worker);
        ButterKnife.inject(this);

        init();
    }

    @Override
    protected void initData() {

        TitleLayout.setTitle("员工选择");
        tvSelectLeader.setText(APIContants.User_TrueName);

        Intent intent = getIntent();
        String worker1 = intent.getStringExtra("worker1");
        String worker2 = intent.getStringExtra("worker2");
        tvSelectLeader.setText(worker1);
        tvSelectPartner.setText(worker2);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initEvents() {
        ivDelete1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing leaves an empty label, which save then returns as an empty leader
                // string.
                tvSelectLeader.setText("");
            }
        });

        ivDelete2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSelectPartner.setText("");
            }
        });

        llLeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SelectWorkerActivity.this, TableActivity.class);
                intent.putExtra("field_type", "bsc_Scorer");
                // Request code 221 marks a leader pick; onActivityResult uses it to choose which
                // label to fill.
                startActivityForResult(intent, 221);
            }
        });

        llPanter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SelectWorkerActivity.this, TableActivity.class);
                intent.putExtra("field_type", "bsc_Scorer");
                // Request code 225 marks a partner pick.
                startActivityForResult(intent, 225);
            }
        });

        btSelectSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.putExtra("leader", tvSelectLeader.getText().toString().trim());
                intent.putExtra("panter", tvSelectPartner.getText().toString().trim());
                // Result 202 tells the caller to read leader and panter; an empty string means
                // that name was cleared.
                setResult(202, intent);
                SelectWorkerActivity.this.finish();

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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 123 carries a pick. Any other result, such as a pick cancelled with no
        // data, leaves both labels unchanged and never reads data.
        switch (resultCode){
            case 123:

                                    // The request code set when the row was tapped decides which
                                    // label receives the Worker extra.
                                    switch (requestCode) {
                        case 225:
                            tvSelectPartner.setText(data.getStringExtra("Worker"));
                            break;
                        case 221:
                            tvSelectLeader.setText(data.getStringExtra("Worker"));
                        break;
                    }
                 break;
            default:
                   break;

        }
    }


}
