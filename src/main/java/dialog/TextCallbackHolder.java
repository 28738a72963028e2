/*
 * Builds and shows an AlertDialog that lists the given strings at construction; tapping one passes
 * that string to the callback and closes the dialog.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

/**
 * A list to pick one text from; it shows itself when built and hands the picked text on.
 */
public class TextCallbackHolder {

    public interface TextCallback {
        void onResult(String text);
    }

    public TextCallbackHolder(Context context, final List<String> items, final TextCallback callback) {
        new AlertDialog.Builder(context)
                .setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index of the tapped row, and it matches items because the
                        // array was built from the same list.
                        callback.onResult(items.get(which));
                    }
                })
                .show();
    }
}
