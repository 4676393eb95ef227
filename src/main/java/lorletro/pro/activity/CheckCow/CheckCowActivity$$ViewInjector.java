/*
 * Binds CheckCowActivity's view fields to the views with matching ids, and clears them again.
 * inject looks up each id through the ButterKnife Finder from the given source and casts it to the
 * field's type. reset sets the same fifteen fields back to null, so the activity no longer holds
 * its views.
 */
package lorletro.pro.activity.CheckCow;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import lorletro.pro.R;

public class CheckCowActivity$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, so each id must exist in the source. The last argument
   * names the field for the error raised when it is missing. Each cast must match the view type
   * the layout declares for that id.
   */
  public static void inject(ButterKnife.Finder finder, final CheckCowActivity target, Object source) {
    target.checkcowGroupName = (TextView) finder.findRequiredView(source, R.id.checkcow_group_name, "field 'checkcowGroupName'");
    target.checkcowDate = (TextView) finder.findRequiredView(source, R.id.checkcow_date, "field 'checkcowDate'");
    target.checkcowExecutor1 = (TextView) finder.findRequiredView(source, R.id.checkcow_executor1, "field 'checkcowExecutor1'");
    target.checkcowExecutor2 = (TextView) finder.findRequiredView(source, R.id.checkcow_executor2, "field 'checkcowExecutor2'");
    target.numSystem = (TextView) finder.findRequiredView(source, R.id.num_system, "field 'numSystem'");
    target.numYipan = (TextView) finder.findRequiredView(source, R.id.num_yipan, "field 'numYipan'");
    target.numWeipan = (TextView) finder.findRequiredView(source, R.id.num_weipan, "field 'numWeipan'");
    target.numDuopan = (TextView) finder.findRequiredView(source, R.id.num_duopan, "field 'numDuopan'");
    target.numChongfu = (TextView) finder.findRequiredView(source, R.id.num_chongfu, "field 'numChongfu'");
    target.numWuhao = (TextView) finder.findRequiredView(source, R.id.num_wuhao, "field 'numWuhao'");
    target.numHunqun = (TextView) finder.findRequiredView(source, R.id.num_hunqun, "field 'numHunqun'");
    target.checkcowList = (RecyclerView) finder.findRequiredView(source, R.id.checkcow_list, "field 'checkcowList'");
    target.fab = (ImageButton) finder.findRequiredView(source, R.id.fab, "field 'fab'");
    target.llClickQuyu = (LinearLayout) finder.findRequiredView(source, R.id.ll_click_quyu, "field 'llClickQuyu'");
    target.ibEdit = (ImageButton) finder.findRequiredView(source, R.id.ib_edit, "field 'ibEdit'");
  }

  /**
   * Clears exactly the fields that inject sets, in the same order, so a field added to inject
   * needs a matching line here.
   */
  public static void reset(CheckCowActivity target) {
    target.checkcowGroupName = null;
    target.checkcowDate = null;
    target.checkcowExecutor1 = null;
    target.checkcowExecutor2 = null;
    target.numSystem = null;
    target.numYipan = null;
    target.numWeipan = null;
    target.numDuopan = null;
    target.numChongfu = null;
    target.numWuhao = null;
    target.numHunqun = null;
    target.checkcowList = null;
    target.fab = null;
    target.llClickQuyu = null;
    target.ibEdit = null;
  }
}
