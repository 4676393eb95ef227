package lorletro.pro.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Linear layout manager that gives a list inside a scrolling page the height of all its rows
 * (the support library's auto-measure does this for wrap_content lists).
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {
    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
