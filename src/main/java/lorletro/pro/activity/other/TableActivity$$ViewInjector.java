/*
 * Binds the five annotated view fields of TableActivity to views in its layout by resource id, and
 * clears them again; inject must run after the layout is set, and reset drops the references.
 */
package lorletro.pro.activity.other;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import lorletro.pro.R;
import lorletro.pro.widget.TitleLayout;

public class TableActivity$$ViewInjector {
    /**
     * Each lookup passes a field label that ButterKnife uses in its error message when the id is
     * absent from source.
     */
    public static void inject(ButterKnife.Finder finder, final lorletro.pro.activity.other.TableActivity target, Object source) {
        target.manageStaffTitle = (TitleLayout) finder.findRequiredView(source, R.id.manageStaff_title, "field 'manageStaffTitle'");
        target.EtSearchKey = (EditText) finder.findRequiredView(source, R.id.groupname_EtSearchKey, "field 'EtSearchKey'");
        target.search = (Button) finder.findRequiredView(source, R.id.groupname_search, "field 'search'");
        target.searchBar = (LinearLayout) finder.findRequiredView(source, R.id.search_bar, "field 'searchBar'");
        target.lvDataList = (ListView) finder.findRequiredView(source, R.id.lvEdit, "field 'lvDataList'");
    }

    /**
     * Nulls the same five fields that inject sets.
     */
    public static void reset(lorletro.pro.activity.other.TableActivity target) {
        target.manageStaffTitle = null;
        target.EtSearchKey = null;
        target.search = null;
        target.searchBar = null;
        target.lvDataList = null;
    }
}
