package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.norvaren.fragment.ExhibitionFragment;

public class ExhibitionChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final ExhibitionFragment fragment;

    public ExhibitionChildClickListener(ExhibitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Every child view goes to the same handler, with the position of its picture.
        ExhibitionFragment.handleChildClick(fragment, position);
    }
}
