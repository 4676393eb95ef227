/*
 * Binds the four view fields of GroupSelectActivity to their layout views by id, and nulls them
 * again in reset. Each lookup is required, so a layout that lacks one of these ids fails as soon
 * as inject runs, with the quoted field name in the error; reset clears exactly the fields that
 * inject sets.
 */
package lorletro.pro.activity.CheckCow;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import lorletro.pro.R;

public class GroupSelectActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final lorletro.pro.activity.CheckCow.GroupSelectActivity target, Object source) {
    target.EtSearchKey = (EditText) finder.findRequiredView(source, R.id.groupname_EtSearchKey, "field 'EtSearchKey'");
    target.search = (Button) finder.findRequiredView(source, R.id.groupname_search, "field 'search'");
    target.searchBar = (LinearLayout) finder.findRequiredView(source, R.id.search_bar, "field 'searchBar'");
    target.lvDataList = (ListView) finder.findRequiredView(source, R.id.lvEdit, "field 'lvDataList'");
  }

  public static void reset(lorletro.pro.activity.CheckCow.GroupSelectActivity target) {
    target.EtSearchKey = null;
    target.search = null;
    target.searchBar = null;
    target.lvDataList = null;
  }
}
