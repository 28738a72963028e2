/*
 * Wraps an AlertDialog that the constructor builds and shows. The left button calls onCancel; the
 * right button calls onConfirm with the typed text, or with an empty string when there is no input
 * box. The button setters reach the buttons through getButton, and those exist only once the
 * dialog has been shown, which the constructor has already done.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.EditText;

/**
 * A message with a left (cancel) and a right (confirm) button, and an input box when a hint is
 * given. It shows itself when built.
 */
public class ConfirmDialog {

    public interface ConfirmDialogListener {
        void onConfirm(String text);

        void onCancel();
    }

    public final Context context;
    public final AlertDialog dialog;
    public final EditText input;

    public ConfirmDialog(Context context, String message, final ConfirmDialogListener listener, String inputHint) {
        this.context = context;
        // An empty or null hint means no input box: input stays null and setView gets null,
        // leaving a dialog with only the message.
        input = TextUtils.isEmpty(inputHint) ? null : new EditText(context);
        if (input != null) {
            input.setHint(inputHint);
        }
        dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setView(input)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onCancel();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // With no input box the confirm text is an empty string rather than null,
                        // so listeners can use it without a check.
                        listener.onConfirm(input == null ? "" : input.getText().toString());
                    }
                })
                .create();
        dialog.show();
    }

    public void setMessage(String message) {
        dialog.setMessage(message);
    }

    public void setLeftButtonText(String text) {
        // The buttons come from the shown dialog, and both of them close it after their listener
        // runs.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setText(text);
    }

    public void setRightButtonText(String text) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setText(text);
    }

    public void setLeftTextColor(int colorRes) {
        // colorRes is a color resource id, resolved against the context kept from the constructor.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, colorRes));
    }

    public void setRightTextColor(int colorRes) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, colorRes));
    }

    public void setLeftButtonVisibility(int visibility) {
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setVisibility(visibility);
    }

    public void show() {
        dialog.show();
    }

    /**
     * Does the same as show; the input box keeps its text between showings.
     */
    public void showAgain() {
        dialog.show();
    }
}
