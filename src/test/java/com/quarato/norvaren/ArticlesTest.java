/*
 * Drives the 发现 articles area, practice, love articles and the web detail page through the UI,
 * against the test server. Most tests reach the 文章 page through teach(), scroll its first feed to
 * bring a row on screen, then tap text located by find. Likes need login(), which puts a session
 * token straight into the preferences. Some steps call app listeners and callbacks by hand, often
 * with an empty body, to check that the screen survives such replies.
 */
package com.quarato.norvaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quarato.norvaren.adapter.MyPagerAdapter;
import com.quarato.norvaren.adapter.PracticePageAdapter;
import com.quarato.norvaren.fragment.ArticleTeachCourseFourFragment;
import com.quarato.norvaren.fragment.ArticleTeachFragment;
import com.quarato.norvaren.fragment.FindFragment;
import com.quarato.norvaren.fragment.LoveValuableFiveFragment;
import com.quarato.norvaren.fragment.MainFragment;
import com.quarato.norvaren.fragment.PracticeFragment;
import com.quarato.norvaren.fragment.PreferEverydayFourFragment;
import com.quarato.norvaren.fragment.QuestionClassifyListFourFragment;
import com.quarato.norvaren.fragment.QuestionListFragment;
import com.quarato.norvaren.fragment.WebViewFourFragment;
import com.quarato.norvaren.model.MyQuestionBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayInputStream;

import app.listeners.ArticleTeachCourseFourRefreshListener;
import app.listeners.QuestionLikeCallback;
import app.listeners.QuestionListResponseCallback;
import app.listeners.WebViewDetailResponseHandler;
import app.listeners.WebViewFourSaveClickListener;
import config.Constants;
import util.SpHelper;

public class ArticlesTest extends AppTestBase {

    private void login() {
        // The store makes the session, and writing its token makes the app act as logged in.
        SpHelper.put(activity, Constants.TOKEN, server.store.login("13900000001").token);
    }

    /** 发现 opens on its 文章 tab. */
    private ArticleTeachFragment teach() {
        click(find("发现"));
        // Index 2 of MainFragment's tabs is 发现, and its page 0 is the article teaching page.
        return (ArticleTeachFragment) ((FindFragment) activity.findFragment(MainFragment.class).fragments[2]).fragments[0];
    }

    @Test
    public void articleTeachingHasScrollableTabsPagesAndCategoryPopup() {
        ArticleTeachFragment f = teach();
        assertEquals(View.VISIBLE, f.tabContainer.getVisibility());
        assertEquals(TabLayout.MODE_SCROLLABLE, f.tabLayout.getTabMode());
        assertEquals(6, f.viewPager.getAdapter().getCount());
        click(find("全部分类"));
        // The popup is taken from Robolectric's record of the latest popup window shown.
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        GridView grid = popup.getContentView().findViewById(R.id.popup_grid);
        assertEquals("表白", grid.getAdapter().getItem(4));
        // Choosing grid item 4 (表白) must move the pager and the tab strip together to page 4.
        grid.performItemClick(null, 4, 4);
        idle();
        assertEquals(4, f.viewPager.getCurrentItem());
        assertEquals(4, f.tabLayout.getSelectedTabPosition());
    }

    /** The feed page of the first category, scrolled to this row (-1: the last). */
    private ArticleTeachCourseFourFragment feedAt(ArticleTeachFragment teach, int row) {
        // getItem(0) is the first category's feed page; scrolling brings the row into view,
        // because find skips views that are not shown.
        ArticleTeachCourseFourFragment feed = (ArticleTeachCourseFourFragment) ((PracticePageAdapter) teach.viewPager.getAdapter()).getItem(0);
        ((RecyclerView) feed.getView().findViewById(R.id.article_list)).scrollToPosition(row < 0 ? feed.itemList.size() - 1 : row);
        idle();
        return feed;
    }

    @Test
    public void articleFeedIsCachedAndLikedAndRefreshed() {
        login();
        ArticleTeachCourseFourFragment feed = feedAt(teach(), -1);
        // The last row's like count reads 12; one tap makes it 13, and a second tap is refused
        // with a toast.
        click(find("12"));
        assertNotNull(find("13"));
        click(find("13"));
        assertEquals("已经赞过了", ShadowToast.getTextOfLatestToast());
        // Refreshing fetches the feed again; the cache then holds the feed text, and the like
        // survives as likeStatus 1 on the item before the last in itemList.
        new ArticleTeachCourseFourRefreshListener(feed).onRefresh();
        idle();
        assertTrue(((String) SpHelper.get(activity, Constants.ARTICLE_COURSE_CACHE, "")).contains("第一次约会聊什么"));
        assertNotNull(find("13"));
        assertEquals(1, feed.itemList.get(feed.itemList.size() - 2).listItemBean.likeStatus);
    }

