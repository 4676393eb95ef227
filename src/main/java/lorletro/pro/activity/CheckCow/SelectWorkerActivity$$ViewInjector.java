/*
 * Binds the seven view fields of SelectWorkerActivity to their layout views by id: the two name
 * labels, their delete icons, the two clickable rows and the save button. Each lookup is required,
 * so a layout missing any of these ids fails when inject runs, and the error names the quoted
 * field. reset sets the same seven fields back to null, so the activity keeps no references to
 * those views afterwards.
 */
package lorletro.pro.activity.CheckCow;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import lorletro.pro.R;

public class SelectWorkerActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final lorletro.pro.activity.CheckCow.SelectWorkerActivity target, Object source) {
    target.tvSelectLeader = (TextView) finder.findRequiredView(source, R.id.tv_select_leader, "field 'tvSelectLeader'");
    target.ivDelete1 = (ImageView) finder.findRequiredView(source, R.id.iv_delete1, "field 'ivDelete1'");
    target.tvSelectPartner = (TextView) finder.findRequiredView(source, R.id.tv_select_partner, "field 'tvSelectPartner'");
    target.ivDelete2 = (ImageView) finder.findRequiredView(source, R.id.iv_delete2, "field 'ivDelete2'");
    target.btSelectSave = (Button) finder.findRequiredView(source, R.id.bt_select_save, "field 'btSelectSave'");
    target.llLeader = (LinearLayout) finder.findRequiredView(source, R.id.ll_leader, "field 'llLeader'");
    target.llPanter = (LinearLayout) finder.findRequiredView(source, R.id.ll_panter, "field 'llPanter'");
  }

  public static void reset(lorletro.pro.activity.CheckCow.SelectWorkerActivity target) {
    target.tvSelectLeader = null;
    target.ivDelete1 = null;
    target.tvSelectPartner = null;
    target.ivDelete2 = null;
    target.btSelectSave = null;
    target.llLeader = null;
    target.llPanter = null;
  }
}
