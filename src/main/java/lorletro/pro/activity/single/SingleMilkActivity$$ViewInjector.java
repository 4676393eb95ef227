/*
 * Binds SingleMilkActivity's list view and floating button to its fields by view id; inject fails
 * if the layout lacks either id, and reset clears both references.
 */
package lorletro.pro.activity.single;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import lorletro.pro.R;

public class SingleMilkActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, SingleMilkActivity target, Object source) {
        target.rvSingleMike = (RecyclerView) finder.findRequiredView(source, R.id.rv_singleMike, "field 'rvSingleMike'");
        target.fab = (FloatingActionButton) finder.findRequiredView(source, R.id.fab, "field 'fab'");
    }

    public static void reset(SingleMilkActivity target) {
        target.rvSingleMike = null;
        target.fab = null;
    }
}
