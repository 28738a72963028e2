/*
 * Takes one item's id, price, title and type as arguments and shows the title and price. On submit
 * it posts an order and hands the returned order data to PaymentOrderTask. A non-200 reply goes to
 * AppUtils.handleErrorCode and shows the server message as a toast. A payment failure shows the
 * task's message, and success sets result 200 and pops the screen.
 */
package com.quarato.norvaren.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.quarato.norvaren.R;
import com.quarato.norvaren.base.RainBowDelagate;
import com.quarato.norvaren.model.DataStringBean;

import config.Constants;
import http.HttpClient;
import json.JsonParser;
import task.PaymentOrderTask;
import toast.ToastUtils;
import util.AppUtils;
import util.SpHelper;

/**
 * Pays for one item (id, price, title; type 3): creates the order and hands it to the payment
 * SDK. Once paid, the opener hears result 200 and this screen closes.
 */
public class PayFourFragment extends RainBowDelagate {

    public static PayFourFragment newInstance(String id, String price, String title, int type) {
        PayFourFragment fragment = new PayFourFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        // The price is kept as a string and sent to the server exactly as given.
        args.putString("price", price);
        args.putString("title", title);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_pay;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        initTitleBar(rootView, "支付");
        Bundle args = getArguments();
        ((TextView) rootView.findViewById(R.id.pay_title)).setText(args.getString("title"));
        ((TextView) rootView.findViewById(R.id.pay_price)).setText("¥" + args.getString("price"));
        // The arguments Bundle is captured by the click lambda, so the values are read at click
        // time.
        rootView.findViewById(R.id.pay_submit).setOnClickListener(v -> HttpClient.builder().url("api/member/order")
                .params("token", SpHelper.get(_mActivity, Constants.TOKEN, ""))
                .params("memberId", args.getString("id"))
                .params("price", args.getString("price"))
                .params("type", args.getInt("type"))
                .success(body -> {
                    DataStringBean bean = new JsonParser<DataStringBean>().parse(body, DataStringBean.class);
                    if (bean.code != 200) {
                        // Error code handling runs before the toast, and the function returns
                        // without starting any payment.
                        AppUtils.handleErrorCode(this, bean.code);
                        ToastUtils.show(_mActivity, bean.message);
                        return;
                    }
                    // bean.data is handed to PaymentOrderTask as is.
                    new PaymentOrderTask(_mActivity, bean.data, new PaymentOrderTask.PaymentOrderListener() {
                        @Override
                        public void onFailed(String s) {
                            ToastUtils.show(_mActivity, s);
                        }

                        @Override
                        public void onSuccess() {
                            // The result is set before pop, so the opener receives 200 when this
                            // screen closes.
                            setFragmentResult(200, null);
                            pop();
                        }
                    }).pay();
                })
                .build().post());
    }
}
