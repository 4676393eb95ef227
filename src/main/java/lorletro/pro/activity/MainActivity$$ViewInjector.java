/*
 * Binds the eight views MainActivity reads to their IDs in the inflated layout, and sets the same
 * eight fields back to null in reset.
 */
package lorletro.pro.activity;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import lorletro.pro.R;

public class MainActivity$$ViewInjector {
  /**
   * Run only after the layout is set, so that source already holds these views; each lookup is
   * required, and the quoted string names the field in ButterKnife's error.
   */
  public static void inject(ButterKnife.Finder finder, final lorletro.pro.activity.MainActivity target, Object source) {
    target.layMid = (LinearLayout) finder.findRequiredView(source, R.id.lay_mid, "field 'layMid'");
    target.tabWork = (ImageView) finder.findRequiredView(source, R.id.tab_work, "field 'tabWork'");
    target.frameHome = (FrameLayout) finder.findRequiredView(source, R.id.frame_home, "field 'frameHome'");
    // The mine tab is wired to tab_log and frame_history, so MainActivity's frame_history click
    // case is the mine tab.
    target.tabMine = (ImageView) finder.findRequiredView(source, R.id.tab_log, "field 'tabMine'");
    target.frameMine = (FrameLayout) finder.findRequiredView(source, R.id.frame_history, "field 'frameMine'");
    target.tabTools = (ImageView) finder.findRequiredView(source, R.id.tab_tools, "field 'tabTools'");
    target.frameTools = (FrameLayout) finder.findRequiredView(source, R.id.frame_tools, "field 'frameTools'");
    target.mainRl = (RelativeLayout) finder.findRequiredView(source, R.id.main_rl, "field 'mainRl'");
  }

  public static void reset(lorletro.pro.activity.MainActivity target) {
    target.layMid = null;
    target.tabWork = null;
    target.frameHome = null;
    target.tabMine = null;
    target.frameMine = null;
    target.tabTools = null;
    target.frameTools = null;
    target.mainRl = null;
  }
}
