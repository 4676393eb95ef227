/*
 * Runs the app from its launcher entry and prints what it shows instead of asserting. start chains
 * the screens by passing the intent from next to show. show builds each activity, lets queued work
 * run and hands its window's view tree to print. The screen variable is reassigned at each step,
 * so next is always asked about the screen shown last.
 */
package lorletro.pro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (see README): starts the stand-in server, launches the manifest's launcher
 * activity under Robolectric as a device would, lets the splash timer run, goes through the guide
 * like a first-time user and prints each screen it lands on with the texts on it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        // The launch intent comes from the package manager, so the first screen is whichever
        // activity the manifest marks as launcher, not a class named here.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = show(intent);
        // next is read only after three seconds of simulated time have passed.
        idleFor(3000);
        screen = show(next(screen));
        ViewPager guide = screen.findViewById(R.id.viewpager);
        // With no pager on the second screen the guide was skipped, and that screen stays as it
        // is.
        if (guide != null) {
            // Jumps to the last page, index getCount() - 1 (3 for four pages), because the enter
            // button is looked up inside the pager.
            guide.setCurrentItem(guide.getAdapter().getCount() - 1);
            idle();
            guide.findViewById(R.id.bt_enter).performClick();
            screen = show(next(screen));
        }
        // The run ends once some toast has been shown, whatever its text.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
    }

    private static Activity show(Intent intent) throws Exception {
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its views exist before print walks them.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        System.out.println("screen: " + type.getName());
        print(activity.getWindow().getDecorView(), activity);
        return activity;
    }

    /**
     * Walks the tree depth first. A view that is not VISIBLE is skipped together with all its
     * children, because the return comes before the recursion.
     */
    private static void print(View view, Activity activity) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String id = view.getId() == View.NO_ID ? "" : activity.getResources().getResourceEntryName(view.getId());
            // An EditText with no text prints its hint in brackets: hint Name gives (Name), and a
            // null hint gives (null). Buttons are TextViews too, so they print as well.
            String shown = text.getText().length() > 0 || !(view instanceof EditText) ? text.getText().toString()
                    : "(" + text.getHint() + ")";
            System.out.println("  " + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " " + id) + ": " + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), activity);
            }
        }
    }
}
