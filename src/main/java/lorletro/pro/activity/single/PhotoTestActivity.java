/*
 * Screen for the photo test: it shows the activity_photo_test layout, then runs the base init()
 * hooks, of which it overrides only initTitle, setting the title bar's text to "photo".
 */
package lorletro.pro.activity.single;

import android.os.Bundle;

import lorletro.pro.R;
import lorletro.pro.basic.BasicActivity;
import lorletro.pro.widget.TitleLayout;

/**
 * Photo test page of the hall configuration.
 */
public class PhotoTestActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_test);
        init();
    }

    @Override
    protected void initTitle() {
        TitleLayout.setTitle("photo");
    }
}
