package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.norvaren.R;
import com.quarato.norvaren.fragment.MyCouserListFragment;
import com.quarato.norvaren.fragment.VideoCourseDetailFragment;

public class MyCouserListItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final MyCouserListFragment fragment;

    public MyCouserListItemClickListener(MyCouserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked view carries the course id as its plain tag and the title under
        // id_bean_title_parent; both must be Strings.
        String id = (String) view.getTag();
        String title = (String) view.getTag(R.id.id_bean_title_parent);
        MyCouserListFragment.getHostActivity(this.fragment).start(VideoCourseDetailFragment.newInstance(title, id));
    }
}
