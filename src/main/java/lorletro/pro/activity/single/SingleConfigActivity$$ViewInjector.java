/*
 * Binds the configuration screen's nine widgets to fields of SingleConfigActivity by view id, and
 * clears them again.
 */
package lorletro.pro.activity.single;

import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.ButterKnife;

import lorletro.pro.R;

public class SingleConfigActivity$$ViewInjector {
    /**
     * Each view is looked up through the finder in the given source and cast to its field's type.
     * A missing id fails with the quoted field name in the error, so the layout must hold all nine
     * ids, two of them spinners.
     */
    public static void inject(ButterKnife.Finder finder, SingleConfigActivity target, Object source) {
        target.etNumSize = (EditText) finder.findRequiredView(source, R.id.et_num_size, "field 'etNumSize'");
        target.etBanci = (EditText) finder.findRequiredView(source, R.id.et_banci, "field 'etBanci'");
        target.btSubmit = (Button) finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit'");
        target.etNaiting = (EditText) finder.findRequiredView(source, R.id.et_naiting, "field 'etNaiting'");
        target.etWorktype = (Spinner) finder.findRequiredView(source, R.id.et_worktype, "field 'etWorktype'");
        target.etGroup = (EditText) finder.findRequiredView(source, R.id.et_group, "field 'etGroup'");
        target.etAiFuzhu = (Spinner) finder.findRequiredView(source, R.id.et_ai_fuzhu, "field 'etAiFuzhu'");
        target.etServer = (EditText) finder.findRequiredView(source, R.id.et_server, "field 'etServer'");
        target.btBcConfig = (Button) finder.findRequiredView(source, R.id.bt_bcConfig, "field 'btBcConfig'");
    }

    /**
     * Drops every widget reference so the activity no longer holds its views.
     */
    public static void reset(SingleConfigActivity target) {
        target.etNumSize = null;
        target.etBanci = null;
        target.btSubmit = null;
        target.etNaiting = null;
        target.etWorktype = null;
        target.etGroup = null;
        target.etAiFuzhu = null;
        target.etServer = null;
        target.btBcConfig = null;
    }
}
