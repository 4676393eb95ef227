/*
 * Shows the current farm's contacts, ten per page, in a pull-to-refresh list with load more.
 * loadContacts posts a request for one page and, on success, appends that page to the adapter and
 * records the total page count. pageIndex and totalPages are the state shared with the refresh and
 * load-more actions registered in setupRefresh. Refresh clears everything and reloads page 1, load
 * more asks for the next page until the total is reached, and a result with request 111 and result
 * 21 asks the list to refresh.
 */
package lorletro.pro.activity.address;

import okhttp3.Call;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import lorletro.pro.R;
import lorletro.pro.adapter.AddressAdapter;
import lorletro.pro.basic.BasicActivity;
import lorletro.pro.bean.APIContants;
import lorletro.pro.bean.AddressData;
import lorletro.pro.util.LogUtil;
import lorletro.pro.widget.TitleLayout;

public class AddressActivity extends BasicActivity {

    @InjectView(R.id.tv_farm_name)
    TextView tvFarmName;

    @InjectView(R.id.rv_address)
    RefreshRecyclerView rvAddress;

    private AddressAdapter adapter;
    private ProgressDialog progressDialog;
    /**
     * Page last requested, starting at 1; load more increments it before making the request.
     */
    private int pageIndex = 1;
    /**
     * Page count from the last successful response; it stays 0 until then, which keeps load more
     * from requesting anything.
     */
    private int totalPages = 0;
    /**
     * Holds only page 1's contacts; later pages go straight to the adapter.
     */
    private ArrayList<AddressData.ContactListBean> contactList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.inject(this);
        // The swipe spinner cycles through these three ARGB colors.
        rvAddress.setSwipeRefreshColors(0xff437845, 0xffe44f98, 0xff2fac21);

        init();
    }

    @Override
    protected void initData() {
        TitleLayout.setTitle(getString(R.string.farm_contact));
        tvFarmName.setText(APIContants.FarmName);
        rvAddress.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AddressAdapter(getActivity());
        rvAddress.setAdapter(adapter);
        // The adapter is attached before the actions are registered and the first page is
        // requested, so the response always has an adapter to fill.
        setupRefresh();
        loadContacts(pageIndex);
    }

    private void loadContacts(final int pageNumber) {
        // Each load creates a new dialog and overwrites this field, so the callbacks cancel the
        // dialog of the most recent load.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.now_loading));
        progressDialog.show();
        OkHttpUtils.post().url(APIContants.API_BASE + "AAAExpertEdition/X6FarmContact.ashx?")
                .addParams("Action", "ContactList")
                .addParams("Farm_Id", APIContants.FarmId)
                .addParams("PageSize", "10")
                .addParams("PageIndex", "" + pageNumber)
                .addParams("LogKey", APIContants.loginKey)
                .addParams("Column_List", "Worker_Id,PinYinCode,Farm_Id,Farm_Code,Farm_Name,Company_Id,Company_Code,Company_Name,Dept_Id,Dept_Name,Worker_Code,Worker,Sex,WorkType_Id,WorkType,IsWork,Birthday,IDCard,Education,Tel,StartWorkDate,Address,HomeAddress,HomeTel,IsMarried,OrderId,Remark,Creator,CreateDate,Modifier,ModifyDate,DeleteBy,Enable,School,University,GraduateYear,PersonalPictureURL,PictureURL1,PictureURL2,PictureURL3,UserFarmRoleId,UserFarmRoleName,User_Id")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showMessage(getString(R.string.net_error));
                if (progressDialog != null && progressDialog.isShowing()){
                    progressDialog.cancel();
                }
                // A page that failed to load is asked for again by the next load more.
                if (pageNumber > 1) {
                    // For example, if page 3 fails, pageIndex goes back to 2, so the next load
                    // more increments it to 3 and tries again; a failed page 1 leaves pageIndex
                    // alone, since refresh resets it anyway.
                    pageIndex = pageNumber - 1;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.log("X6FarmContact" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing IsSuccess field or a body that is not JSON throws JSONException,
                    // which is handled below as bad data.
                    if (jsonObject.getString("IsSuccess").equals("1")) {
                        Gson gson = new Gson();
                        AddressData addressData = gson.fromJson(response, AddressData.class);
                        // With 3 pages in total, for example, load more may request more pages
                        // only while pageIndex is 1 or 2.
                        totalPages = Integer.parseInt(addressData.getTotalPageCount());
                        if(addressData.getContactList() != null){
                            // Page 1 also becomes contactList, and the list scrolls back to the
                            // top; later pages are only appended.
                            if (pageNumber == 1){
                                contactList = (ArrayList<AddressData.ContactListBean>) addressData.getContactList();
                                adapter.addAll(contactList);
                                rvAddress.getRecyclerView().scrollToPosition(0);
                                if (progressDialog != null && progressDialog.isShowing()){
                                    progressDialog.cancel();
                                }
                            }else{
                                adapter.addAll(addressData.getContactList());
                                if (progressDialog != null && progressDialog.isShowing()){
                                    progressDialog.cancel();
                                }
                            }
                        } else if (progressDialog != null && progressDialog.isShowing()){
                            progressDialog.cancel();
                        }
                    } else {
                        // The server's Msg text is shown to explain the failure.
                        showMessage(jsonObject.getString("Msg"));
                        if (progressDialog != null && progressDialog.isShowing()){
                            progressDialog.cancel();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (progressDialog != null && progressDialog.isShowing()){
                        progressDialog.cancel();
                    }
                    showMessage(getString(R.string.net_data_error));
                }

            }
        });

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initEvents() {

    }

    private void setupRefresh() {
        rvAddress.addRefreshAction(new Action() {
            @Override
            public void onAction() {
                // Refresh also sets totalPages to 0, so a load more fired before page 1 returns
                // finds nothing to fetch.
                pageIndex = 1;
                totalPages = 0;
                adapter.clear();
                contactList.clear();
                // The swipe spinner is dismissed at once; the progress dialog opened by
                // loadContacts shows the loading instead.
                rvAddress.dismissSwipeRefresh();
                loadContacts(pageIndex);
            }
        });
        rvAddress.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                // With 3 pages in total and pageIndex at 3, the list shows no more instead of
                // requesting page 4.
                if (pageIndex < totalPages) {
                    pageIndex++;
                    loadContacts(pageIndex);
                } else {
                    showMessage(getString(R.string.no_more));
                    rvAddress.showNoMore();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 111 with result 21 asks the list to refresh, which reloads the contacts from
        // page 1.
        switch (requestCode){
            case 111:
                switch (resultCode){
                    case 21:
                        rvAddress.onRefresh();
                        break;
                }
                break;
        }
    }
}
