// Stand-in for Fragmentation's SupportFragment: page navigation, results, child pages and visibility callbacks.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;

import java.util.List;

import me.yokeyword.fragmentation.anim.DefaultNoAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment implements ISupportFragment {

    protected SupportActivity _mActivity;

    private Bundle savedState;
    private boolean supportVisible, lazyInitDone;
    // set by startForResult: the starter hears the result when this page is popped
    private SupportFragment resultTarget;
    private int requestCode, resultCode;
    private Bundle resultData;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (SupportActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
    }

    /** Adds the page over this one in the container this page is in; a ViewPager page starts from its holder. */
    public void start(ISupportFragment toFragment) {
        Fragment parent = getParentFragment();
        if (parent == null) {
            _mActivity.start(toFragment);
        } else if (getView() != null && getView().getParent() instanceof ViewPager) {
            ((SupportFragment) parent).start(toFragment);
        } else {
            transaction(getFragmentManager(), toFragment).add(getId(), (Fragment) toFragment, toFragment.getClass().getName())
                    .hide(this).addToBackStack(toFragment.getClass().getName()).commitAllowingStateLoss();
        }
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        SupportFragment target = (SupportFragment) toFragment;
        target.resultTarget = this;
        target.requestCode = requestCode;
        start(toFragment);
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.resultCode = resultCode;
        this.resultData = bundle;
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public void pop() {
        getFragmentManager().popBackStack();
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, false, false);
    }

    /**
     * The allowAnim argument is ignored, and no custom animations are set on this transaction;
     * Fragmentation uses allowAnim to decide whether the root page plays its enter animation.
     */
    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnim) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction()
                .add(containerId, (Fragment) toFragment, toFragment.getClass().getName());
        if (addToBackStack) {
            ft.addToBackStack(toFragment.getClass().getName());
        }
        ft.commitAllowingStateLoss();
    }

    /** Adds all pages to the container and shows only the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment fragment = (Fragment) toFragments[i];
            ft.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                ft.hide(fragment);
            }
        }
        ft.commitAllowingStateLoss();
    }

    /** Shows this child page and hides the other children of its container. */
    public void showHideFragment(ISupportFragment showFragment) {
        Fragment show = (Fragment) showFragment;
        FragmentTransaction ft = getChildFragmentManager().beginTransaction().show(show);
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child != show && child.getId() == show.getId()) {
                ft.hide(child);
            }
        }
        ft.commitAllowingStateLoss();
    }

    /** Puts the page in this fragment's place, in the same container. */
    public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        FragmentTransaction ft = transaction(getFragmentManager(), toFragment)
                .replace(getId(), (Fragment) toFragment, toFragment.getClass().getName());
        if (addToBackStack) {
            ft.addToBackStack(toFragment.getClass().getName());
        }
        ft.commitAllowingStateLoss();
    }

    public <T> T findChildFragment(Class<T> fragmentClass) {
        return find(getChildFragmentManager(), fragmentClass);
    }

    /** Called once, the first time this page is visible. */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    /** Called each time this page becomes visible. */
    public void onSupportVisible() {
    }

    /** true consumes the Back press. */
    public boolean onBackPressedSupport() {
        return false;
    }

    /**
     * Every page returns DefaultNoAnimator here, so the transactions built by transaction() never
     * animate; in Fragmentation the default comes from the host activity's animator instead.
     */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultNoAnimator();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // a rebuilt view (a ViewPager page) is lazily loaded again
        lazyInitDone = false;
        supportVisible = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // popped, not destroyed with the activity
        if (resultTarget != null && isRemoving()) {
            resultTarget.onFragmentResult(requestCode, resultCode, resultData);
        }
    }

    private void updateVisibility() {
        Fragment parent = getParentFragment();
        boolean visible = isResumed() && !isHidden() && getUserVisibleHint()
                && (!(parent instanceof SupportFragment) || ((SupportFragment) parent).supportVisible);
        if (visible == supportVisible) {
            return;
        }
        supportVisible = visible;
        // Nothing is called when visibility turns false; Fragmentation calls onSupportInvisible at
        // that point, and this stub has no such callback.
        if (visible) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                onLazyInitView(savedState);
            }
            onSupportVisible();
        }
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment) {
                ((SupportFragment) child).updateVisibility();
            }
        }
    }

    /** Visible children answer first; then this page. */
    boolean dispatchBackPressed() {
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment && ((SupportFragment) child).supportVisible
                    && ((SupportFragment) child).dispatchBackPressed()) {
                return true;
            }
        }
        return onBackPressedSupport();
    }

    static FragmentTransaction transaction(FragmentManager fm, ISupportFragment toFragment) {
        FragmentAnimator animator = ((SupportFragment) toFragment).onCreateFragmentAnimator();
        return fm.beginTransaction().setCustomAnimations(animator.enter, animator.exit, animator.popEnter, animator.popExit);
    }

    static Fragment top(FragmentManager fm, int containerId) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof ISupportFragment && fragments.get(i).getId() == containerId) {
                return fragments.get(i);
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T> T find(FragmentManager fm, Class<T> fragmentClass) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).getClass() == fragmentClass) {
                return (T) fragments.get(i);
            }
        }
        return null;
    }
}
