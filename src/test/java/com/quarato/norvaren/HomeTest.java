/*
 * Drives the app's main screen through its UI inside the activity that AppTestBase sets up, using
 * the inherited find, click and idle helpers and the test server's store. Tests click views by
 * their visible text and then check fragment visibility, list contents, dialogs, toasts and
 * preference values. The counts they expect, such as 3 category rows or 11 search rows, come from
 * the server's canned data. Each page opened by a click is popped with popBackStackImmediate
 * before the next click, so that top() and find() see the screen the next step expects.
 */
package com.quarato.norvaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quarato.norvaren.fragment.ExhibitionFragment;
import com.quarato.norvaren.fragment.FindFragment;
import com.quarato.norvaren.fragment.HomeFragment;
import com.quarato.norvaren.fragment.IndexFourFragment;
import com.quarato.norvaren.fragment.LoginFragment;
import com.quarato.norvaren.fragment.MainFragment;
import com.quarato.norvaren.fragment.PayFourFragment;
import com.quarato.norvaren.fragment.VerbalTrickFragment;
import com.quarato.norvaren.fragment.VerbalTrickHomeFragment;
import com.quarato.norvaren.fragment.VerbalTrickListFragment;
import com.quarato.norvaren.fragment.VerbalTrickRankingFourList;
import com.quarato.norvaren.fragment.VerbalTrickSearchFourFragment;
import com.quarato.norvaren.fragment.WallpaperFragment;
import com.quarato.norvaren.fragment.WebViewFourFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import app.listeners.IndexDataResponseHandler;
import app.listeners.VerbalTrickActivateCallback;
import config.Constants;
import standin.Store;
import util.SpHelper;

public class HomeTest extends AppTestBase {

    /**
     * The tests use this fragment's fragments array by index: 0 is IndexFourFragment, 1 is
     * VerbalTrickHomeFragment, 2 is FindFragment, and 3 and 4 are the two pages the 我的 tab can
     * show.
     */
    private MainFragment main() {
        return activity.findFragment(MainFragment.class);
    }

    /** The last started page: in the activity, or over a tab of the main screen. */
    private Fragment top() {
        // With an empty child back stack the container itself is the top page. Otherwise the last
        // child is taken, which relies on the most recently added child being last in
        // getFragments().
        Fragment top = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        java.util.List<Fragment> pages = top.getChildFragmentManager().getFragments();
        return top.getChildFragmentManager().getBackStackEntryCount() > 0 ? pages.get(pages.size() - 1) : top;
    }

    private void login(String phone, boolean member) {
        // Creates or fetches the account in the server's store. Marking it paid turns it into a
        // member, and the token is written to preferences so that the app's later requests carry
        // it.
        Store.Account account = server.store.login(phone);
        if (member) {
            server.store.markPaid(phone, "2099-12-31");
        }
        SpHelper.put(activity, Constants.TOKEN, account.token);
    }

    private String dialogMessage() {
        // Throws NullPointerException if no alert dialog has been shown yet.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private void scrollTo(RecyclerView list, int position) {
        // scrollToPosition only takes effect at the next layout pass, so idle() is needed before
        // the row at that position is bound and find() can see its text.
        list.scrollToPosition(position);
        idle();
    }

    @Test
    public void shellSwitchesTabsAndHidesHintAndNotice() {
        MainFragment main = main();
        click(find("我的"));
        assertFalse(main.fragments[4].isHidden());
        assertTrue(main.fragments[3].isHidden());
        // With a count-down value stored, 我的 shows fragments[3] instead of fragments[4]. Clicking
        // 首页 first makes the next click on 我的 an actual tab switch, so the key is read again.
        SpHelper.put(activity, Constants.KEY_VIP_COUNT_DOWN, "3天");
        click(find("首页"));
        click(find("我的"));
        assertFalse(main.fragments[3].isHidden());
        click(find("点击话术即可复制，点击关闭"));
        click(find("话术库每日更新，点击关闭"));
        // Each hint bar is hidden by a click on its own text, and both end up GONE.
        assertEquals(View.GONE, main.getView().findViewById(R.id.main_hint).getVisibility());
        assertEquals(View.GONE, main.getView().findViewById(R.id.main_notice).getVisibility());
    }

