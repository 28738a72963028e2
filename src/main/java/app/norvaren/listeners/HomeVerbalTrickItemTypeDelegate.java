/*
 * Picks the layout type for each VerbalTrickItemBean in the home verbal-trick list by returning
 * the item's ViewType field, so the bean decides its layout.
 */
package app.norvaren.listeners;

import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.quarato.norvaren.adapter.HomeVerbalTrickAdapter;
import com.quarato.norvaren.model.VerbalTrickItemBean;

public class HomeVerbalTrickItemTypeDelegate extends MultiTypeDelegate<VerbalTrickItemBean> {

    public final HomeVerbalTrickAdapter adapter;

    public HomeVerbalTrickItemTypeDelegate(HomeVerbalTrickAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getItemType(VerbalTrickItemBean item) {
        return item.ViewType;
    }

}
