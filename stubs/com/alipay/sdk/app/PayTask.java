// Stand-in for the Alipay SDK's PayTask (payment is not rebuilt): every order stays unpaid unless a test sets paidForTest.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /** Only a test's own call may set this; then pay() answers paid. */
    public static boolean paidForTest;

    public PayTask(Activity activity) {
    }

    /** Answers as the SDK does: "resultStatus={code};memo={..};result={..}", 6001 = cancelled by the user, 9000 = paid. */
    public String pay(String orderInfo, boolean showLoading) {
        // This returns at once; the SDK's pay blocks until the payment screen closes.
        if (paidForTest) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "}";
        }
        return "resultStatus={6001};memo={用户取消支付};result={}";
    }
}
