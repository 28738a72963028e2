/*
 * Handles a tap on a life-exhibition menu row. It marks that row as selected in the menu adapter,
 * then asks the fragment to switch the content pane to the same position.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.norvaren.fragment.LifeExhibitionMenuFragment;

public class LifeExhibitionMenuClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final LifeExhibitionMenuFragment fragment;

    public LifeExhibitionMenuClickListener(LifeExhibitionMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Both calls use the same position, so the highlighted row and the shown content stay in
        // step.
        LifeExhibitionMenuFragment.getAdapter(fragment)
                .setSelectedPosition(position);

        LifeExhibitionMenuFragment.switchContent(fragment, position);
    }
}
