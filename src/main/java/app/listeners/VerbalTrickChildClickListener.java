/*
 * Routes clicks on child views in the verbal-trick list by view id. One id opens the exhibition
 * screen with argument 1, and one opens the activation-code screen for a result. Another passes
 * the click to VerbalTrickSearchClickListener, so the search handling lives in one place.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.norvaren.fragment.ActivationCodeFourFragment;
import com.quarato.norvaren.fragment.ExhibitionFragment;
import com.quarato.norvaren.fragment.VerbalTrickFragment;

public class VerbalTrickChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final VerbalTrickFragment fragment;

    public VerbalTrickChildClickListener(VerbalTrickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case 2131230993:
                VerbalTrickFragment.exhibitionHost(fragment).start(ExhibitionFragment.newInstance(1));
                break;

            case 2131230952:
                // Request code 100 identifies this screen's result when it returns to the
                // fragment.
                fragment.startForResult(ActivationCodeFourFragment.newInstance(), 100);
                break;

            case 2131230958:

                break;
            case 2131231100:
                // The view id is unchanged, so the search listener's matching case runs.
                new VerbalTrickSearchClickListener(fragment).onItemClick(adapter, view, position);
                break;

            default:
                break;
        }
    }
}
