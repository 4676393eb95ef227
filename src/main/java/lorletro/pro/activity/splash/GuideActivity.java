/*
 * Full-screen first-run guide: four inflated page layouts are shown in a ViewPager through
 * ButtonViewPager, with a row of dot images beneath. initPager must run before initDots because
 * the number of dots comes from pageViews. A dot is disabled to mark the current page and enabled
 * otherwise, and onPageSelected moves that mark as the user swipes.
 */
package lorletro.pro.activity.splash;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import lorletro.pro.R;
import lorletro.pro.adapter.ButtonViewPager;

public class GuideActivity extends Activity implements ViewPager.OnPageChangeListener {
    private List<View> pageViews;


    private ImageView[] dots;//导航小点点点
    private int currentPage;
    private ButtonViewPager pagerAdapter;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must come before setContentView, or the window feature request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.guide);
        initPager();
        initDots();
    }

    //关联Viewpager的布局文件

    private void initPager() {
        LayoutInflater inflater = LayoutInflater.from(this);
        pageViews = new ArrayList<View>();
        pageViews.add(inflater.inflate(R.layout.what_new_one, null));
        pageViews.add(inflater.inflate(R.layout.what_new_two, null));
        pageViews.add(inflater.inflate(R.layout.what_new_three, null));
        pageViews.add(inflater.inflate(R.layout.what_new_four, null));
        // The adapter receives this activity along with the four pages.
        pagerAdapter = new ButtonViewPager(pageViews, this);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(pagerAdapter);
        //绑定回调
        viewPager.setOnPageChangeListener(this);
    }

    private void initDots() {
        LinearLayout ll = (LinearLayout) findViewById(R.id.ll);

        // The dots are not created here: the first N children of the layout with id ll are reused,
        // so that layout needs at least one image child per page.
        dots = new ImageView[pageViews.size()];
        //循环取得小点图片
        for (int i = 0; i < pageViews.size(); i++) {
            dots[i] = (ImageView) ll.getChildAt(i);
            dots[i].setEnabled(true);//都设为未选中状态
        }
        currentPage = 0;
        dots[currentPage].setEnabled(false);//设置为选中状态
    }

    private void selectDot(int position) {
        // Out-of-range positions and reselecting the current page change nothing; otherwise the
        // new dot is marked before the old one is cleared and currentPage advances.
        if (position < 0 || position > pageViews.size() - 1 || currentPage == position) {
            return;
        }
        dots[position].setEnabled(false);
        dots[currentPage].setEnabled(true);
        currentPage = position;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        selectDot(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
