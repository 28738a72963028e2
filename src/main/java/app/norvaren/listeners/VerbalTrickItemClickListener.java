/*
 * Opens the verbal-trick list page for a type tapped inside one VerbalTrickItemBean. It takes the
 * id and title from the item's varbalTypes entry at the clicked position and starts
 * VerbalTrickListFragment from the adapter's host context.
 */
package app.norvaren.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.norvaren.adapter.VerbalTrickAdapter;
import com.quarato.norvaren.fragment.VerbalTrickListFragment;
import com.quarato.norvaren.model.VerbalTrickItemBean;

public class VerbalTrickItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final VerbalTrickAdapter adapter;
    public final VerbalTrickItemBean item;

    public VerbalTrickItemClickListener(VerbalTrickAdapter adapter, VerbalTrickItemBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The first argument to newInstance is null here.
        VerbalTrickAdapter.getHostContext(adapter)
                   .start(VerbalTrickListFragment.newInstance(null, item.varbalTypes.get(position).id, item.varbalTypes.get(position).title));
    }
}
