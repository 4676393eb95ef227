/*
 * Binds AddressActivity's farm name label and refreshable contact list to their layout views by
 * id, failing at inject if either id is missing; reset nulls both fields again.
 */
package lorletro.pro.activity.address;

import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;

import lorletro.pro.R;

public class AddressActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final lorletro.pro.activity.address.AddressActivity target, Object source) {
    target.tvFarmName = (TextView) finder.findRequiredView(source, R.id.tv_farm_name, "field 'tvFarmName'");
    target.rvAddress = (RefreshRecyclerView) finder.findRequiredView(source, R.id.rv_address, "field 'rvAddress'");
  }

  public static void reset(lorletro.pro.activity.address.AddressActivity target) {
    target.tvFarmName = null;
    target.rvAddress = null;
  }
}
