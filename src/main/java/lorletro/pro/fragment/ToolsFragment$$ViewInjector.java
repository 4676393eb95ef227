/*
 * Binds and unbinds the nine view fields of ToolsFragment for ButterKnife. inject resolves each
 * layout id in the source through the finder, which fails with the quoted field description when
 * an id is missing, then casts the view to the field's type: one TextView, one LinearLayout and
 * seven CardViews. reset nulls the same nine fields, so any field added to inject needs a matching
 * line in reset. ToolsFragment reaches these through ButterKnife.inject in onCreateView and
 * ButterKnife.reset in onDestroyView.
 */
package lorletro.pro.fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import lorletro.pro.R;

public class ToolsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final lorletro.pro.fragment.ToolsFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.farmname, "field 'farmname'");
    target.farmname = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_farm_select, "field 'llFarmSelect'");
    target.llFarmSelect = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_h5pro, "field 'llH5pro'");
    // Each card field is cast to CardView, so the matching layout element must be a CardView, or
    // the cast fails at bind time.
    target.llH5pro = (CardView) view;
    view = finder.findRequiredView(source, R.id.ll_contract, "field 'llContract'");
    target.llContract = (CardView) view;
    view = finder.findRequiredView(source, R.id.ll_check_cow, "field 'llCheckCow'");
    target.llCheckCow = (CardView) view;
    view = finder.findRequiredView(source, R.id.ll_check_report, "field 'llCheckReport'");
    target.llCheckReport = (CardView) view;
    view = finder.findRequiredView(source, R.id.ll_h5pro_tq, "field 'llH5proTq'");
    target.llH5proTq = (CardView) view;
    view = finder.findRequiredView(source, R.id.ll_log_out, "field 'llLogOut'");
    target.llLogOut = (CardView) view;
    view = finder.findRequiredView(source, R.id.ll_insert_tq, "field 'llInsertTq'");
    target.llInsertTq = (CardView) view;
  }

  public static void reset(lorletro.pro.fragment.ToolsFragment target) {
    target.farmname = null;
    target.llFarmSelect = null;
    target.llH5pro = null;
    target.llContract = null;
    target.llCheckCow = null;
    target.llCheckReport = null;
    target.llH5proTq = null;
    target.llLogOut = null;
    target.llInsertTq = null;
  }
}
