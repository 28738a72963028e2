/*
 * Receives a string result through TextCallbackHolder.TextCallback and shows it in the TextView it
 * was built with, replacing that view's text.
 */
package app.listeners;

import android.widget.TextView;

import dialog.TextCallbackHolder;

public class TextViewUpdateCallback implements TextCallbackHolder.TextCallback {

    public final IndexItemClickListener parent;

    public final TextView textView;

    public TextViewUpdateCallback(IndexItemClickListener parent, TextView textView) {
        this.parent = parent;
        this.textView = textView;
    }

    @Override
    public void onResult(String result) {
        this.textView.setText(result);
    }
}
