/*
 * Forwards a swipe-to-refresh gesture on the FM home screen to FMHomeFragment.refresh for the
 * fragment given at construction.
 */
package app.listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import com.quarato.norvaren.fragment.FMHomeFragment;

public class FMHomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FMHomeFragment fragment;

    public FMHomeRefreshListener(FMHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        FMHomeFragment.refresh(fragment);
    }
}
