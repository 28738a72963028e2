/*
 * Starts audio playback for a clicked verbal-trick row. It builds MP3PlayFourFragment from the id
 * held in the row view's tag and starts it from the adapter's host context.
 */
package app.norvaren.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.norvaren.adapter.VerbalTrickAdapter;
import com.quarato.norvaren.video.MP3PlayFourFragment;

public class VerbalTrickMp3ClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final VerbalTrickAdapter adapter;

    public VerbalTrickMp3ClickListener(VerbalTrickAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapt, View v, int position) {
        String id = (String)v.getTag();
        VerbalTrickAdapter.getHostContext(adapter).start(MP3PlayFourFragment.newInstance(id));
    }
}
