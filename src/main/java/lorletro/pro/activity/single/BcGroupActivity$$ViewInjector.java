/*
 * Binds the RecyclerView field to rv_group and the submit button to bt_submit from the given
 * source; reset sets both fields back to null.
 */
package lorletro.pro.activity.single;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.ButterKnife;

import lorletro.pro.R;

public class BcGroupActivity$$ViewInjector {

  public static void inject(ButterKnife.Finder finder, BcGroupActivity target, Object source) {
    target.rvGroup = (RecyclerView) finder.findRequiredView(source, R.id.rv_group, "field 'rvGroup'");
    target.btSubmit = (Button) finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit'");
  }

  public static void reset(BcGroupActivity target) {
    target.rvGroup = null;
    target.btSubmit = null;
  }

}
