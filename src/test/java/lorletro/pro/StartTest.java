/*
 * Checks both ways out of the splash screen, which depend on the boolean isFirstIn in the
 * first_pref preferences. With it unset the splash leads to the guide, and the guide's last page
 * leads to login. With it false the splash goes straight to login.
 */
package lorletro.pro;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import org.robolectric.RuntimeEnvironment;

import lorletro.pro.activity.login.LoginActivity;
import lorletro.pro.activity.splash.GuideActivity;
import lorletro.pro.activity.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {

    @Test
    public void firstStartShowsTheGuideWhoseLastPageLeadsToLogin() {
        SplashActivity splash = start(SplashActivity.class);
        // next is read only after three simulated seconds, once the splash's delay has run.
        idleFor(3000);
        Intent guideIntent = next(splash);
        assertOpened(GuideActivity.class, guideIntent);
        assertTrue(splash.isFinishing());

        GuideActivity guide = start(GuideActivity.class, guideIntent);
        ViewPager pager = guide.findViewById(R.id.viewpager);
        // On page 3 that page's dot is disabled and dot 0 enabled, so the current page is marked
        // by the disabled dot.
        pager.setCurrentItem(3);
        idle();
        LinearLayout dots = guide.findViewById(R.id.ll);
        assertFalse(dots.getChildAt(3).isEnabled());
        assertTrue(dots.getChildAt(0).isEnabled());

        pager.findViewById(R.id.bt_enter).performClick();
        assertOpened(LoginActivity.class, next(guide));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void laterStartGoesFromTheSplashStraightToLogin() {
        // commit writes the flag before the splash is built, which is what makes this a later
        // start.
        RuntimeEnvironment.getApplication().getSharedPreferences("first_pref", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirstIn", false).commit();
        SplashActivity splash = start(SplashActivity.class);
        idleFor(3000);
        assertOpened(LoginActivity.class, next(splash));
    }
}
