package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.norvaren.R;
import com.quarato.norvaren.fragment.CouserListFragment;
import com.quarato.norvaren.fragment.VideoCourseDetailFragment;

public class CouserItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final CouserListFragment fragment;

    public CouserItemClickListener(CouserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row view carries the course id as its default tag and the title under title_key.
        // Both must be set when the row is bound, or null reaches the detail screen.
        String id = (String) view.getTag();
        String title= (String) view.getTag(R.id.title_key);

        CouserListFragment.getHostActivity(fragment)
                .start(VideoCourseDetailFragment.newInstance(title,id));
    }
}