    @Test
    public void findTabsSwitchChildrenAndBoldTheSelectedOne() {
        click(find("发现"));
        FindFragment find = (FindFragment) main().fragments[2];
        click(find("课程"));
        assertFalse(find.fragments[1].isHidden());
        assertTrue(find.fragments[0].isHidden());
        TabLayout tabs = find.getView().findViewById(R.id.tab_layout);
        // Only the selected tab gets a bold custom view. The unselected first tab has no custom
        // view at all.
        assertEquals(Typeface.DEFAULT_BOLD, ((TextView) tabs.getTabAt(1).getCustomView()).getTypeface());
        assertEquals(null, tabs.getTabAt(0).getCustomView());
    }

    @Test
    public void homeListShowsItsAdapterRows() {
        click(find("精选"));
        RecyclerView rows = ((HomeFragment) top()).getView().findViewById(R.id.recycler_view);
        // The first of the two rows holds the banner.
        assertEquals(2, rows.getChildCount());
        assertNotNull(rows.getChildAt(0).findViewById(R.id.banner));
    }

    @Test
    public void homeLoadsCachedRowsAndOpensItsEntries() {
        IndexFourFragment index = (IndexFourFragment) main().fragments[0];
        int categories = 0;
        int questions = 0;
        for (int i = 0; i < index.itemList.size(); i++) {
            // View type 3 marks a category row and view type 5 marks a question row in the cached
            // page that is built before loadData runs.
            categories += index.itemList.get(i).ViewType == 3 ? 1 : 0;
            questions += index.itemList.get(i).ViewType == 5 ? 1 : 0;
        }
        assertEquals(3, categories);
        assertEquals(4, questions);
        // Before any reload the cache already holds text from the server's data, so the rows
        // counted above were built from it.
        assertTrue(((String) SpHelper.get(activity, Constants.HOME_PAGE_CACHE, "")).contains("第一句话决定印象"));
        index.loadData();
        idle();
        // After loadData the list holds the category and question rows plus six other rows.
        assertEquals(categories + questions + 6, index.itemList.size());
        click(index.getView().findViewById(R.id.search_entry));
        assertTrue(top() instanceof VerbalTrickSearchFourFragment);
        top().getFragmentManager().popBackStackImmediate();
        click(find("壁纸"));
        assertTrue(top() instanceof WallpaperFragment);
        top().getFragmentManager().popBackStackImmediate();
        RecyclerView rows = index.getView().findViewById(R.id.recycler_view);
        // The list is scrolled to each row before its text is clicked, because find() only reaches
        // rows that have been laid out.
        scrollTo(rows, 4);
        assertNotNull(find("当前话术库共有21条话术"));
        assertTrue(((TextView) rows.findViewHolderForAdapterPosition(4).itemView.findViewById(2131231262)).getLayout().getHeight() > 0); // the category's title
        scrollTo(rows, 3);
        click(find("话术热搜榜"));
        assertTrue(top() instanceof VerbalTrickRankingFourList);
        top().getFragmentManager().popBackStackImmediate();
        scrollTo(rows, 2);
        click(find("约会"));
        assertTrue(top() instanceof VerbalTrickListFragment);
        assertNotNull(find("你小时候最想做什么"));
        int size = index.itemList.size();
        new IndexDataResponseHandler(index).onSuccess("{\"code\":200,\"data\":{}}"); // no word info
        // A response with empty data adds five rows on top of the existing ones instead of
        // rebuilding the list.
        assertEquals(size + 5, index.itemList.size()); // 2, 1, 13, 4 and the zodiac row
    }

