/*
 * Binds each view field of the contact-details activity to the view with the matching id in the
 * given source, and clears those fields again. inject must run after the layout is in place,
 * because ButterKnife's findRequiredView throws when an id is missing and names the quoted field
 * in its message. reset nulls the same eleven fields so the activity no longer holds its view
 * references.
 */
package lorletro.pro.activity.address;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import lorletro.pro.R;

public class AddressDataActivity$$ViewInjector {
  /**
   * The source is the object whose views are searched, and each cast must match the widget type of
   * the activity field it fills, or injection fails with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final AddressDataActivity target, Object source) {
    target.titleLayoutTitleback = (LinearLayout) finder.findRequiredView(source, R.id.titleLayout_titleback, "field 'titleLayoutTitleback'");
    target.headIv = (ImageView) finder.findRequiredView(source, R.id.headIv, "field 'headIv'");
    target.tvTruename = (TextView) finder.findRequiredView(source, R.id.tv_truename, "field 'tvTruename'");
    target.tvPhone = (TextView) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvWorker = (EditText) finder.findRequiredView(source, R.id.tv_worker, "field 'tvWorker'");
    target.tvUserfarmrolename = (EditText) finder.findRequiredView(source, R.id.tv_userfarmrolename, "field 'tvUserfarmrolename'");
    target.tvWorktype = (EditText) finder.findRequiredView(source, R.id.tv_worktype, "field 'tvWorktype'");
    target.tvPhonenumber = (EditText) finder.findRequiredView(source, R.id.tv_phonenumber, "field 'tvPhonenumber'");
    target.tvRanchId = (EditText) finder.findRequiredView(source, R.id.tv_ranch_id, "field 'tvRanchId'");
    target.tvExpertsId = (EditText) finder.findRequiredView(source, R.id.tv_experts_id, "field 'tvExpertsId'");
    target.btCall = (Button) finder.findRequiredView(source, R.id.bt_call, "field 'btCall'");
  }

  public static void reset(AddressDataActivity target) {
    target.titleLayoutTitleback = null;
    target.headIv = null;
    target.tvTruename = null;
    target.tvPhone = null;
    target.tvWorker = null;
    target.tvUserfarmrolename = null;
    target.tvWorktype = null;
    target.tvPhonenumber = null;
    target.tvRanchId = null;
    target.tvExpertsId = null;
    target.btCall = null;
  }
}
