package app.listeners;

import android.widget.TextView;

import dialog.TextCallbackHolder;

/**
 * Writes each result into the one TextView given at construction, replacing its text.
 */
public class TextViewUpdateCallback implements TextCallbackHolder.TextCallback {

    public final IndexItemClickListener presenter;

    public final TextView textView;

    public TextViewUpdateCallback(IndexItemClickListener presenter, TextView textView) {
        this.presenter = presenter;
        this.textView = textView;
    }

    @Override
    public void onResult(String result) {
        this.textView.setText(result);
    }
}
