/*
 * Drives the account screens of the launched MainActivity through the UI, against the test
 * server's store. It covers SMS sign-in, the 我的 page with logout, collections, courses, activation
 * codes and two payment paths. Most sessions are made straight in the store and written into the
 * TOKEN preference, which skips the login screen. Several tests also call a response callback by
 * hand with an empty body, to check that such a reply leaves the screen as it was.
 */
package com.quarato.norvaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import android.content.ClipboardManager;
import android.content.Context;

import com.google.gson.JsonObject;
import com.quarato.norvaren.fragment.ActivationCodeFourFragment;
import com.quarato.norvaren.fragment.LoginFragment;
import com.quarato.norvaren.fragment.MainFragment;
import com.quarato.norvaren.fragment.MyCollectionFragment;
import com.quarato.norvaren.fragment.MyCouserListFragment;
import com.quarato.norvaren.fragment.MyFragment;
import com.quarato.norvaren.fragment.OpenMemberFragment;
import com.quarato.norvaren.fragment.PayFourFragment;
import com.quarato.norvaren.fragment.VideoCourseDetailFragment;
import com.quarato.norvaren.fragment.WebViewFourFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.listeners.ActivationCodeResponseCallback;
import app.listeners.LoginSuccessCallback;
import app.listeners.MyCollectionResponseCallback;
import app.listeners.MyCouserListResponseCallback;
import config.Constants;
import standin.Store;
import util.SpHelper;

public class AccountTest extends AppTestBase {

    private static final String PHONE = "13900000005";

    private Store.Account login() {
        return login(PHONE);
    }

    private Store.Account login(String phone) {
        // The store creates the session, and saving its token is what the app does after a real
        // sign-in, so screens opened next act as logged in.
        Store.Account account = server.store.login(phone);
        SpHelper.put(activity, Constants.TOKEN, account.token);
        return account;
    }

    private String token() {
        // The empty default makes a missing token read as "", which the logout and wrong-code
        // tests compare against.
        return (String) SpHelper.get(activity, Constants.TOKEN, "");
    }

    private MainFragment main() {
        return activity.findFragment(MainFragment.class);
    }

    private <T> T openFromMyPage(String entry, Class<T> page) {
        // The 我的 tab must be shown first, because find only matches visible text.
        click(find("我的"));
        return open(entry, page);
    }

    private LoginFragment sendCode() {
        click(find("我的"));
        click(find("点击登录"));
        LoginFragment f = main().findChildFragment(LoginFragment.class);
        f.phoneInput.setText(PHONE);
        click(find("获取验证码"));
        // The send button stops being clickable once a code is requested, which shows the tap was
        // accepted.
        assertFalse(f.sendCodeButton.isClickable());
        return f;
    }

    @Test
    public void loginWithTheSmsCodeStoresTheSessionAndCloses() {
        LoginFragment f = sendCode();
        // The code is read from what the store recorded for this phone, so it always matches.
        f.codeInput.setText(server.store.smsCodes.get(PHONE));
        click(find("登录"));
        assertEquals(server.store.byToken(token()).phone, PHONE);
        assertFalse(f.isAdded());
        // the main screen refreshed the 我的 tab
        assertEquals("用户0005", ((MyFragment) main().fragments[4]).nameText.getText().toString());
    }

    @Test
    public void wrongSmsCodeShowsTheServersMessage() {
        LoginFragment f = sendCode();
        // Appending a digit makes the code differ from the recorded one.
        f.codeInput.setText(server.store.smsCodes.get(PHONE) + "1");
        click(find("登录"));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", token());
        new LoginSuccessCallback(f).onSuccess(""); // an empty body
        // An empty reply to the login callback must not close the page.
        assertTrue(f.isAdded());
    }

