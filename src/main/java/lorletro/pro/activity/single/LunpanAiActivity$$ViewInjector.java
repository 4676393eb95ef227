/*
 * Binds the twelve view fields of LunpanAiActivity to the views with matching ids in its layout,
 * and later clears them. inject looks each id up through the ButterKnife finder and casts the
 * result to the field's type, and reset sets the same fields back to null.
 */
package lorletro.pro.activity.single;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import lorletro.pro.R;

/**
 * Injects the views of lorletro.pro.activity.single.LunpanAiActivity
 */
public class LunpanAiActivity$$ViewInjector {
  /**
   * Every lookup here is required: findRequiredView fails with an error carrying the quoted field
   * description when source has no view with that id. Each cast must match the view type declared
   * in the layout, or a ClassCastException is thrown.
   */
  public static void inject(ButterKnife.Finder finder, final lorletro.pro.activity.single.LunpanAiActivity target, Object source) {
    target.cowPhoto2 = (ImageView) finder.findRequiredView(source, R.id.cow_photo2, "field 'cowPhoto2'");
    target.etEarnum2 = (EditText) finder.findRequiredView(source, R.id.et_earnum2, "field 'etEarnum2'");
    target.tvBanci2 = (TextView) finder.findRequiredView(source, R.id.tv_banci2, "field 'tvBanci2'");
    target.tvPici2 = (TextView) finder.findRequiredView(source, R.id.tv_pici2, "field 'tvPici2'");
    target.tvWeizhi2 = (TextView) finder.findRequiredView(source, R.id.tv_weizhi2, "field 'tvWeizhi2'");
    target.etMilknum = (EditText) finder.findRequiredView(source, R.id.et_milknum, "field 'etMilknum'");
    target.etMilknum2 = (EditText) finder.findRequiredView(source, R.id.et_milknum2, "field 'etMilknum2'");
    target.etMilknum3 = (EditText) finder.findRequiredView(source, R.id.et_milknum3, "field 'etMilknum3'");
    target.btSubmitEdit = (Button) finder.findRequiredView(source, R.id.bt_submit_edit, "field 'btSubmitEdit'");
    target.rvSingleAi = (RecyclerView) finder.findRequiredView(source, R.id.rv_singleAi, "field 'rvSingleAi'");
    target.btBefore2 = (Button) finder.findRequiredView(source, R.id.bt_before2, "field 'btBefore2'");
    target.btNext2 = (Button) finder.findRequiredView(source, R.id.bt_next2, "field 'btNext2'");
  }

  /**
   * Nulls exactly the fields that inject set, so after reset the activity holds no reference to
   * the layout's views.
   */
  public static void reset(lorletro.pro.activity.single.LunpanAiActivity target) {
    target.cowPhoto2 = null;
    target.etEarnum2 = null;
    target.tvBanci2 = null;
    target.tvPici2 = null;
    target.tvWeizhi2 = null;
    target.etMilknum = null;
    target.etMilknum2 = null;
    target.etMilknum3 = null;
    target.btSubmitEdit = null;
    target.rvSingleAi = null;
    target.btBefore2 = null;
    target.btNext2 = null;
  }
}
