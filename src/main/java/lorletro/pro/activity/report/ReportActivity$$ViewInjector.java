/*
 * ButterKnife view binder for ReportActivity. inject looks up eight required views (six text
 * labels, the report list and the progress widget) by id and assigns them to the activity's
 * package-visible fields. reset sets the same eight fields back to null.
 */
package lorletro.pro.activity.report;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import lorletro.pro.R;
import lorletro.pro.widget.MyProgress;

public class ReportActivity$$ViewInjector {
    /**
     * Every lookup is required, so a layout missing any of these ids fails here instead of leaving
     * a null field to surface later.
     */
    public static void inject(ButterKnife.Finder finder, final ReportActivity target, Object source) {
        target.reportDate = (TextView) finder.findRequiredView(source, R.id.report_date, "field 'reportDate'");
        target.reportSystem = (TextView) finder.findRequiredView(source, R.id.report_system, "field 'reportSystem'");
        target.reportLeiji = (TextView) finder.findRequiredView(source, R.id.report_leiji, "field 'reportLeiji'");
        target.reportYipan = (TextView) finder.findRequiredView(source, R.id.report_yipan, "field 'reportYipan'");
        target.reportCommitNum = (TextView) finder.findRequiredView(source, R.id.report_commit_num, "field 'reportCommitNum'");
        target.reportWeipan = (TextView) finder.findRequiredView(source, R.id.report_weipan, "field 'reportWeipan'");
        target.reportList = (RecyclerView) finder.findRequiredView(source, R.id.report_list, "field 'reportList'");
        target.myprogress = (MyProgress) finder.findRequiredView(source, R.id.myprogress, "field 'myprogress'");
    }

    /**
     * Clears exactly the fields inject assigned, releasing the view references.
     */
    public static void reset(ReportActivity target) {
        target.reportDate = null;
        target.reportSystem = null;
        target.reportLeiji = null;
        target.reportYipan = null;
        target.reportCommitNum = null;
        target.reportWeipan = null;
        target.reportList = null;
        target.myprogress = null;
    }
}
