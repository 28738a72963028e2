/*
 * Reacts to the gallery layout manager settling a sign in the centre: it stores the matching star
 * key as the selection and tells pages that already have a view to load again.
 */
package app.listeners;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarato.norvaren.fragment.ConstellationContentFragment;
import com.quarato.norvaren.fragment.ConstellationFragment;
import com.quarato.norvaren.widget.GalleryLayoutManager;

/**
 * The sign in the centre of the carousel becomes the selected sign, and every page already shown
 * loads it again; the other pages load it when they first show.
 */
public class ConstellationTabSelectListener implements GalleryLayoutManager.OnItemSelectedListener {
    public final ConstellationFragment fragment;

    public ConstellationTabSelectListener(ConstellationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(RecyclerView recyclerView, View item, int position) {
        // This writes a static field, so the selection is shared by every ConstellationFragment;
        // position indexes the star key array directly, so the keys must follow carousel order.
        ConstellationFragment.selectedStar = ConstellationFragment.getStarKeys(fragment)[position];
        for (Fragment page : ConstellationFragment.getFragments(fragment)) {
            // A page without a view has not been created yet and is skipped; the cast below
            // requires every page in the list to be a ConstellationContentFragment.
            if (page.getView() != null) {
                ((ConstellationContentFragment) page).onLazyInitView(null);
            }
        }
    }
}
