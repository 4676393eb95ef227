/*
 * Binds the views of WorkFragment's layout to its fields and later clears them. inject finds each
 * of seventeen views by resource id through the given finder, casts it to the field's type and
 * stores it on the target fragment. reset sets the same seventeen fields back to null, so the
 * fragment holds no views between the two calls.
 */
package lorletro.pro.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import lorletro.pro.R;

public class WorkFragment$$ViewInjector {

    /**
     * Each lookup goes through findRequiredView. Its third argument names the field in the error
     * the finder reports when the id is absent from the source. A view whose type differs from the
     * field's type fails at the cast with a ClassCastException, so the layout and the field types
     * must agree.
     */
    public static void inject(ButterKnife.Finder finder, final WorkFragment target,
                              Object source) {
        target.farmname = (TextView) finder.findRequiredView(source, R.id.farmname,
                "field 'farmname'");
        target.llFarmSelect = (LinearLayout) finder.findRequiredView(source,
                R.id.ll_farm_select, "field 'llFarmSelect'");
        target.ivTools1 = (ImageView) finder.findRequiredView(source, R.id.iv_tools1,
                "field 'ivTools1'");
        target.tvTools1 = (TextView) finder.findRequiredView(source, R.id.tv_tools1,
                "field 'tvTools1'");
        target.llTools1 = (LinearLayout) finder.findRequiredView(source, R.id.ll_tools1,
                "field 'llTools1'");
        target.ivTools2 = (ImageView) finder.findRequiredView(source, R.id.iv_tools2,
                "field 'ivTools2'");
        target.tvTools2 = (TextView) finder.findRequiredView(source, R.id.tv_tools2,
                "field 'tvTools2'");
        target.llTools2 = (LinearLayout) finder.findRequiredView(source, R.id.ll_tools2,
                "field 'llTools2'");
        target.ivTools3 = (ImageView) finder.findRequiredView(source, R.id.iv_tools3,
                "field 'ivTools3'");
        target.tvTools3 = (TextView) finder.findRequiredView(source, R.id.tv_tools3,
                "field 'tvTools3'");
        target.llTools3 = (LinearLayout) finder.findRequiredView(source, R.id.ll_tools3,
                "field 'llTools3'");
        target.ivTools4 = (ImageView) finder.findRequiredView(source, R.id.iv_tools4,
                "field 'ivTools4'");
        target.tvTools4 = (TextView) finder.findRequiredView(source, R.id.tv_tools4,
                "field 'tvTools4'");
        target.llTools4 = (LinearLayout) finder.findRequiredView(source, R.id.ll_tools4,
                "field 'llTools4'");
        target.rvCustom = (RecyclerView) finder.findRequiredView(source, R.id.rv_custom,
                "field 'rvCustom'");
        target.rvWork = (RecyclerView) finder.findRequiredView(source, R.id.rv_work,
                "field 'rvWork'");
        target.swipeRefresh = (SwipeRefreshLayout) finder.findRequiredView(source,
                R.id.swipe_refresh, "field 'swipeRefresh'");
    }

    /**
     * ButterKnife.reset calls this from onDestroyView. Afterwards every view field is null, which
     * is why the delayed runnable in onRefresh checks swipeRefresh before using it.
     */
    public static void reset(WorkFragment target) {
        target.farmname = null;
        target.llFarmSelect = null;
        target.ivTools1 = null;
        target.tvTools1 = null;
        target.llTools1 = null;
        target.ivTools2 = null;
        target.tvTools2 = null;
        target.llTools2 = null;
        target.ivTools3 = null;
        target.tvTools3 = null;
        target.llTools3 = null;
        target.ivTools4 = null;
        target.tvTools4 = null;
        target.llTools4 = null;
        target.rvCustom = null;
        target.rvWork = null;
        target.swipeRefresh = null;
    }
}
