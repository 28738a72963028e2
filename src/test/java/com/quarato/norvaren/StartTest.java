/*
 * Checks that the activity field inherited from AppTestBase opens with a MainFragment in
 * R.id.container, then records the first screen. It draws the whole window into an ARGB_8888
 * bitmap and saves it as PNG, then gathers the visible texts with collect and writes them one per
 * line. Native graphics mode is what makes the draw produce real pixels.
 */
package com.quarato.norvaren;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarato.norvaren.fragment.MainFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start command (README): the app opens on MainFragment against the stand-in server and leaves
 * target/first-screen.png and target/first-screen.txt (its visible texts).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTestBase {

    @Test
    public void opensOnMainScreen() throws Exception {
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MainFragment);
        View decor = activity.getWindow().getDecorView();
        // The decor view must already be laid out; a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // This path is resolved against the working directory; if the target folder is missing,
        // this line throws.
        try (FileOutputStream out = new FileOutputStream("target/first-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collect(decor, texts);
        try (PrintWriter out = new PrintWriter("target/first-screen.txt", "UTF-8")) {
            for (String text : texts) {
                out.println(text);
            }
        }
        // the bottom bar of MainFragment
        assertTrue(texts.containsAll(Arrays.asList("首页", "话术", "发现", "我的")));
    }

    /**
     * Walks the tree depth first in child order and keeps duplicates. isShown also requires every
     * ancestor to be visible, so texts inside hidden containers are skipped.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        } else if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
    }
}
