/*
 * Feeds a ViewPager with KeyDwonFragment pages and their tab titles from two lists given at
 * construction and matched by position; the page count follows the fragment list.
 */
package lorletro.pro.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import lorletro.pro.fragment.KeyDwonFragment;

/**
 * 管理ViewPager的Adapter
 */

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private List<KeyDwonFragment> fragments;
    private List<String> titles;

    @Override
    public Fragment getItem(int position) {
        // With no fragments there is no page to return, so the pager gets an exception instead of
        // a null fragment.
        if (fragments.size() <= 0)
            throw new IllegalStateException("No fragment at position " + position);
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // An empty title list gives every page a null title.
        return titles.size() > 0 ? titles.get(position) : null;
    }

    protected ViewPagerAdapter(FragmentManager fm, List<KeyDwonFragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }


}