    @Test
    public void myPageShowsTheProfileAndLogsOut() {
        Store.Account account = login("13900000006");
        // Marks the account paid until the given date; the 我的 page then shows that date followed
        // by 到期.
        server.store.markPaid(account.phone, "2030-01-01");
        click(find("我的"));
        MyFragment f = (MyFragment) main().fragments[4];
        assertEquals(account.name, f.nameText.getText().toString());
        assertEquals("2030-01-01到期", f.vipText.getText().toString());
        click(find("添加微信"));
        // android.R.id.button1 is the dialog's positive button; confirming copies the contact text
        // to the clipboard.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("norvaren_help", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(find("退出登录"));
        assertEquals("", token());
        // Logout ends the session in the store too, not only in the preference.
        assertNull(server.store.byToken(account.token));
        assertEquals("点击登录", f.nameText.getText().toString());
    }

    @Test
    public void collectionsListTheArticlesTheUserLiked() {
        JsonObject article = Store.data("articles").getAsJsonArray("articles").get(0).getAsJsonObject();
        // Likes are keyed as "article:" plus the id, so the first article of the "articles" data
        // becomes the only collected item.
        login().likes.add("article:" + article.get("id").getAsString());
        MyCollectionFragment f = openFromMyPage("我的收藏", MyCollectionFragment.class);
        // An empty reply for page 2 leaves that one item in place.
        new MyCollectionResponseCallback(f, 2).onSuccess("");
        assertEquals(1, f.adapter.getData().size());
        click(find(article.get("title").getAsString()));
        assertTrue(activity.findFragment(WebViewFourFragment.class).isVisible());
    }

    @Test
    public void myCoursesListTheUsersCourses() {
        login();
        MyCouserListFragment f = openFromMyPage("我的课程", MyCouserListFragment.class);
        // An empty reply for page 2 must not add or drop rows; the account's list holds three
        // courses.
        new MyCouserListResponseCallback(f, 2).onSuccess("");
        assertEquals(3, f.adapter.getData().size());
        click(find("零基础恋爱课"));
        assertTrue(activity.findFragment(VideoCourseDetailFragment.class).isVisible());
        // The detail page gets the course id c1 and shows that course's learner count.
        assertEquals("c1", activity.findFragment(VideoCourseDetailFragment.class).id);
        assertNotNull(find("3200人学过")); // the detail of that course
    }

    @Test
    public void activationCodesAreRefusedAndTheScreenStays() {
        login();
        ActivationCodeFourFragment f = openFromMyPage("激活码", ActivationCodeFourFragment.class);
        // With the field empty, a prompt appears and nothing is sent; a filled code goes to the
        // server, which refuses it.
        click(find("立即激活"));
        assertEquals("请输入激活码！", ShadowToast.getTextOfLatestToast());
        f.codeInput.setText("ABCD-1234");
        click(find("立即激活"));
        assertEquals("激活码无效", ShadowToast.getTextOfLatestToast());
        new ActivationCodeResponseCallback(f).onSuccess("");
        assertTrue(f.isVisible());
    }

    @Test
    public void membershipPlansPickAndUnpaidOrderGrantsNothing() {
        Store.Account account = login();
        OpenMemberFragment f = openFromMyPage("开通会员", OpenMemberFragment.class);
        // The first plan's price shows before any pick; tapping 季度会员 changes both the price and
        // the description.
        assertEquals("¥30", f.priceText.getText().toString());
        click(find("季度会员"));
        assertEquals("¥68", f.priceText.getText().toString());
        assertEquals("开通后三个月内解锁全部话术、课程与音频。", f.contentText.getText().toString());
        click(find("微信支付"));
        // The payment ends cancelled, so the account stays non-VIP and the page stays open.
        assertEquals("用户取消支付", ShadowToast.getTextOfLatestToast());
        assertEquals(0, account.vip);
        assertTrue(f.isVisible());
    }

    @Test
    public void payingForOneItemStaysUnpaid() {
        Store.Account account = login();
        click(find("话术"));
        click(find("开场白"));
        // android.R.id.button2 is the dialog's negative button; here it leads to the single-item
        // pay page.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        idle();
        PayFourFragment f = main().findChildFragment(PayFourFragment.class);
        click(find("立即支付"));
        assertEquals("用户取消支付", ShadowToast.getTextOfLatestToast());
        assertEquals(0, account.vip);
        assertTrue(f.isVisible());
    }
}
