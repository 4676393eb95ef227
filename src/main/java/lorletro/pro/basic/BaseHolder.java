/*
 * RecyclerView holder that inflates the given layout without attaching it to the parent; the type
 * argument is ignored, and bind is empty until a subclass overrides it.
 */
package lorletro.pro.basic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class BaseHolder<T> extends RecyclerView.ViewHolder {

    public BaseHolder(int layoutResId, ViewGroup parent, int type) {
        super(((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutResId, parent, false));
    }

    public void bind(T t, int position) {
    }

}
