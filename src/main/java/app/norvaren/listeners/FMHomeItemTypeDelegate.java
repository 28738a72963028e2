/*
 * Picks the layout type for each FMHomeItemBean in the FM home list by returning the item's
 * ViewType field as it stands.
 */
package app.norvaren.listeners;

import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.quarato.norvaren.adapter.FMHomeAdapter;
import com.quarato.norvaren.model.FMHomeItemBean;

public class FMHomeItemTypeDelegate extends MultiTypeDelegate<FMHomeItemBean> {

    public final FMHomeAdapter adapter;

    public FMHomeItemTypeDelegate(FMHomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getItemType(FMHomeItemBean item) {
        return item.ViewType;
    }
}
