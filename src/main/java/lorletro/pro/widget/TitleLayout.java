package lorletro.pro.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import lorletro.pro.R;

/**
 * Title bar of a screen: a back button, the title and an optional text on the right. The static
 * setters act on the title bar inflated last, which is the one of the screen being set up.
 */
public class TitleLayout extends LinearLayout {
    private static TitleLayout current;
    private final View backView;
    private final TextView titleView;
    private final TextView rightView;

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.title_layout, this);
        backView = findViewById(R.id.titleLayout_titleback);
        titleView = (TextView) findViewById(R.id.titleLayout_tv_title);
        rightView = (TextView) findViewById(R.id.titleLayout_tv_right);
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).onBackPressed();
            }
        });
        current = this;
    }

    public static void setTitle(String title) {
        current.titleView.setText(title);
    }

    public static void setRight(String text) {
        current.rightView.setText(text);
    }

    public static void setBackVisible(int visibility) {
        current.backView.setVisibility(visibility);
    }
}
