/*
 * When the adapter reports a click on a locked item, shows the fragment's existing member dialog
 * if there is one, otherwise asks the fragment to create and show it with the members-only
 * message; an existing dialog keeps its current message.
 */
package app.listeners;

import com.quarato.norvaren.adapter.VerbalTrickListAdapter;
import com.quarato.norvaren.fragment.VerbalTrickListFragment;

/**
 * Adapter callback for {@link com.quarato.norvaren.fragment.VerbalTrickListFragment} that shows the member-only dialog.
 */
public class VerbalTrickListAdapterCallback implements VerbalTrickListAdapter.OnSearchActionListener {

    public final VerbalTrickListFragment fragment;

    public VerbalTrickListAdapterCallback(VerbalTrickListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLockedClick(int position) {
        if (VerbalTrickListFragment.getMemberDialog(fragment) != null) {
            VerbalTrickListFragment.getMemberDialog(fragment).show();
        } else {
            VerbalTrickListFragment.showMemberDialog(fragment, "仅限会员观看");
        }
    }
}