    @Test
    public void zodiacMatchShowsTheServersAnswer() throws Exception {
        IndexFourFragment index = (IndexFourFragment) main().fragments[0];
        RecyclerView list = index.getView().findViewById(R.id.recycler_view);
        int zodiac = 0;
        // Finds the first zodiac row, which has view type 14. This throws
        // IndexOutOfBoundsException if no such row exists.
        while (index.itemList.get(zodiac).ViewType != 14) {
            zodiac++;
        }
        scrollTo(list, zodiac);
        click(find("白羊座"));
        // Picks the fifth entry of the sign dialog as the partner sign. The page check below
        // expects 狮子座 for it.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        idle();
        click(find("星座配对"));
        WebViewFourFragment web = (WebViewFourFragment) top();
        String url = shadowOf((android.webkit.WebView) web.getView().findViewById(R.id.web_view)).getLastLoadedUrl();
        // Fetches the URL the WebView was given straight from the test server and checks the
        // pairing in the returned HTML, because the shadow WebView does not render pages.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("白羊座 ♂ 狮子座 ♀</h3><p>配对指数 95"));
        }
        // Back closes the web page and returns to the main screen.
        activity.onBackPressed();
        idle();
        assertTrue(top() instanceof MainFragment);
    }

    @Test
    public void wordRightsAndPlanAreReadAsTheHandlersDo() {
        IndexFourFragment index = (IndexFourFragment) main().fragments[0];
        // For a guest, words is "0" and switch is "1", and an activation dialog is already
        // showing.
        assertEquals("0", IndexFourFragment.getWords(index));
        assertEquals("1", IndexFourFragment.getSwitch(index));
        assertNotNull(index.member);
        assertEquals("输入激活码开通话术", dialogMessage());
        login("13800000100", false);
        AlertDialog activation = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(activation).getView()).setText("ABC123");
        click(activation.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("激活码无效", ShadowToast.getTextOfLatestToast());
        login("13800000101", true);
        index.loadData(); // what a pull runs
        idle();
        // A member's reload turns words to "1".
        assertEquals("1", IndexFourFragment.getWords(index));
    }

    @Test
    public void chatLinePagesLoadAndOpenSearchListAndMemberDialog() {
        click(find("话术"));
        VerbalTrickHomeFragment home = (VerbalTrickHomeFragment) main().fragments[1];
        assertEquals(5, home.itemList.size());
        click(find("开场白"));
        // A guest who opens a locked category gets the member dialog. Its negative button leads to
        // the pay page.
        assertEquals("仅限会员观看", dialogMessage());
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(top() instanceof PayFourFragment);
        top().getFragmentManager().popBackStackImmediate();
        click(find("搜索"));
        assertTrue(top() instanceof VerbalTrickSearchFourFragment);
        top().getFragmentManager().popBackStackImmediate();
        login("13800000102", true);
        SpHelper.put(activity, Constants.KEY_VIP_COUNT_DOWN, "3天"); // no screen writes this key
        click(find("我的"));
        VerbalTrickFragment tricks = (VerbalTrickFragment) main().fragments[3];
        // With a member logged in and the count-down key set, the 我的 tab shows VerbalTrickFragment
        // with six items.
        assertEquals(6, tricks.items.size());
        // An empty response body must not break the page. The list is still used after it.
        new VerbalTrickActivateCallback(tricks).onSuccess("");
        scrollTo(tricks.getView().findViewById(R.id.recycler_view), 4);
        click(find("约电影"));
        assertTrue(top() instanceof VerbalTrickListFragment);
        assertNotNull(find("新上的电影评分很高，一起去看吗"));
        top().getFragmentManager().popBackStackImmediate();
        click(find("展览"));
        assertTrue(top() instanceof ExhibitionFragment);
    }

    @Test
    public void listGatesLockedLinesAndHotSearchForAGuest() {
        scrollTo(main().fragments[0].getView().findViewById(R.id.recycler_view), 6);
        click(find("晚安"));
        VerbalTrickListFragment list = (VerbalTrickListFragment) top();
        assertNotNull(find("晚安，好梦"));
        RecyclerView rows = list.getView().findViewById(R.id.recycler_view);
        com.chad.library.adapter.base.BaseViewHolder group = (com.chad.library.adapter.base.BaseViewHolder) rows.findViewHolderForAdapterPosition(1);
        // Rebinding the same holder first with an empty title and then with a title checks that
        // the title view becomes visible again after it has been hidden.
        list.dataList.get(1).verbalTrickListPageBean.title = ""; // an untitled group, then a titled one in the same row
        list.adapter.onBindViewHolder(group, 1);
        list.dataList.get(1).verbalTrickListPageBean.title = "晚安";
        list.adapter.onBindViewHolder(group, 1);
        assertEquals(View.VISIBLE, group.getView(2131231262).getVisibility());
        scrollTo(rows, 3);
        click(find("复制"));
        // A guest copying a locked line gets the member dialog, and the list ends with a row of
        // view type 6.
        assertEquals("仅限会员观看", dialogMessage());
        assertEquals(6, list.dataList.get(list.dataList.size() - 1).ViewType);
        scrollTo(rows, 0);
        click(find("最热"));
        // A guest tapping 最热 is sent to login.
        assertTrue(top() instanceof LoginFragment);
    }

    @Test
    public void listSearchesTypedWordsPageByPageForAMember() {
        login("13800000103", true);
        click(find("话术"));
        click(find("搜索"));
        ((VerbalTrickSearchFourFragment) top()).searchInput.setText("你");
        click(find("话术搜索"));
        VerbalTrickListFragment list = (VerbalTrickListFragment) top();
        // Searching "你" gives 11 rows. Scrolling to the last row twice loads one more row, for 12.
        assertEquals(11, list.dataList.size());
        RecyclerView rows = list.getView().findViewById(R.id.recycler_view);
        scrollTo(rows, 10);
        scrollTo(rows, 10);
        assertEquals(12, list.dataList.size());
        scrollTo(rows, 0);
        EditText input = list.getView().findViewById(R.id.search_text);
        input.setText("");
        click(find("搜索"));
        // An empty query shows a toast and does not search.
        assertEquals("请输入妹子说的话搜索聊天话术", ShadowToast.getTextOfLatestToast());
        ((EditText) list.getView().findViewById(R.id.search_text)).setText("你好");
        click(find("搜索"));
        // A new query replaces the rows rather than appending them: "你好" leaves exactly 4.
        assertEquals(4, list.dataList.size());
        assertNotNull(find("你好呀，看你朋友圈的猫好可爱"));
        click(find("复制"));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchScreenGatesTabsShowsHelpRatingAndClosesBanner() {
        click(find("话术"));
        click(find("搜索"));
        VerbalTrickSearchFourFragment search = (VerbalTrickSearchFourFragment) top();
        search.searchInput.setText("你好");
        click(find("话术搜索"));
        // A guest's search goes to login. A logged-in non-member can open 会员搜索.
        assertTrue(top() instanceof LoginFragment);
        top().getFragmentManager().popBackStackImmediate();
        login("13800000104", false);
        click(find("会员搜索"));
        assertTrue(top() instanceof VerbalTrickListFragment);
        top().getFragmentManager().popBackStackImmediate();
        click(find("话术搜索"));
        assertEquals("请输入妹子说的话搜索聊天话术", ShadowToast.getTextOfLatestToast());
        SpHelper.put(activity, Constants.RATED, false);
        click(find("话术搜索"));
        assertEquals("五星好评后，开启此功能！", dialogMessage());
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(shadowOf(activity).getNextStartedActivity().getData().toString().startsWith("market://details"));
        SpHelper.put(activity, Constants.RATED, false);
        // With checkActivities on, starting an intent that no activity resolves throws
        // ActivityNotFoundException. RATED must still end up true.
        shadowOf(activity.getApplication()).checkActivities(true); // no store app
        click(find("话术搜索"));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue((boolean) SpHelper.get(activity, Constants.RATED, false));
        click(find("帮助"));
        assertTrue(top() instanceof WebViewFourFragment);
        top().getFragmentManager().popBackStackImmediate();
        click(find("话术也可在首页搜索，点击关闭"));
        // Closing the search hint stores SHOW_BANNER as false.
        assertFalse((boolean) SpHelper.get(activity, Constants.SHOW_BANNER, true));
        assertTrue(top() instanceof MainFragment);
    }

    @Test
    public void rankingOpensListsFromRowsAndTagsOnceRightsAllow() {
        scrollTo(main().fragments[0].getView().findViewById(R.id.recycler_view), 3);
        click(find("话术热搜榜"));
        // The ranking page opens for a guest, but opening a row asks for membership.
        assertTrue(find("聊天话术") != null);
        click(find("晚安"));
        assertEquals("仅限会员观看", dialogMessage());
        top().getFragmentManager().popBackStackImmediate();
        login("13800000105", true);
        click(find("话术热搜榜"));
        VerbalTrickRankingFourList ranking = (VerbalTrickRankingFourList) top();
        // A member's pay status is "1".
        assertEquals("1", VerbalTrickRankingFourList.getPayStatus(ranking));
        scrollTo(ranking.rankingList, 5);
        // The hot marker is on the row at position 4 and absent from the row at position 5.
        assertNotNull(((android.widget.ImageView) ranking.rankingList.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.item_hot)).getDrawable());
        assertEquals(null, ((android.widget.ImageView) ranking.rankingList.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.item_hot)).getDrawable());
        click(find("晚安"));
        assertTrue(top() instanceof VerbalTrickListFragment);
        assertNotNull(find("晚安，好梦"));
    }
}