    @Test
    public void articleFeedOpensListsQuestionsAndDetail() {
        ArticleTeachFragment teach = teach();
        // Rows 2, 3 and 4 of the feed hold the entries 精选文章, 聊天案例 and 恋爱须知; each is opened,
        // checked, and left with back.
        feedAt(teach, 2);
        click(find("精选文章"));
        PreferEverydayFourFragment prefer = activity.findFragment(PreferEverydayFourFragment.class);
        assertEquals(4, prefer.adapter.getData().size());
        assertEquals("第一次约会聊什么", prefer.adapter.getData().get(0).title);
        activity.onBackPressed();
        idle();
        feedAt(teach, 3);
        click(find("聊天案例"));
        assertEquals("如何开启一段好的对话", activity.findFragment(PreferEverydayFourFragment.class).adapter.getData().get(0).title);
        activity.onBackPressed();
        idle();
        feedAt(teach, 4);
        click(find("恋爱须知"));
        QuestionListFragment questions = activity.findFragment(QuestionListFragment.class);
        assertEquals(2, questions.tabLayout.getTabCount());
        activity.onBackPressed();
        idle();
        feedAt(teach, -1);
        click(find("如何开启一段好的对话"));
        // Tapping an article title on the last row opens the web page titled 内容详情, with a URL
        // under CONTENT_URL.
        WebViewFourFragment web = activity.findFragment(WebViewFourFragment.class);
        assertEquals("内容详情", ((TextView) web.getView().findViewById(R.id.title_text)).getText().toString());
        assertTrue(shadowOf(web.webView).getLastLoadedUrl().startsWith(Constants.CONTENT_URL));
    }

    @Test
    public void questionsArePagedAndLiked() {
        login();
        feedAt(teach(), 4);
        click(find("恋爱须知"));
        QuestionListFragment list = activity.findFragment(QuestionListFragment.class);
        assertEquals("热恋", list.tabLayout.getTabAt(1).getText().toString());
        QuestionClassifyListFourFragment page = (QuestionClassifyListFourFragment) list.fragmentList.get(0);
        assertEquals(10, page.adapter.getData().size());
        RecyclerView rows = page.getView().findViewById(R.id.question_list);
        // The first category tab shows ten questions; scrolling to the last row loads the next
        // page, which adds one more.
        rows.scrollToPosition(9);
        idle();
        assertEquals(11, page.adapter.getData().size());
        // Empty replies for page 3 and for a like on row 0 are fed in by hand; the real like below
        // must still work after them.
        new QuestionListResponseCallback(page, 3).onSuccess("");
        new QuestionLikeCallback(page, 0).onSuccess("");
        rows.scrollToPosition(0);
        idle();
        // Tapping the like icon of row 0 leaves it liked, with a count of 4.
        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_like_image));
        MyQuestionBean first = page.adapter.getData().get(0);
        assertEquals(1, first.likeStatus);
        assertEquals(4, first.likeCount);
    }

    @Test
    public void practiceShowsTabsAndLists() {
        // 恋爱练习 opens the practice page from the main screen, and its first tab shows its list at
        // once.
        PracticeFragment practice = open("恋爱练习", PracticeFragment.class);
        assertNotNull(find("用共同好友开场"));
        click(find("邀约练习"));
        assertEquals(1, practice.viewPager.getCurrentItem());
        assertNotNull(find("周末邀约看电影"));
        ((MyPagerAdapter) practice.viewPager.getAdapter()).removePage(1);
        assertEquals(1, practice.viewPager.getChildCount());
    }

    @Test
    public void loveArticlesComePageByPage() {
        click(find("恋爱宝典"));
        LoveValuableFiveFragment love = activity.findFragment(LoveValuableFiveFragment.class);
        // The first load gives ten articles; scrolling to row 9 fetches a second page of two more.
        assertEquals(10, love.adapter.getData().size());
        ((RecyclerView) love.getView().findViewById(R.id.love_list)).scrollToPosition(9);
        idle();
        assertEquals(12, love.adapter.getData().size());
    }

    @Test
    public void webPageShowsUrlMenuQrCodeConfessionAndSaveImage() {
        click(find("表白"));
        WebViewFourFragment web = activity.findFragment(WebViewFourFragment.class);
        ShadowWebView shadowWeb = shadowOf(web.webView);
        // Tapping 表白 on the main screen loads the confession page straight into the web view.
        assertEquals(Constants.BASE_URL + "api/confession/detailPage2", shadowWeb.getLastLoadedUrl());

        click(find("更多"));
        ShadowPopupMenu menu = shadowOf(ShadowPopupMenu.getLatestPopupMenu());
        // Picking course_type_menu_side from the 更多 menu opens a dialog with a QR image, and
        // tapping that image closes it.
        menu.getOnMenuItemClickListener().onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.course_type_menu_side));
        idle();
        ImageView qr = ShadowDialog.getLatestDialog().findViewById(R.id.qr_image);
        assertNotNull(WebViewFourFragment.getQrBitmap(web));
        click(qr);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Drives the file chooser: the page asks for a file, the test answers the pick intent with
        // a registered three-byte content URI, and the page reloads with a headSculpture
        // parameter.
        shadowWeb.getWebChromeClient().onShowFileChooser(web.webView, value -> { }, null);
        Intent pick = shadowOf(activity).peekNextStartedActivityForResult().intent;
        Uri head = Uri.parse("content://test/head.jpg");
        // Robolectric's content resolver serves these bytes for the URI that the picker returns.
        shadowOf(activity.getContentResolver()).registerInputStream(head, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(head));
        idle();
        assertTrue(shadowWeb.getLastLoadedUrl().contains("detailPage2?headSculpture="));
        // An empty body for the detail reply is fed in by hand after the reload.
        new WebViewDetailResponseHandler(web).onSuccess("");

        // A long press on an image hit opens the save dialog, and without VIP the save is refused.
        shadowWeb.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, Constants.BASE_URL + "api/article/picture?id=1"));
        shadowWeb.getOnLongClickListener().onLongClick(web.webView);
        idle();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.web_dialog_save));
        assertEquals("仅VIP可保存", ShadowToast.getTextOfLatestToast());
        SpHelper.put(activity, Constants.USER_VIP, 1);
        // With VIP set and no bitmap held, the save listener reports 保存失败.
        web.imageBitmap = null;
        new WebViewFourSaveClickListener(web).onClick(null);
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
    }
}
