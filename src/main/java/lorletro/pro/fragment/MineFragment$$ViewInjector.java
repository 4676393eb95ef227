/*
 * Binds and unbinds the five view fields of MineFragment for ButterKnife. inject looks up each
 * layout id in the source through the finder and casts the view to the field's widget type. reset
 * nulls the same five fields, so the two methods must list the same fields.
 */
package lorletro.pro.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import lorletro.pro.R;

public class MineFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final lorletro.pro.fragment.MineFragment target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // inflated layout, so each id here must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.headIv, "field 'headIv'");
    target.headIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_truename, "field 'tvTruename'");
    target.tvTruename = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.bt_change_language, "field 'btChangeLanguage'");
    target.btChangeLanguage = (Button) view;
    view = finder.findRequiredView(source, R.id.ll_cancellation, "field 'llCancellation'");
    target.llCancellation = (LinearLayout) view;
  }

  public static void reset(lorletro.pro.fragment.MineFragment target) {
    target.headIv = null;
    target.tvTruename = null;
    target.tvPhone = null;
    target.btChangeLanguage = null;
    target.llCancellation = null;
  }
}
