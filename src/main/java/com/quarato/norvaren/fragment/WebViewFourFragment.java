/*
 * Hosts a web page with JavaScript enabled, a bridge the page can call to submit a question, an
 * image pop-up on long press, and a menu with QR code and back entries. onViewCreated reads the
 * url and title from the arguments set by newInstance, configures the WebView and hands loading to
 * WebLoader. On the confession page a file input opens the system picker, and onActivityResult
 * uploads the picked picture. qrBitmap, imageBitmap and dialogImage hold the state of the last
 * dialogs and are read through the static getters. ImageCacheManager keys page QR codes by page
 * url and dialog pictures by picture url.
 */
package com.quarato.norvaren.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quarato.norvaren.R;
import com.quarato.norvaren.base.RainBowDelagate;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import app.dialog.QrCodeDialog;
import app.listeners.QrCodeRunnable;
import app.listeners.QrDialogClickListener;
import app.listeners.QuestionResponseHandler;
import app.listeners.WebViewDetailResponseHandler;
import app.listeners.WebViewFourCallback;
import app.listeners.WebViewFourDismissClickListener;
import app.listeners.WebViewFourSaveClickListener;
import app.listeners.WebViewMenuClickListener;
import cache.ImageCacheManager;
import config.Constants;
import http.HttpClient;
import util.SpHelper;
import web.WebLoader;

/**
 * A web page of the app's server under its title, with a menu (QR code of the page, back), a
 * picture dialog on long press, and on the confession page a head-picture upload.
 */
public class WebViewFourFragment extends RainBowDelagate {

    /**
     * Request code that ties the picker started in onShowFileChooser to onActivityResult.
     */
    private static final int PICK_HEAD = 1;

    public String url;
    /**
     * Defaults to false, so a file input is refused unless setConfessionPage(true) is called
     * before the page asks for a file.
     */
    public boolean confessionPage;
    public WebView webView;
    public Bitmap qrBitmap;
    public Bitmap imageBitmap;
    public String dialogImage;
    /**
     * The WebView's pending file-chooser callback, held only between the picker starting and its
     * result.
     */
    public ValueCallback<Uri[]> fileCallback;

