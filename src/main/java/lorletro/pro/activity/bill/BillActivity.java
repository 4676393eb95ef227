/*
 * Hosts a bill list with sticky section headers inside a pull-to-refresh layout, and registers
 * itself as the list's item, header and sticky-header listener. Pulling to refresh only clears the
 * refresh indicator one second later, since no data is loaded or bound here. As a sticky header is
 * pushed off the top it fades in proportion to how far it has moved, and a header that becomes
 * sticky is reset to full opacity.
 */
package lorletro.pro.activity.bill;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import lorletro.pro.R;
import lorletro.pro.basic.BasicActivity;

public class BillActivity extends BasicActivity implements AdapterView.OnItemClickListener,
        StickyListHeadersListView.OnHeaderClickListener, StickyListHeadersListView.OnStickyHeaderOffsetChangedListener,
        StickyListHeadersListView.OnStickyHeaderChangedListener {

    @InjectView(R.id.billlist)
    StickyListHeadersListView billListView;
    @InjectView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    private boolean fadeHeaders = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
        ButterKnife.inject(this);
        init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The Handler is created on the UI thread, so the delayed runnable also runs there
                // and may touch the layout; the spinner stops 1000 ms after the pull.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(false);
                    }
                }, 1000);
            }
        });
        billListView.setOnItemClickListener(this);
        billListView.setOnHeaderClickListener(this);
        billListView.setOnStickyHeaderChangedListener(this);
        billListView.setOnStickyHeaderOffsetChangedListener(this);
        // Inflated with no parent, so the footer's root layout attributes are not resolved against
        // the list.
        billListView.addFooterView(getLayoutInflater().inflate(R.layout.item_footer, null));
        // Rows scroll beneath the sticky header instead of stopping below it, so the fading header
        // reveals the rows behind it.
        billListView.setDrawingListUnderStickyHeader(true);
        billListView.setAreHeadersSticky(true);
        // A negative top offset places the resting sticky header 20 units above the list's top
        // edge.
        billListView.setStickyHeaderTopOffset(-20);
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    public void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId, boolean currentlySticky) {

    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onStickyHeaderOffsetChanged(StickyListHeadersListView l, View header, int offset) {
        // fade the sticky header out as it is pushed off the top
        if (fadeHeaders && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Alpha falls linearly with the offset: with a measured height of 100 and an offset of
            // 40, alpha is 1 - 0.4 = 0.6. setAlpha needs Honeycomb, hence the version guard.
            header.setAlpha(1 - (float) offset / header.getMeasuredHeight());
        }
    }

    @Override
    public void onStickyHeaderChanged(StickyListHeadersListView l, View header, int itemPosition, long headerId) {
        // A header that becomes sticky may still carry a faded alpha from an earlier offset
        // change, so it is made fully opaque again.
        header.setAlpha(1);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
