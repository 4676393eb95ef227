/*
 * Binds the views of TqInsertActivity's layout to its fields and clears them again. inject looks
 * up each of eleven ids on the given source with findRequiredView, passing a field description for
 * the error raised when a view is missing, and casts each view to its field's type. reset sets the
 * same eleven fields to null, so the activity stops holding those views.
 */
package lorletro.pro.activity.tq;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;

import lorletro.pro.R;

public class TqInsertActivity$$ViewInjector {
  /**
   * Every lookup must find its view and the view must match its cast, so a layout that lacks one
   * of these ids, or has another widget type at one, fails here rather than later.
   */
  public static void inject(ButterKnife.Finder finder, final lorletro.pro.activity.tq.TqInsertActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cow_num, "field 'tvCowNum'");
    target.tvCowNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_groupname, "field 'tvGroupname'");
    target.tvGroupname = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_group, "field 'llGroup'");
    target.llGroup = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_adjustname, "field 'tvAdjustname'");
    target.tvAdjustname = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_adjust, "field 'llAdjust'");
    target.llAdjust = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rv_tq, "field 'rvTq'");
    target.rvTq = (RefreshRecyclerView) view;
    view = finder.findRequiredView(source, R.id.cb_quan, "field 'cbQuan'");
    target.cbQuan = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.bt_wancheng, "field 'btWancheng'");
    target.btWancheng = (Button) view;
    view = finder.findRequiredView(source, R.id.tv_zhixing, "field 'tvZhixing'");
    target.tvZhixing = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_zhixing, "field 'llZhixing'");
    target.llZhixing = (LinearLayout) view;
  }

  /**
   * Clears only the fields that inject set; after this runs, any use of these fields gets null.
   */
  public static void reset(lorletro.pro.activity.tq.TqInsertActivity target) {
    target.tvCowNum = null;
    target.tvGroupname = null;
    target.llGroup = null;
    target.tvAdjustname = null;
    target.llAdjust = null;
    target.rvTq = null;
    target.cbQuan = null;
    target.tvCount = null;
    target.btWancheng = null;
    target.tvZhixing = null;
    target.llZhixing = null;
  }
}
