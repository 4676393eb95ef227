/*
 * Binds the four views that CheckCow2Activity marks with @InjectView: inject looks each one up by
 * its layout id through the ButterKnife finder, casts it to the field's type and stores it on the
 * target, and reset sets the same four fields back to null.
 */
package lorletro.pro.activity.CheckCow;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife;

import lorletro.pro.R;

public class CheckCow2Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final lorletro.pro.activity.CheckCow.CheckCow2Activity target, Object source) {
    View view;
    // The quoted description names the field in the error findRequiredView raises when the id is
    // absent from source, and each cast after it assumes the layout element has that widget type.
    view = finder.findRequiredView(source, R.id.rv_weipan, "field 'rvWeipan'");
    target.rvWeipan = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.et_earnum, "field 'etEarnum'");
    target.etEarnum = (EditText) view;
    view = finder.findRequiredView(source, R.id.cb_warnning, "field 'cbWarnning'");
    target.cbWarnning = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.bt_check, "field 'btCheck'");
    target.btCheck = (Button) view;
  }

  public static void reset(lorletro.pro.activity.CheckCow.CheckCow2Activity target) {
    target.rvWeipan = null;
    target.etEarnum = null;
    target.cbWarnning = null;
    target.btCheck = null;
  }
}
