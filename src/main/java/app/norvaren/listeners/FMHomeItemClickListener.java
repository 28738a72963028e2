/*
 * Starts audio playback for a clicked FM home row. It builds MP3PlayFourFragment from the id in
 * the row view's tag and starts it on the adapter's host activity.
 */
package app.norvaren.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.norvaren.adapter.FMHomeAdapter;
import com.quarato.norvaren.video.MP3PlayFourFragment;

public class FMHomeItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final FMHomeAdapter adapter;

    public FMHomeItemClickListener(FMHomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapt, View v, int position) {
        // The row's tag must hold a String, or this cast fails.
        String id = (String)v.getTag();
        FMHomeAdapter.getHostActivity(adapter).start(MP3PlayFourFragment.newInstance(id));
    }
}