    public static WebViewFourFragment newInstance(String id, String url, String title, int type) {
        WebViewFourFragment fragment = new WebViewFourFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("url", url);
        args.putString("title", title);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public void setConfessionPage(boolean confessionPage) {
        this.confessionPage = confessionPage;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_web_view;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        url = getArguments().getString("url");
        initTitleBar(rootView, getArguments().getString("title"));
        webView = rootView.findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // Returning false leaves the file input to the WebView's default handling, and the
                // callback is not kept.
                if (!confessionPage) {
                    return false;
                }
                fileCallback = callback;
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_HEAD);
                return true;
            }
        });
        // Only methods marked @JavascriptInterface can be reached. The page calls this one as
        // android.submitQuestion(content), and the WebView runs it on a background thread rather
        // than the main thread.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void submitQuestion(String content) {
                HttpClient.builder().url("api/question/submit")
                        .params("content", content)
                        .params("token", SpHelper.get(_mActivity, Constants.TOKEN, ""))
                        .success(new QuestionResponseHandler(WebViewFourFragment.this))
                        .empty(new WebViewFourCallback(WebViewFourFragment.this))
                        .build().post();
            }
        }, "android");
        webView.setOnLongClickListener(v -> {
            WebView.HitTestResult result = webView.getHitTestResult();
            // Only image hits are handled, and for those getExtra() holds the image url. Returning
            // false elsewhere keeps the WebView's own long-press behaviour, such as text
            // selection.
            if (result == null || result.getType() != WebView.HitTestResult.IMAGE_TYPE) {
                return false;
            }
            showImageDialog(result.getExtra());
            return true;
        });
        View more = rootView.findViewById(R.id.web_more);
        more.setOnClickListener(v -> {
            PopupMenu menu = new PopupMenu(_mActivity, more);
            menu.inflate(R.menu.web_view_menu);
            menu.setOnMenuItemClickListener(new WebViewMenuClickListener(this));
            menu.show();
        });
        WebLoader.getInstance().load(this, url);
    }

    /** The picked head picture goes to the server, whose answer reloads the confession page with it. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes and any result that arrives when no chooser is pending.
        if (requestCode != PICK_HEAD || fileCallback == null) {
            return;
        }
        // The WebView always receives null, a cancelled choice, and the callback is cleared before
        // any check on the result. This also frees the page's input when the user backs out; the
        // picture goes to the server instead of into the input.
        fileCallback.onReceiveValue(null);
        fileCallback = null;
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try (InputStream in = _mActivity.getContentResolver().openInputStream(data.getData())) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads until read returns 0 or -1; a 20,000-byte picture arrives as chunks of 8192,
            // 8192 and 3616 bytes.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // NO_WRAP keeps the Base64 text on one line, so the parameter carries no line breaks.
            HttpClient.builder().url("api/confession/upload")
                    .params("image", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP))
                    .success(new WebViewDetailResponseHandler(this))
                    .build().post();
        } catch (Exception e) {
            // Any exception while opening, reading or sending reloads the page instead.
            webView.reload();
        }
    }

    public WebView getWebView() {
        return webView;
    }

    /** A picture of the page, shown large with save (members only) and close buttons. */
    public void showImageDialog(String imageUrl) {
        // dialogImage and imageBitmap are reset for each dialog. Until Glide delivers, imageBitmap
        // stays null, so the save button can be pressed before a bitmap exists.
        dialogImage = imageUrl;
        imageBitmap = null;
        Dialog dialog = new Dialog(_mActivity);
        dialog.setContentView(R.layout.dialog_web_image);
        ImageView imageView = dialog.findViewById(R.id.web_dialog_image);
        Glide.with(this).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                imageBitmap = resource;
                // Cached under the picture url, in the same cache that holds QR codes under page
                // urls.
                ImageCacheManager.getInstance().put(imageUrl, resource);
                imageView.setImageBitmap(resource);
            }
        });
        dialog.findViewById(R.id.web_dialog_save).setOnClickListener(new WebViewFourSaveClickListener(this));
        dialog.findViewById(R.id.web_dialog_close).setOnClickListener(new WebViewFourDismissClickListener(this, dialog));
        dialog.show();
    }

    /** Side menu: the QR code of this page. */
    public static void handleSideMenu(WebViewFourFragment fragment) {
        QrCodeDialog dialog = new QrCodeDialog(fragment._mActivity);
        ImageView imageView = dialog.findViewById(R.id.qr_image);
        imageView.setOnClickListener(new QrDialogClickListener(fragment, dialog));
        // A QR code cached for this page url is reused. Otherwise QrCodeRunnable is queued on the
        // image view and runs on the main thread after the current work; setQrBitmap is the method
        // that stores a code under this url.
        fragment.qrBitmap = ImageCacheManager.getInstance().get(fragment.url);
        if (fragment.qrBitmap == null) {
            imageView.post(new QrCodeRunnable(fragment, imageView));
        } else {
            imageView.setImageBitmap(fragment.qrBitmap);
        }
        dialog.show();
    }

    /** Back menu: the previous web page, or the previous screen. */
    public static void handleBackMenu(WebViewFourFragment fragment) {
        // Walks back through the WebView history first and leaves the fragment only when there is
        // no history.
        if (fragment.webView.canGoBack()) {
            fragment.webView.goBack();
        } else {
            fragment.pop();
        }
    }

    public static WebViewFourFragment getWebHolder(WebViewFourFragment fragment) {
        // Returns its argument unchanged.
        return fragment;
    }

    public static void setUrl(WebViewFourFragment fragment, String url) {
        fragment.url = url;
    }

    public static String getUrl(WebViewFourFragment fragment) {
        return fragment.url;
    }

    public static void setQrBitmap(WebViewFourFragment fragment, Bitmap bitmap) {
        fragment.qrBitmap = bitmap;
        // Stored under the current url, so a later setUrl changes which key handleSideMenu looks
        // up.
        ImageCacheManager.getInstance().put(fragment.url, bitmap);
    }

    public static Bitmap getQrBitmap(WebViewFourFragment fragment) {
        return fragment.qrBitmap;
    }

    /** The app icon, drawn in the middle of the QR code. */
    public static Bitmap getLogoBitmap(WebViewFourFragment fragment) {
        Drawable icon = fragment._mActivity.getApplicationInfo().loadIcon(fragment._mActivity.getPackageManager());
        // Only a BitmapDrawable icon yields a bitmap; other drawable types, such as adaptive
        // icons, give null.
        return icon instanceof BitmapDrawable ? ((BitmapDrawable) icon).getBitmap() : null;
    }

    public static String getDialogImage(WebViewFourFragment fragment) {
        return fragment.dialogImage;
    }

    public static Bitmap getImageBitmap(WebViewFourFragment fragment) {
        return fragment.imageBitmap;
    }

    /**
     * These four context getters all return the same host activity.
     */
    public static Context getAttachedActivity(WebViewFourFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getVipCheckContext(WebViewFourFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getSavedToastContext(WebViewFourFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getVipToastContext(WebViewFourFragment fragment) {
        return fragment._mActivity;
    }
}
