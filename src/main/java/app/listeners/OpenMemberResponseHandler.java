/*
 * On a code-200 order response, passes the order data to WeChat Pay through PaymentOrderTask when
 * the fragment's pay type is 1, or to the fragment's Alipay path when it is 2.
 */
package app.listeners;

import http.ResponseCallback;
import json.JsonParser;
import task.PaymentOrderTask;
import util.AppUtils;
import toast.ToastUtils;

import com.quarato.norvaren.fragment.OpenMemberFragment;
import com.quarato.norvaren.model.DataStringBean;

/**
 * Response callback handler for {@link OpenMemberFragment} member open operation.
 */
public class OpenMemberResponseHandler implements ResponseCallback {

    public final OpenMemberFragment fragment;

    public OpenMemberResponseHandler(OpenMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String s) {
        DataStringBean dataStringBean = new JsonParser<DataStringBean>().parse(s, DataStringBean.class);
        // A null parse returns silently; a non-200 code goes to AppUtils.handleErrorCode and then
        // toasts the server message before returning.
        if (dataStringBean == null || dataStringBean.code != 200) {
            if (dataStringBean != null) {
                AppUtils.handleErrorCode(fragment, dataStringBean.code);
                ToastUtils.show(OpenMemberFragment.getContextForOrderError(fragment), dataStringBean.message);
            }
            return;
        }

        // Pay types other than 1 and 2 start no payment at all.
        if (OpenMemberFragment.getPayType(fragment) == 1) {
            // WeChat Pay
            new PaymentOrderTask(OpenMemberFragment.getActivityForWxPay(fragment), dataStringBean.data, new OpenMemberPayCallback(this)).pay();
        } else if (OpenMemberFragment.getPayType(fragment) == 2) {
            // Alipay
            OpenMemberFragment.startAlipay(fragment, dataStringBean.data);
        }
    }


}
