/*
 * Tests the audio pages, the video teaching tabs, the course feed, the course list and detail, and
 * the video player by clicking through the UI on top of AppTestBase's activity and test server.
 * Before each test, the audio URLs the tests play are registered with ShadowMediaPlayer so that it
 * can prepare and play them. The helpers fmHome and videoTab navigate to a page and return its
 * fragment. Data arrives through the app's callbacks, and some tests call those callbacks directly
 * with an empty body to check that it is tolerated. Started activities are read through the shadow
 * and consumed one at a time.
 */
package com.quarato.norvaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.VideoView;

import com.quarato.norvaren.adapter.PracticePageAdapter;
import com.quarato.norvaren.fragment.CouserListFragment;
import com.quarato.norvaren.fragment.FMHomeFragment;
import com.quarato.norvaren.fragment.FindFragment;
import com.quarato.norvaren.fragment.FMListFragment;
import com.quarato.norvaren.fragment.MainFragment;
import com.quarato.norvaren.fragment.VideoCourseDetailFragment;
import com.quarato.norvaren.fragment.VideoTeachCourseFragment;
import com.quarato.norvaren.fragment.VideoTeachFragment;
import com.quarato.norvaren.fragment.WebViewFourFragment;
import com.quarato.norvaren.video.MP3PlayFourFragment;
import com.quarato.norvaren.video.PLVideoViewFourActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

import app.listeners.CouserListResponseCallback;
import app.listeners.FMHomeRefreshListener;
import app.listeners.FMListCallback;
import app.listeners.FMListRefreshListener;
import app.listeners.FMListResponseCallback;
import app.listeners.VideoCommentCallback;
import app.listeners.VideoCourseRefreshListener;
import app.listeners.VideoDetailResponseCallback;
import config.Constants;
import util.SpHelper;

public class MediaTest extends AppTestBase {

