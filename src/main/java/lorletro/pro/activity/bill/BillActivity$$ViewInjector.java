/*
 * Binds the bill screen's list and refresh layout fields to their views by id and clears both in
 * reset; findRequiredView fails if either id is missing from the source.
 */
package lorletro.pro.activity.bill;

import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import lorletro.pro.R;

public class BillActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BillActivity target, Object source) {
    target.billListView = (StickyListHeadersListView) finder.findRequiredView(source, R.id.billlist, "field 'billListView'");
    target.refreshLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
  }

  public static void reset(BillActivity target) {
    target.billListView = null;
    target.refreshLayout = null;
  }
}
