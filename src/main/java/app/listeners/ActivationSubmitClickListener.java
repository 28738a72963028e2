/*
 * Handles the activation button. It reads the text from the fragment's code input and trims it,
 * then either starts activation with that code or toasts a prompt asking for one.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import com.quarato.norvaren.fragment.ActivationCodeFourFragment;

import toast.ToastUtils;

public class ActivationSubmitClickListener implements View.OnClickListener {

    public final ActivationCodeFourFragment fragment;

    public ActivationSubmitClickListener(ActivationCodeFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Trimming comes first, so input of only spaces, such as "   ", becomes empty and is
        // rejected like a blank field.
        String activationCode = ActivationCodeFourFragment.codeInputOf(this.fragment).getText().toString().trim();
        if (!TextUtils.isEmpty(activationCode)) {
            // 点击激活按钮
            ActivationCodeFourFragment.activate(this.fragment, activationCode);
        } else {
            ToastUtils.show(ActivationCodeFourFragment.inputHintContextOf(this.fragment), "请输入激活码！");
        }
    }
}
