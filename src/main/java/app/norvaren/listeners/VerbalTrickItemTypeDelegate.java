/*
 * Picks the layout type for each VerbalTrickItemBean on the verbal-trick page by returning the
 * item's ViewType field unchanged.
 */
package app.norvaren.listeners;

import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.quarato.norvaren.adapter.VerbalTrickAdapter;
import com.quarato.norvaren.model.VerbalTrickItemBean;

public class VerbalTrickItemTypeDelegate extends MultiTypeDelegate<VerbalTrickItemBean> {

    public final VerbalTrickAdapter adapter;

    public VerbalTrickItemTypeDelegate(VerbalTrickAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getItemType(VerbalTrickItemBean item) {
        return item.ViewType;
    }

}
