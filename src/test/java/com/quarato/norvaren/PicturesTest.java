/*
 * Tests the picture screens, which are horoscope, couple avatars, wallpapers, exhibitions and life
 * exhibitions, by clicking through the UI on top of AppTestBase's activity and test server. Pages
 * are reached with the inherited open() or by clicking their title. settle() runs one second of
 * main-looper time so that scrolling and paging finish before any checks. Saving or downloading a
 * picture goes through a long press, then confirm() checks the dialog text and presses its
 * positive button, then a toast is checked.
 */
package com.quarato.norvaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.quarato.norvaren.fragment.ConstellationContentFragment;
import com.quarato.norvaren.fragment.ConstellationFragment;
import com.quarato.norvaren.fragment.CoupleAvatarContentFourFragment;
import com.quarato.norvaren.fragment.CoupleAvatarFourFragment;
import com.quarato.norvaren.fragment.ExhibitionContentFragment;
import com.quarato.norvaren.fragment.ExhibitionFragment;
import com.quarato.norvaren.fragment.LifeExhibitionHomeFragment;
import com.quarato.norvaren.fragment.WallpaperContentFragment;
import com.quarato.norvaren.fragment.WallpaperFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.listeners.AvatarResponseHandler;
import app.listeners.LifeExhibitionHomeCallback;
import app.listeners.WallpaperResponseCallback;
import util.SpHelper;

/** Issue 11: horoscope, couple avatars, wallpapers, exhibitions and life exhibitions. */
public class PicturesTest extends AppTestBase {

    @Test
    public void horoscopeShowsTheCentredSignInEachTab() {
        // A stale cached value for 双子座 is stored first. The text checked later starts with 今日
        // instead, so it must come from a fresh load rather than this cache.
        SpHelper.put(activity, "shuangzi", "{\"showapi_res_body\":{\"day\":{\"general_txt\":\"双子座昨日\"}}}"); // cached on an earlier day
        ConstellationFragment home = open("星座", ConstellationFragment.class);
        settle();
        ConstellationContentFragment today = (ConstellationContentFragment) home.fragments.get(0);
        // 金牛座 is the sign shown by default.
        assertTrue(today.generalText.getText().toString().startsWith("金牛座今日："));

        click(find("双子座"));
        settle();
        // The selected sign is a static field, so it outlives the fragment and carries into later
        // tabs.
        assertEquals("shuangzi", ConstellationFragment.selectedStar);
        assertTrue(today.generalText.getText().toString().startsWith("双子座今日："));

        click(find("今年"));
        settle();
        ConstellationContentFragment year = (ConstellationContentFragment) home.fragments.get(4);
        assertTrue(year.generalText.getText().toString().startsWith("双子座今年："));
        // The year tab is child 4, and its percent label is the progress value followed by "%".
        assertEquals(year.generalProgress.getProgress() + "%", year.generalPercent.getText().toString());
    }

    @Test
    public void coupleAvatarsShowTheChosenCategoryAndSaveOnLongPress() {
        CoupleAvatarFourFragment home = open("情侣头像", CoupleAvatarFourFragment.class);
        // The default category has 12 avatars and 卡通情侣 has 8.
        assertEquals(12, home.findChildFragment(CoupleAvatarContentFourFragment.class).avatars.size());

        click(find("卡通情侣"));
        settle();
        CoupleAvatarContentFourFragment grid = home.findChildFragment(CoupleAvatarContentFourFragment.class);
        assertEquals(8, grid.avatars.size());
        // An empty response body must not break the grid, because the grid is still used
        // afterwards.
        new AvatarResponseHandler(grid).onSuccess("");
        grid.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_image).performLongClick();
        confirm("是否保存图片");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        assertEquals(View.VISIBLE, home.tipLayout.getVisibility());
        click(home.tipLayout);
        // The tip bar is visible at first and a click hides it.
        assertEquals(View.GONE, home.tipLayout.getVisibility());
    }

    @Test
    public void wallpapersPageThroughEachCategoryAndSaveOnLongPress() {
        click(find("壁纸"));
        WallpaperFragment home = activity.findFragment(WallpaperFragment.class);
        assertEquals("风景", home.tabLayout.getTabAt(0).getText().toString());
        WallpaperContentFragment page = (WallpaperContentFragment) home.fragmentList.get(0);
        assertEquals(10, page.dataList.size());
        page.refreshLayout.setRefreshing(true);
        new WallpaperResponseCallback(page).onSuccess("");
        // An empty response still ends the refresh indicator.
        assertFalse(page.refreshLayout.isRefreshing());
        page.recyclerView.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        confirm("是否保存图片");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        page.recyclerView.scrollToPosition(9);
        settle();
        // Scrolling to the tenth picture loads a second page, for 20.
        assertEquals(20, page.dataList.size());

        click(find("文字"));
        settle();
        // Each tab has its own list. The 文字 tab holds 7 pictures.
        assertEquals(7, ((WallpaperContentFragment) home.fragmentList.get(1)).dataList.size());
    }

    @Test
    public void exhibitionPictureAsksForStorageOnceThenDownloads() {
        click(find("展览"));
        ExhibitionFragment list = activity.findFragment(ExhibitionFragment.class);
        list.recyclerView.scrollToPosition(9);
        settle();
        assertEquals(15, list.items.size());
        list.recyclerView.scrollToPosition(0);
        settle();

        click(list.recyclerView.findViewHolderForAdapterPosition(1).itemView);
        ExhibitionContentFragment picture = activity.findFragment(ExhibitionContentFragment.class);
        // The opened picture is the one in the clicked row.
        assertEquals(list.items.get(1).imgUrl, picture.contentBean.imgUrl);
        View image = picture.getView().findViewById(R.id.item_image);

        image.performLongClick();
        confirm("是否下载图片");
        // The first confirmed download only asks for storage permission. Without a grant, the next
        // one shows a toast instead of saving. After the grant it saves.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        image.performLongClick();
        confirm("是否下载图片");
        assertEquals("需开启文件存储权限才能正常下载图片", ShadowToast.getTextOfLatestToast());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        image.performLongClick();
        confirm("是否下载图片");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lifeExhibitionShowsTheChosenCategoryAndSavesOnLongPress() {
        click(find("生活展"));
        assertNotNull(find("早餐"));
        click(find("旅行"));
        assertNotNull(find("海边"));
        ((View) find("海边").getParent()).performLongClick();
        idle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        LifeExhibitionHomeFragment home = activity.findFragment(LifeExhibitionHomeFragment.class);
        new LifeExhibitionHomeCallback(home).onSuccess("");
        // Both an empty body and an empty data array are handled without throwing. Nothing else is
        // checked.
        new LifeExhibitionHomeCallback(home).onSuccess("{\"code\":200,\"data\":[]}");
    }

    /** Lets scrolling and paging animations finish. */
    private void settle() {
        // Advances the main looper clock by one second so that delayed posts run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        idle();
    }

    private void confirm(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // android.R.id.button1 is the dialog's positive button. This throws NullPointerException
        // if no dialog has been shown.
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.findViewById(android.R.id.button1).performClick();
        idle();
    }
}
