/*
 * Opens the audio player for a tapped row of the FM list. The row's CousersListBean is read from
 * the adapter's data at the tapped position, and its id is passed to MP3PlayFourFragment. A null
 * entry at that position is ignored.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.norvaren.fragment.FMListFragment;
import com.quarato.norvaren.model.CousersListBean;
import com.quarato.norvaren.video.MP3PlayFourFragment;

public class FMListItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final FMListFragment fragment;

    public FMListItemClickListener(FMListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CousersListBean bean = (CousersListBean) adapter.getData().get(position);
        if (bean != null) {
            FMListFragment.getHostActivity(this.fragment).start(MP3PlayFourFragment.newInstance(bean.id));
        }
    }
}
