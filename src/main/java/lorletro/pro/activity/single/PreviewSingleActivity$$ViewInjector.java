/*
 * Sets each of the eight @InjectView fields of PreviewSingleActivity from the Butter Knife Finder,
 * and reset clears those same fields. inject must run after the layout is set, because
 * findRequiredView throws when an id has no view.
 */
package lorletro.pro.activity.single;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import lorletro.pro.R;

// Generated code from Butter Knife. Do not modify!
public class PreviewSingleActivity$$ViewInjector {
  /**
   * The string argument names the field in the error raised for a missing view. Each cast must
   * match the view's type in the layout, or a ClassCastException follows.
   */
  public static void inject(ButterKnife.Finder finder, PreviewSingleActivity target, Object source) {
    target.etBanci = (EditText) finder.findRequiredView(source, R.id.et_banci, "field 'etBanci'");
    target.tvStartTime = (TextView) finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStillTime = (TextView) finder.findRequiredView(source, R.id.tv_still_time, "field 'tvStillTime'");
    target.tvYiji = (TextView) finder.findRequiredView(source, R.id.tv_yiji, "field 'tvYiji'");
    target.btStart = (Button) finder.findRequiredView(source, R.id.bt_start, "field 'btStart'");
    target.btEnd = (Button) finder.findRequiredView(source, R.id.bt_end, "field 'btEnd'");
    target.btEdit = (Button) finder.findRequiredView(source, R.id.bt_edit, "field 'btEdit'");
    target.llAi = (LinearLayout) finder.findRequiredView(source, R.id.ll_ai, "field 'llAi'");
  }

  /**
   * Nulls every field that inject set. The activity then holds no view references until inject
   * runs again.
   */
  public static void reset(PreviewSingleActivity target) {
    target.etBanci = null;
    target.tvStartTime = null;
    target.tvStillTime = null;
    target.tvYiji = null;
    target.btStart = null;
    target.btEnd = null;
    target.btEdit = null;
    target.llAi = null;
  }
}
