/*
 * Shows contact entries in a list and opens a detail screen for a tapped one. The adapter hands
 * out a ContactViewHolder per row; each holder finds its three text views once in
 * onInitializeView, fills them from a ContactListBean in setData on every bind, and on a tap
 * starts the detail activity through the Activity kept by the adapter.
 */
package lorletro.pro.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import lorletro.pro.R;
import lorletro.pro.activity.address.AddressDataActivity;
import lorletro.pro.bean.AddressData.ContactListBean;

/**
 * 通讯录adapter
 */
public class AddressAdapter extends RecyclerAdapter<ContactListBean> {
    /**
     * Kept as an Activity rather than a plain Context because the row click needs
     * startActivityForResult.
     */
    private Activity activity;
    public AddressAdapter(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override public BaseViewHolder<ContactListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ContactViewHolder(parent);
    }

    class ContactViewHolder extends BaseViewHolder<ContactListBean> {
        public TextView nameView,expertView, phoneView;

        public ContactViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_addresslist);
        }

        @Override public void setData(ContactListBean listBean) {
            super.setData(listBean);
            nameView.setText(listBean.getWorker());
            // The role name wins over the work type, and either one is shown in parentheses: an
            // empty role and work type "X" give "(X)", and both empty give a blank label.
            if (listBean.getUserFarmRoleName().equals("")){
                if (listBean.getWorkType().equals("")) {
                    expertView.setText("");
                } else {
                    expertView.setText("("+listBean.getWorkType()+")");
                }
            } else {
                expertView.setText("("+listBean.getUserFarmRoleName()+")");
            }
            phoneView.setText(listBean.getTel());
        }

        @Override public void onInitializeView() {
            super.onInitializeView();
            nameView = (TextView) findViewById(R.id.tv_name);
            expertView = (TextView) findViewById(R.id.tv_expert);
            phoneView = (TextView) findViewById(R.id.tv_phone);
        }

        @Override public void onItemViewClick(ContactListBean listBean) {
            super.onItemViewClick(listBean);
            //跳转到详情页
            Intent intent = new Intent(activity,AddressDataActivity.class);
            intent.putExtra("listbean",listBean);
            // Request code 111 lets the hosting activity recognise this detail screen's result in
            // its onActivityResult.
            activity.startActivityForResult(intent,111);
        }
    }
}
