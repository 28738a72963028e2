/*
 * Builds a dialog whose content is the dialog_qr_code layout, set in the constructor so the view
 * exists before show().
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;

import com.quarato.norvaren.R;

/**
 * Shows the QR code of a web page (R.id.qr_image); a tap on it closes the dialog.
 */
public class QrCodeDialog extends Dialog {

    public QrCodeDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_qr_code);
    }
}
