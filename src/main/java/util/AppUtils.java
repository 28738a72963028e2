/*
 * Static helpers that act on the app from any screen. init() must run first, because copyText and
 * the save-result toast use the stored application context and throw a NullPointerException
 * without it. Membership is read from the USER_VIP preference through SpHelper, and a 401 code
 * clears the TOKEN preference. Image saving runs on the shared HttpClient.EXECUTOR pool and
 * reports back on the main looper.
 */
package util;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quarato.norvaren.fragment.WebViewFourFragment;
import com.quarato.norvaren.video.PLVideoViewFourActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import config.Constants;
import http.HttpClient;
import me.yokeyword.fragmentation.SupportActivity;
import toast.ToastUtils;

/**
 * App-wide actions: play a video, copy text, open WeChat, save or preview a picture, open a web
 * page. Calls without a Context use the application context given to init().
 */
public class AppUtils {
    /** The server's answer code for a missing or unknown token. */
    private static final int CODE_NOT_LOGGED_IN = 401;
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Videos with showVip 1 play for members only.
     */
    public static void playVideo(Context context, String videoLink, int showVip, boolean landscape) {
        // The value is read with an Integer default, so it must have been stored as an int; a
        // missing key reads -1 and counts as no membership. Example: showVip 1 with USER_VIP 0
        // shows the toast and returns, while showVip 0 plays whatever is stored.
        if (showVip == 1 && (int) SpHelper.get(context, Constants.USER_VIP, -1) != 1) {
            ToastUtils.show(context, "仅限会员观看");
            return;
        }
        PLVideoViewFourActivity.start(context, videoLink, landscape);
    }

    public static void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) appContext.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * Opens WeChat when it is installed.
     */
    public static void openTargetApp(Context context) {
        // A null launch intent means no launchable activity for that package is visible to this
        // app, which is treated as not installed.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent == null) {
            ToastUtils.show(context, "未安装微信");
            return;
        }
        // NEW_TASK lets a non-activity context, such as the application context, start the
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * A not-logged-in answer drops the stored token.
     */
    public static void handleErrorCode(Fragment fragment, int code) {
        // getActivity() is null once the fragment is detached, and then the token stays; every
        // other code is ignored.
        if (code == CODE_NOT_LOGGED_IN && fragment.getActivity() != null) {
            SpHelper.remove(fragment.getActivity(), Constants.TOKEN);
        }
    }

    public static void log(String message) {
        Log.d("NorvaRen", message);
    }

    public static void openWebDetail(Context context, String path, String url, String title, int type, int id) {
        // Any context that is not a SupportActivity, such as the application context, makes this
        // call do nothing.
        if (context instanceof SupportActivity) {
            ((SupportActivity) context).start(WebViewFourFragment.newInstance(String.valueOf(id), url, title, type));
        }
    }

    /**
     * Saves the picture at the url into NorvaRenHelpImage on the external storage.
     */
    public static void downloadImage(final String url) {
        HttpClient.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                boolean saved;
                try {
                    // Files go to a fixed folder on external storage; mkdirs may find it already
                    // present, and if it can't be made the FileOutputStream below throws.
                    File dir = new File(Environment.getExternalStorageDirectory(), "NorvaRenHelpImage");
                    dir.mkdirs();
                    InputStream in = new URL(url).openStream();
                    // The current time in milliseconds names each file, so repeated saves don't
                    // overwrite each other unless they land in the same millisecond.
                    OutputStream out = new FileOutputStream(new File(dir, System.currentTimeMillis() + ".jpg"));
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                    }
                    in.close();
                    out.close();
                    saved = true;
                } catch (Exception e) {
                    saved = false;
                }
                final String message = saved ? "保存成功" : "保存失败";
                // The toast is posted to the main looper because this code runs on a pool thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show(appContext, message);
                    }
                });
            }
        });
    }

    public static void saveImage(String url) {
        downloadImage(url);
    }

    /**
     * Shows the picture full screen; a tap closes it. Upright pictures are aligned to the top.
     */
    public static void openPreview(Context context, String picPath, int position, boolean upright) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(context);
        // FIT_START scales to fit and pins the image to the top-left, so a tall picture starts at
        // its top; FIT_CENTER centres it instead.
        image.setScaleType(upright ? ImageView.ScaleType.FIT_START : ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(image);
        Glide.with(context).load(picPath).into(image);
        dialog.show();
    }
}
