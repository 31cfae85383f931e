package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Stand-in for the Fragmentation library's SupportActivity (no registry serves it), written from
 * this project's callers: an AppCompatActivity that first offers the back key to the visible
 * SupportFragment (see {@link SupportFragment#onBackPressedSupport()}).
 */
public class SupportActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        if (!dispatchBackPressed(getSupportFragmentManager())) {
            super.onBackPressed();
        }
    }

    /**
     * Offers the back key to the last added visible fragment of this manager, its own visible
     * child fragments first; true when one of them consumed it.
     */
    private static boolean dispatchBackPressed(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && ((SupportFragment) fragment).isSupportVisible()) {
                return dispatchBackPressed(fragment.getChildFragmentManager())
                        || ((SupportFragment) fragment).onBackPressedSupport();
            }
        }
        return false;
    }
}
