/*
 * Binds course rows for a RainBowDelagate host. Each CourseItemBean is cast to CousersListBean and
 * shown with a rounded Glide cover, a title, an author and a study count. CourseItemTypeDelegate
 * picks the row type, and only type 0 is registered here, mapped to item_lesson. The static
 * accessors let helper classes reach the host fragment and its activity.
 */
package com.quarato.norvaren.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.norvaren.R;
import com.quarato.norvaren.base.RainBowDelagate;
import com.quarato.norvaren.model.CourseItemBean;
import com.quarato.norvaren.model.CousersListBean;

import java.util.List;

import app.norvaren.listeners.CourseItemTypeDelegate;

/**
 * Course list of its host screen; a row carries the course id, its title (title_key) and its
 * cover (course_cover) as tags.
 */
public class CoursesAdapter extends BaseQuickAdapter<CourseItemBean, BaseViewHolder> {

    public RainBowDelagate host;
    /**
     * One RequestOptions is shared by all rows: a 26-pixel corner radius with the placeholder
     * colour shown while loading.
     */
    public RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(26)).placeholder(R.color.image_placeholder);

    public CoursesAdapter(RainBowDelagate host, @Nullable List<CourseItemBean> data) {
        super(data);
        this.host = host;
        // The delegate must be set before registerItemType, because getMultiTypeDelegate returns
        // the object set here.
        setMultiTypeDelegate(new CourseItemTypeDelegate(this));
        getMultiTypeDelegate().registerItemType(0, R.layout.item_lesson);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseItemBean item) {
        // The cast throws ClassCastException for any other CourseItemBean subtype, so the data
        // list must hold only CousersListBean items.
        CousersListBean course = (CousersListBean) item;
        Glide.with(mContext).load(course.bannerUrl).apply(requestOptions).into((ImageView) helper.getView(R.id.lesson_cover));
        helper.setText(R.id.item_title, course.title);
        helper.setText(R.id.lesson_teacher, course.author);
        helper.setText(R.id.video_num, course.studyNum);
        // The plain tag holds the id while the keyed tags hold the title and cover, so all three
        // sit on itemView together.
        helper.itemView.setTag(course.id);
        helper.itemView.setTag(R.id.title_key, course.title);
        helper.itemView.setTag(R.id.course_cover, course.bannerUrl);
    }

    public static RainBowDelagate getHostFragment(CoursesAdapter adapter) {
        return adapter.host;
    }

    public static Context getHostContext(CoursesAdapter adapter) {
        // Returns null while the host fragment is not attached to an activity, as getActivity
        // does.
        return adapter.host.getActivity();
    }
}
