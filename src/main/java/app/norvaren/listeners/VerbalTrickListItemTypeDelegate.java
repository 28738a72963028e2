/*
 * Picks the layout type for each VerbalTrickListItemBean in the verbal-trick list by returning the
 * item's own ViewType field, so the bean decides which layout the adapter uses.
 */
package app.norvaren.listeners;

import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.quarato.norvaren.adapter.VerbalTrickListAdapter;
import com.quarato.norvaren.model.VerbalTrickListItemBean;

public class VerbalTrickListItemTypeDelegate extends MultiTypeDelegate<VerbalTrickListItemBean> {

    public final VerbalTrickListAdapter adapter;

    public VerbalTrickListItemTypeDelegate(VerbalTrickListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getItemType(VerbalTrickListItemBean item) {
        return item.ViewType;
    }

}
