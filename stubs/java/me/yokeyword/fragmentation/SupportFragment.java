package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for the Fragmentation library's SupportFragment (no registry serves it), written from
 * this project's callers: a Fragment that keeps its activity in {@code _mActivity}, calls
 * {@link #onLazyInitView(Bundle)} once, the first time the user sees it, and may consume the
 * activity's back key in {@link #onBackPressedSupport()}.
 * <p>
 * Seen means resumed, not hidden by a FragmentTransaction, the current page when a ViewPager
 * adapter marks pages by user-visible hint, and inside a parent fragment that is seen too.
 */
public class SupportFragment extends Fragment {

    protected FragmentActivity _mActivity;

    private boolean lazyInitDone;
    private Bundle savedInstanceState;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        _mActivity = requireActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchSupportVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchSupportVisible();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchSupportVisible();
    }

    @SuppressWarnings("deprecation")
    boolean isSupportVisible() {
        if (!isResumed() || isHidden() || !getUserVisibleHint()) {
            return false;
        }
        Fragment parent = getParentFragment();
        if (parent instanceof SupportFragment) {
            return ((SupportFragment) parent).isSupportVisible();
        }
        return parent == null || (parent.isResumed() && !parent.isHidden());
    }

    /**
     * Runs the lazy init on the first time this fragment is seen, then lets child fragments that
     * waited for their parent do the same.
     */
    private void dispatchSupportVisible() {
        if (!isSupportVisible()) {
            return;
        }
        if (!lazyInitDone) {
            lazyInitDone = true;
            onLazyInitView(savedInstanceState);
        }
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment) {
                ((SupportFragment) child).dispatchSupportVisible();
            }
        }
    }

    /**
     * Called once, the first time this fragment is seen.
     */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    /**
     * The activity's back key, offered while this fragment is seen; true consumes it.
     */
    public boolean onBackPressedSupport() {
        return false;
    }
}
