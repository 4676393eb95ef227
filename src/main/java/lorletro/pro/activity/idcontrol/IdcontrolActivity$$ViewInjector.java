/*
 * Binds the three views that IdcontrolActivity uses, by resource id, into its fields. inject uses
 * findRequiredView, so a layout lacking any id fails at once with the quoted field name.
 */
package lorletro.pro.activity.idcontrol;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import lorletro.pro.R;

public class IdcontrolActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final lorletro.pro.activity.idcontrol.IdcontrolActivity target, Object source) {
    target.ivAddid = (ImageView) finder.findRequiredView(source, R.id.iv_addid, "field 'ivAddid'");
    target.rvIdlist = (RecyclerView) finder.findRequiredView(source, R.id.rv_idlist, "field 'rvIdlist'");
    target.llLoadmore = (LinearLayout) finder.findRequiredView(source, R.id.ll_loadmore, "field 'llLoadmore'");
  }

  /**
   * Nulls the same three fields so the activity no longer holds those views.
   */
  public static void reset(lorletro.pro.activity.idcontrol.IdcontrolActivity target) {
    target.ivAddid = null;
    target.rvIdlist = null;
    target.llLoadmore = null;
  }
}
