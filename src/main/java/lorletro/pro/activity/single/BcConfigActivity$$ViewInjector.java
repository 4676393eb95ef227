/*
 * Binds the activity's RecyclerView field to the rv_bc view found in the given source, and reset
 * sets that field back to null.
 */
package lorletro.pro.activity.single;

import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import lorletro.pro.R;

public class BcConfigActivity$$ViewInjector {

  public static void inject(ButterKnife.Finder finder, BcConfigActivity target, Object source) {
    target.rvBc = (RecyclerView) finder.findRequiredView(source, R.id.rv_bc, "field 'rvBc'");
  }

  public static void reset(BcConfigActivity target) {
    target.rvBc = null;
  }

}
