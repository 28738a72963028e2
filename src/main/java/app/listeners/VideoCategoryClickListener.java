/*
 * Opens a grid popup of all video categories, anchored at the fragment's classify button and
 * listing the fragment's classify list. The popup's choices go to a
 * VideoTeachClassifyPopupListener that holds this listener.
 */
package app.listeners;

import android.view.View;

import com.quarato.norvaren.fragment.VideoTeachFragment;
import com.quarato.norvaren.widget.GridPopupWindow;

public class VideoCategoryClickListener implements View.OnClickListener {

    public final VideoTeachFragment fragment;

    public VideoCategoryClickListener(VideoTeachFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        new GridPopupWindow(VideoTeachFragment.getHostActivity(fragment), VideoTeachFragment.classifyButtonOf(fragment),
                "全部分类", VideoTeachFragment.classifyListOf(fragment),
                new VideoTeachClassifyPopupListener(this));
    }
}