    @Before
    public void knowTheAudio() {
        for (String id : new String[]{"fm1", "fm2"}) {
            // ShadowMediaPlayer only plays a data source that has media info registered. Each of
            // these gets a 1000 ms duration and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + "media/audio?id=" + id),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
    }

    /** The last started page: in the activity, or over a tab of the main screen. */
    private Fragment top() {
        Fragment top = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        List<Fragment> pages = top.getChildFragmentManager().getFragments();
        return top.getChildFragmentManager().getBackStackEntryCount() > 0 ? pages.get(pages.size() - 1) : top;
    }

    /** 发现, then 课程. */
    private FMHomeFragment fmHome() {
        click(find("发现"));
        click(find("课程"));
        // The 课程 page is child 1 of FindFragment, which is tab 2 of MainFragment.
        return (FMHomeFragment) ((FindFragment) activity.findFragment(MainFragment.class).fragments[2]).fragments[1];
    }

    /** The home bar's 视频教学, then the tab of this title. */
    @SuppressWarnings("unchecked")
    private <T> T videoTab(String title, int index) {
        // After the clicks, the pager must already be on the given index. The cast is unchecked,
        // so a wrong type for T fails where the caller assigns the result.
        click(find("视频教学"));
        VideoTeachFragment teach = activity.findFragment(VideoTeachFragment.class);
        click(find(title));
        assertEquals(index, teach.viewPager.getCurrentItem());
        return (T) ((PracticePageAdapter) teach.viewPager.getAdapter()).getItem(index);
    }

    private Intent startedActivity() {
        // Each call consumes the next started intent and returns null when there is none, which
        // the gated-video checks rely on.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void fmHomeShowsItsSectionsPlaysInPlaceAndOpensMoreScreens() {
        FMHomeFragment f = fmHome();
        new FMHomeRefreshListener(f).onRefresh();
        idle();
        // A refresh gives three sections: a banner with 2 entries, an audio section with 4 items,
        // and a third one.
        assertEquals(3, f.items.size());
        assertEquals(2, f.items.get(0).bannerList.size());
        assertEquals(4, f.items.get(1).fmItemBeans.size());
        click(find("全部播放"));
        assertTrue(f.player.isPlaying());
        // When the first track completes, the player moves on to the fm2 source.
        shadowOf(f.player).invokeCompletionListener();
        idle();
        assertEquals(DataSource.toDataSource(server.baseUrl() + "media/audio?id=fm2"), shadowOf(f.player).getDataSource());
        click(find("更多"));
        assertTrue(top() instanceof FMListFragment);
        activity.onBackPressed();
        idle();
        ViewGroup banner = f.getView().findViewById(R.id.banner);
        click(((ViewGroup) banner.getChildAt(0)).getChildAt(0));
        assertTrue(top() instanceof WebViewFourFragment);
        activity.onBackPressed();
        idle();
        ((RecyclerView) f.getView().findViewById(R.id.fm_recycler)).scrollToPosition(2);
        idle();
        // After the section is bound by scrolling, its inner list carries exactly one item
        // decoration.
        assertEquals(1, ((RecyclerView) f.getView().findViewById(R.id.home_smartlearn_list)).getItemDecorationCount());
        new FMListCallback(f, 1, "t1").onSuccess("");
        click(find("搭讪的第一句话"));
        // A free video starts PLVideoViewFourActivity.
        assertEquals(PLVideoViewFourActivity.class.getName(), startedActivity().getComponent().getClassName());
        click(find("搭讪进阶：会员课"));
        assertEquals("该视频仅限会员观看！", ShadowToast.getTextOfLatestToast());
        // The member-only video only shows a toast. The earlier call consumed the free video's
        // intent, so null here means nothing new was started.
        assertEquals(null, startedActivity());
        click(find("视频教学"));
        assertTrue(top() instanceof VideoTeachFragment);
    }

    @Test
    public void fmListPagesRefreshesAndOpensThePlayer() {
        fmHome();
        click(find("更多"));
        FMListFragment f = (FMListFragment) top();
        // A refresh replaces the page rather than appending to it, so the size stays at one page.
        assertEquals(Constants.PAGE_SIZE, f.dataList.size());
        new FMListRefreshListener(f).onRefresh();
        idle();
        assertEquals(Constants.PAGE_SIZE, f.dataList.size());
        new FMListResponseCallback(f, 2).onSuccess("");
        RecyclerView list = f.getView().findViewById(R.id.fm_recycler);
        list.scrollToPosition(9);
        idle();
        // Scrolling near the end loads one more item, for 11.
        assertEquals(11, f.dataList.size());
        list.scrollToPosition(0);
        idle();
        click(find("第一次聊天怎么开场"));
        // Opening the first item hands its id to the player page.
        assertEquals("fm1", ((MP3PlayFourFragment) top()).id);
    }

    @Test
    public void playerShowsTheItemAndPausesAndResumes() {
        fmHome();
        click(find("更多"));
        click(find("如何让她主动找你"));
        MP3PlayFourFragment f = (MP3PlayFourFragment) top();
        assertEquals("如何让她主动找你", f.titleText.getText().toString());
        // The player starts on its own. 暂停 and 播放 toggle it.
        assertTrue(f.player.isPlaying());
        click(find("暂停"));
        assertFalse(f.player.isPlaying());
        click(find("播放"));
        assertTrue(f.player.isPlaying());
    }

    @Test
    public void videoTeachingHasCategoryTabsAndThePopupShowsThePickedTab() {
        click(find("视频教学"));
        VideoTeachFragment f = activity.findFragment(VideoTeachFragment.class);
        assertEquals(5, f.tabLayout.getTabCount());
        click(find("全部分类"));
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        GridView grid = popup.getContentView().findViewById(R.id.popup_grid);
        // Clicking grid item 4 closes the popup and moves both the pager and the tab strip to
        // index 4.
        grid.performItemClick(null, 4, 4);
        idle();
        assertFalse(popup.isShowing());
        assertEquals(4, f.viewPager.getCurrentItem());
        assertEquals(4, f.tabLayout.getSelectedTabPosition());
    }

    @Test
    public void courseFeedIsCachedLikedPreviewedAndRefreshed() {
        // A logged-in token is needed for likes.
        SpHelper.put(activity, Constants.TOKEN, server.store.login("13900000002").token);
        VideoTeachCourseFragment feed = videoTab("精选", 0);
        // The feed is written to KEY_VIDEO_COURSE_CACHE as soon as it loads.
        assertTrue(((String) SpHelper.get(activity, Constants.KEY_VIDEO_COURSE_CACHE, "")).contains("回复技巧一"));
        click(find("赞 12"));
        // Each like raises that card's count by one.
        assertNotNull(find("已赞 13"));
        click(find("赞 9"));
        assertNotNull(find("已赞 10"));
        new VideoCourseRefreshListener(feed).onRefresh();
        idle();
        // After a refresh the like still shows, so the liked state comes back from the server.
        assertNotNull(find("已赞 13"));
        feed.getView().findViewById(R.id.cell_second_picture).performClick();
        // Tapping the second picture shows a preview dialog. Its 长图介绍 opens a web page.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(find("长图介绍"));
        assertTrue(top() instanceof WebViewFourFragment);
    }

    @Test
    public void courseListPagesHasABannerAndOpensTheDetail() {
        CouserListFragment list = videoTab("课程", 1);
        assertEquals(Constants.PAGE_SIZE, list.courseList.size());
        RecyclerView rows = list.getView().findViewById(R.id.course_recycler);
        rows.scrollToPosition(9);
        idle();
        // The list starts with one page of courses. Scrolling near the end loads one more, for 11.
        assertEquals(11, list.courseList.size());
        new CouserListResponseCallback(list, 3).onSuccess("");
        rows.scrollToPosition(0);
        idle();
        ((android.support.v4.view.ViewPager) list.banner.getChildAt(0)).getChildAt(0).performClick();
        idle();
        assertTrue(top() instanceof WebViewFourFragment);
        activity.onBackPressed();
        idle();
        click(find("零基础恋爱课"));
        assertEquals("c1", ((VideoCourseDetailFragment) top()).id);
    }

    @Test
    public void courseDetailShowsTheIntroAndTakesOnlyFilledComments() {
        videoTab("课程", 1);
        click(find("高情商聊天课"));
        VideoCourseDetailFragment f = (VideoCourseDetailFragment) top();
        assertNotNull(find("高情商聊天课"));
        android.webkit.WebView web = activity.findViewById(R.id.intro_web);
        // The intro is loaded into a WebView from the course id.
        assertEquals(server.baseUrl() + "api/course/introduce?id=c2", shadowOf(web).getLastLoadedUrl());
        new VideoDetailResponseCallback(f).onSuccess("");
        new VideoCommentCallback(f).onSuccess("");
        click(find("课程评价"));
        assertEquals(View.VISIBLE, f.commentLayout.getVisibility());
        click(find("提交评价"));
        // An empty comment is rejected with a toast. A filled one is sent, confirmed, and clears
        // the input.
        assertEquals("评价内容不能为空", ShadowToast.getTextOfLatestToast());
        f.commentInput.setText("讲得很清楚");
        click(find("提交评价"));
        assertEquals("评价成功,后台人员审核后显示", ShadowToast.getTextOfLatestToast());
        assertEquals("", f.commentInput.getText().toString());
    }

    @Test
    public void videosPlayAndMemberVideosAreGated() {
        videoTab("搭讪", 2);
        click(find("搭讪的第一句话"));
        // Builds the player from the intent that the list click started. The VideoView is the
        // first child of its content view and is started on the video URL.
        PLVideoViewFourActivity player = Robolectric.buildActivity(PLVideoViewFourActivity.class, startedActivity()).setup().get();
        VideoView video = (VideoView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(server.baseUrl() + "media/video?id=v1", shadowOf(video).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        click(find("搭讪进阶：会员课"));
        // Member videos on this tab show a different toast from the one on the audio home, and no
        // activity is started.
        assertEquals("仅限会员观看", ShadowToast.getTextOfLatestToast());
        assertEquals(null, startedActivity());
    }
}
