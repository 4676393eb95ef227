/*
 * Binds SingleDetailActivity's view fields to their layout views and later clears them again.
 * inject looks up each id under source through the finder and casts the result to the field's
 * declared type, so a view of another class fails with ClassCastException. reset sets the same
 * nineteen fields back to null. inject has to run after the views exist in source, and reset
 * undoes it.
 */
package lorletro.pro.activity.single;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import lorletro.pro.R;

/**
 * Holds no state: both methods are static and act only on the activity passed in.
 */
public class SingleDetailActivity$$ViewInjector {
  /**
   * Each lookup searches source through finder. The quoted text names the field in the error
   * findRequiredView raises when the id is absent, so a missing view stops injection and leaves
   * every later field unset.
   */
  public static void inject(ButterKnife.Finder finder, final SingleDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cow_photo1, "field 'cowPhoto1'");
    target.cowPhoto1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_banci1, "field 'tvBanci1'");
    target.tvBanci1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pici1, "field 'tvPici1'");
    target.tvPici1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_weizhi1, "field 'tvWeizhi1'");
    target.tvWeizhi1 = (TextView) view;
    // The id here is et_earnum while the field is etEarnum1; the description string follows the
    // field name, not the id.
    view = finder.findRequiredView(source, R.id.et_earnum, "field 'etEarnum1'");
    target.etEarnum1 = (EditText) view;
    view = finder.findRequiredView(source, R.id.confirm_earnum, "field 'confirmEarnum'");
    target.confirmEarnum = (Button) view;
    view = finder.findRequiredView(source, R.id.bt_before1, "field 'btBefore1'");
    target.btBefore1 = (Button) view;
    view = finder.findRequiredView(source, R.id.bt_next1, "field 'btNext1'");
    target.btNext1 = (Button) view;
    view = finder.findRequiredView(source, R.id.cow_photo2, "field 'cowPhoto2'");
    target.cowPhoto2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.et_earnum2, "field 'etEarnum2'");
    target.etEarnum2 = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_banci2, "field 'tvBanci2'");
    target.tvBanci2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pici2, "field 'tvPici2'");
    target.tvPici2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_weizhi2, "field 'tvWeizhi2'");
    target.tvWeizhi2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_milknum, "field 'etMilknum'");
    target.etMilknum = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_milknum2, "field 'etMilknum2'");
    target.etMilknum2 = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_milknum3, "field 'etMilknum3'");
    target.etMilknum3 = (EditText) view;
    view = finder.findRequiredView(source, R.id.confirm_milknum, "field 'confirmMilknum'");
    target.confirmMilknum = (Button) view;
    view = finder.findRequiredView(source, R.id.bt_before2, "field 'btBefore2'");
    target.btBefore2 = (Button) view;
    view = finder.findRequiredView(source, R.id.bt_next2, "field 'btNext2'");
    target.btNext2 = (Button) view;
  }

  /**
   * Drops the activity's references to the bound views; after this, any use of these fields throws
   * NullPointerException until inject runs again.
   */
  public static void reset(SingleDetailActivity target) {
    target.cowPhoto1 = null;
    target.tvBanci1 = null;
    target.tvPici1 = null;
    target.tvWeizhi1 = null;
    target.etEarnum1 = null;
    target.confirmEarnum = null;
    target.btBefore1 = null;
    target.btNext1 = null;
    target.cowPhoto2 = null;
    target.etEarnum2 = null;
    target.tvBanci2 = null;
    target.tvPici2 = null;
    target.tvWeizhi2 = null;
    target.etMilknum = null;
    target.etMilknum2 = null;
    target.etMilknum3 = null;
    target.confirmMilknum = null;
    target.btBefore2 = null;
    target.btNext2 = null;
  }
}
