/*
 * Declares an empty support-library fragment with no layout or behavior.
 */
package lorletro.pro.fragment;

import android.support.v4.app.Fragment;

public class KeyDwonFragment extends Fragment {

}
