/*
 * Handles clicks on child views inside VideoTeachCourseFragment's grid rows, chosen by view id.
 * Like buttons take the grid item at a fixed child index (0, 1 or 2) of the clicked row. They call
 * VideoTeachCourseFragment.like with that item's id, the row position and the index. Picture views
 * open a preview built from values stored in the view's tags, and one id opens an introduction
 * page in WebViewFourFragment.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.norvaren.fragment.VideoTeachCourseFragment;
import com.quarato.norvaren.fragment.WebViewFourFragment;
import com.quarato.norvaren.model.HomeListItemBean;

import config.Constants;
import util.AppUtils;

public class VideoCourseChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final VideoTeachCourseFragment fragment;

    public VideoCourseChildClickListener(VideoTeachCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case 2131231063:
                // This id and the next both like the row's first grid item and pass child index 0.
                HomeListItemBean bean1 = fragment.adapter.getData().get(position).gridItemBean.gridItemBeans.get(0);
                // The row must hold at least one grid item for get(0); a null entry there is
                // skipped.
                if (bean1 != null) {
                    VideoTeachCourseFragment.like(fragment, bean1.id, position, 0);
                }
                break;
            case 2131231064:
                HomeListItemBean bean2 = fragment.adapter.getData().get(position).gridItemBean.gridItemBeans.get(0);
                if (bean2 != null) {
                    VideoTeachCourseFragment.like(fragment, bean2.id, position, 0);
                }
                break;

            case 2131230903:
                // The URL is BASE_URL plus a fixed help path; the id argument is empty and the
                // last argument is 1.
                VideoTeachCourseFragment.getHostActivity(fragment).start(WebViewFourFragment.newInstance("", Constants.BASE_URL + "api/help/introduce", "长图介绍", 1));
                break;

            case 2131231062:
                // Preview views carry three tags: the picture path as the plain tag, an int
                // position under one key, and the list item under another. A missing position tag
                // fails on unboxing. The last argument is whether the item title contains the
                // fixed substring.
                String picPath = (String) view.getTag();
                int pos = (int) view.getTag(2131231119);
                HomeListItemBean listItemBean = (HomeListItemBean) view.getTag(2131231289);
                AppUtils.openPreview(VideoTeachCourseFragment.getHostActivity(fragment), picPath, pos, listItemBean.title.contains("shu"));
                break;

            case 2131231077:
                // Index 1 selects the row's second grid item; the next case uses index 2 for the
                // third.
                HomeListItemBean bean4 = fragment.adapter.getData().get(position).gridItemBean.gridItemBeans.get(1);
                if (bean4 != null) {
                    VideoTeachCourseFragment.like(fragment, bean4.id, position, 1);
                }
                break;
            case 2131231075:
                HomeListItemBean bean5 = fragment.adapter.getData().get(position).gridItemBean.gridItemBeans.get(2);
                if (bean5 != null) {
                    VideoTeachCourseFragment.like(fragment, bean5.id, position, 2);
                }
                break;
            case 2131231076:
                // This case and the next read the same three tags as the preview case above.
                String picPath1 = (String) view.getTag();
                int pos1 = (int) view.getTag(2131231119);
                HomeListItemBean listItemBean1 = (HomeListItemBean) view.getTag(2131231289);
                AppUtils.openPreview(VideoTeachCourseFragment.getHostActivity(fragment), picPath1, pos1, listItemBean1.title.contains("shu"));
                break;

            case 2131231074:
                String picPath2 = (String) view.getTag();
                int pos2 = (int) view.getTag(2131231119);
                HomeListItemBean listItemBean2 = (HomeListItemBean) view.getTag(2131231289);
                AppUtils.openPreview(VideoTeachCourseFragment.getHostActivity(fragment), picPath2, pos2, listItemBean2.title.contains("shu"));
                break;
            default:
                break;
        }
    }

}
