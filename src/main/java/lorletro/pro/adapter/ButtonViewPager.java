/*
 * Serves a fixed list of prebuilt guide page views to a ViewPager and wires the enter button of
 * the last page once, when the adapter is built. The pager adds and removes pages through
 * instantiateItem and destroyItem, while the list keeps every view, so a page removed when
 * scrolled away is the same object added back later.
 */
package lorletro.pro.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import lorletro.pro.R;
import lorletro.pro.activity.login.LoginActivity;

/**
 * Pages of the guide. The enter button on the last page records that the guide was seen, so the
 * next start goes from the splash straight to login, and opens the login screen.
 */
public class ButtonViewPager extends PagerAdapter {
    private final List<View> pages;
    private final Activity activity;

    public ButtonViewPager(List<View> pages, Activity activity) {
        this.pages = pages;
        this.activity = activity;
        // The list must hold at least one page, and the last one must contain bt_enter; with an
        // empty list size() - 1 is -1 and get throws. finish() closes the guide so that Back from
        // login does not return to it.
        pages.get(pages.size() - 1).findViewById(R.id.bt_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ButtonViewPager.this.activity.getSharedPreferences("first_pref", Context.MODE_PRIVATE)
                        .edit().putBoolean("isFirstIn", false).apply();
                ButtonViewPager.this.activity.startActivity(new Intent(ButtonViewPager.this.activity, LoginActivity.class));
                ButtonViewPager.this.activity.finish();
            }
        });
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
