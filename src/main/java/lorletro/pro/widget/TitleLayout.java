/*
 * Each title bar inflates title_layout into itself, adds itself to a static list when built and
 * leaves the list when detached from its window; the static setters pick a bar from that list
 * through current(). The back button and current() both cast the context to Activity, so the bar
 * must be inflated inside an activity.
 */
package lorletro.pro.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import lorletro.pro.R;

/**
 * Title bar of a screen, on the theme colour: a back button, the title and an optional text on
 * the right. The static setters act on the title bar of the screen shown last that is not closing.
 */
public class TitleLayout extends LinearLayout {
    private static final List<TitleLayout> shown = new ArrayList<TitleLayout>();
    private final View backView;
    private final TextView titleView;
    private final TextView rightView;

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.title_layout, this);
        setBackgroundResource(R.color.colorPrimary);
        backView = findViewById(R.id.titleLayout_titleback);
        titleView = (TextView) findViewById(R.id.titleLayout_tv_title);
        rightView = (TextView) findViewById(R.id.titleLayout_tv_right);
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).onBackPressed();
            }
        });
        shown.add(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        shown.remove(this);
    }

    private static TitleLayout current() {
        // Scans from the newest bar down, dropping bars whose activity is finishing. Index 0 is
        // never checked and is returned as the fallback, and with an empty list get(0) throws.
        for (int i = shown.size() - 1; i > 0; i--) {
            if (!((Activity) shown.get(i).getContext()).isFinishing()) {
                return shown.get(i);
            }
            shown.remove(i);
        }
        return shown.get(0);
    }

    /**
     * Call this after the screen's layout is inflated, so that its bar is already in the list.
     */
    public static void setTitle(String title) {
        current().titleView.setText(title);
    }

    public static void setRight(String text) {
        current().rightView.setText(text);
    }

    public static void setBackVisible(int visibility) {
        current().backView.setVisibility(visibility);
    }
}
