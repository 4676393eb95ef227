/*
 * Stand-in for the RollViewPager library (com.jude.rollviewpager): told which page was tapped.
 */
package com.jude.rollviewpager;

public interface OnItemClickListener {
    void onItemClick(int position);
}
