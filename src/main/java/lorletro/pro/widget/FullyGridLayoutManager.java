package lorletro.pro.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid layout manager that gives a grid inside a scrolling page the height of all its rows
 * (the support library's auto-measure does this for wrap_content grids).
 */
public class FullyGridLayoutManager extends GridLayoutManager {
    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
