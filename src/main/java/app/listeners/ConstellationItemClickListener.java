/*
 * Handles a tap on a carousel sign by asking the ConstellationFragment's RecyclerView to
 * smooth-scroll to the tapped position.
 */
package app.listeners;

import android.view.View;

import com.quarato.norvaren.fragment.ConstellationFragment;

import app.norvaren.listeners.StarItemAdapter;

/**
 * A tapped sign scrolls to the centre of the carousel, which selects it.
 */
public class ConstellationItemClickListener implements StarItemAdapter.StarItemClickListener {
    public final ConstellationFragment fragment;

    public ConstellationItemClickListener(ConstellationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Changes no selection state itself; it only animates the list so the tapped position
        // comes into view.
        ConstellationFragment.getRecyclerView(fragment).smoothScrollToPosition(position);
    }
}
