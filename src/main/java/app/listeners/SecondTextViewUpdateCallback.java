/*
 * Receives text through the TextCallback interface and writes it into the TextView given at
 * construction, which also stores a reference to a parent IndexItemClickListener.
 */
package app.listeners;

import android.widget.TextView;

import dialog.TextCallbackHolder;

/**
 * Writes delivered text into the bound TextView.
 */
public class SecondTextViewUpdateCallback implements TextCallbackHolder.TextCallback {
    public final IndexItemClickListener parent;
    public final TextView textView;

    public SecondTextViewUpdateCallback(IndexItemClickListener parent, TextView textView) {
        this.parent = parent;
        this.textView = textView;
    }

    @Override
    public void onResult(String text) {
        // The text is set exactly as received.
        textView.setText(text);
    }
}
