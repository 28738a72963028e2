/*
 * Passes a long-pressed child view's URL to the fragment. The URL comes from the view's tag.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.norvaren.fragment.LifeExhibitionContentFragment;

/**
 * 子项长按监听
 */
public class LifeExhibitionLongClickListener implements BaseQuickAdapter.OnItemChildLongClickListener {

    public final LifeExhibitionContentFragment fragment;

    public LifeExhibitionLongClickListener(LifeExhibitionContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        // The tag must be a String or null; any other object fails this cast.
        String url = (String) view.getTag();
        LifeExhibitionContentFragment.handleLongClick(fragment, url);
        // Returning false reports the long click as not consumed.
        return false;
    }
}
