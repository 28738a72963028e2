/*
 * Lets the user pick a membership plan and pay for it. The plan list is loaded on view creation.
 * Picking a plan stores its id and price through the static setters. pay records the chosen pay
 * type and posts an order. The response handler, the pay handler and the background pay task get
 * this fragment and reach the shared memberId, price, payType, views and host activity through the
 * static getters. queryPayResult checks the server profile and closes the screen with result 200
 * once the user is a member.
 */
package com.quarato.norvaren.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quarato.norvaren.R;
import com.quarato.norvaren.adapter.MemberTypeAdapter;
import com.quarato.norvaren.base.RainBowDelagate;
import com.quarato.norvaren.model.LoginBean;
import com.quarato.norvaren.model.MemberListBean;

import java.util.ArrayList;
import java.util.List;

import app.listeners.OpenMemberItemClickListener;
import app.listeners.OpenMemberLoadListener;
import app.listeners.OpenMemberPayHandler;
import app.listeners.OpenMemberPayTask;
import app.listeners.OpenMemberResponseHandler;
import config.Constants;
import http.HttpClient;
import json.JsonParser;
import util.SpHelper;

/**
 * "开通会员": the membership plans; picking one shows its price and description. Paying creates
 * an order on the server and hands it to WeChat pay (payType 1) or Alipay (payType 2).
 */
public class OpenMemberFragment extends RainBowDelagate {

    public List<MemberListBean> memberList = new ArrayList<>();
    public MemberTypeAdapter adapter;
    public TextView contentText;
    public TextView priceText;
    /**
     * Stays null until the item click listener calls setMemberId.
     */
    public String memberId;
    /**
     * Stays 0 until setPrice runs. It is an int, so the shown price has no fraction part.
     */
    public int price;
    /**
     * Set at the start of pay, before the order request, so the response handler can read it
     * through getPayType.
     */
    public int payType;
    /**
     * Created when the fragment is constructed and handed to others through getPayHandler.
     */
    public Handler payHandler = new OpenMemberPayHandler(this);

    public static OpenMemberFragment newInstance() {
        return new OpenMemberFragment();
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_open_member;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        initTitleBar(rootView, "开通会员");
        contentText = rootView.findViewById(R.id.member_content);
        priceText = rootView.findViewById(R.id.member_price);
        RecyclerView recyclerView = rootView.findViewById(R.id.member_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new MemberTypeAdapter(memberList);
        adapter.setOnItemClickListener(new OpenMemberItemClickListener(this));
        recyclerView.setAdapter(adapter);
        rootView.findViewById(R.id.member_wx_pay).setOnClickListener(v -> pay(1));
        rootView.findViewById(R.id.member_ali_pay).setOnClickListener(v -> pay(2));
        // The list is filled by OpenMemberLoadListener. Until then the adapter shows the empty
        // memberList.
        HttpClient.builder().url("rights/words/list")
                .success(new OpenMemberLoadListener(this))
                .build().execute();
    }

    private String token() {
        return (String) SpHelper.get(_mActivity, Constants.TOKEN, "");
    }

    /** Creates an order for the picked plan. */
    private void pay(int type) {
        // Stored first so the value can be read when the order reply arrives.
        payType = type;
        HttpClient.builder().url("api/member/order")
                .params("token", token())
                .params("memberId", memberId)
                .params("price", price)
                .params("payType", payType)
                .success(new OpenMemberResponseHandler(this))
                .build().post();
    }

    /** A pending payment: the server's profile tells whether it went through. */
    public void queryPayResult() {
        HttpClient.builder().url("api/user/info")
                .params("token", token())
                .success(body -> {
                    LoginBean bean = new JsonParser<LoginBean>().parse(body, LoginBean.class);
                    // The null check and the code check come before bean.data is read. A profile
                    // with vip other than 1, for example 0, leaves the screen open.
                    if (bean != null && bean.code == 200 && bean.data.vip == 1) {
                        updateState(this, 2);
                    }
                })
                .build().post();
    }

    /** State 2 is paid: the opener hears result 200 and this screen closes. */
    public static void updateState(OpenMemberFragment fragment, int state) {
        // Any other state is ignored. Only 2 sets result 200 and pops the screen.
        if (state == 2) {
            fragment.setFragmentResult(200, null);
            fragment.pop();
        }
    }

    public static void startAlipay(OpenMemberFragment fragment, String orderInfo) {
        // Runs the pay task on HttpClient's executor, not on the calling thread.
        HttpClient.EXECUTOR.execute(new OpenMemberPayTask(fragment, orderInfo));
    }

    public static MemberTypeAdapter getAdapter(OpenMemberFragment fragment) {
        return fragment.adapter;
    }

    public static void setMemberId(OpenMemberFragment fragment, String memberId) {
        fragment.memberId = memberId;
    }

    public static void setPrice(OpenMemberFragment fragment, int price) {
        fragment.price = price;
        // Also updates the label. For example, a price of 30 shows "¥30".
        fragment.priceText.setText("¥" + price);
    }

    public static TextView getContentText(OpenMemberFragment fragment) {
        return fragment.contentText;
    }

    public static List<MemberListBean> getMemberList(OpenMemberFragment fragment) {
        return fragment.memberList;
    }

    public static int getPayType(OpenMemberFragment fragment) {
        return fragment.payType;
    }

    public static Handler getPayHandler(OpenMemberFragment fragment) {
        return fragment.payHandler;
    }

    public static Activity getActivityForWxPay(OpenMemberFragment fragment) {
        return fragment._mActivity;
    }

    public static Activity getActivityForAlipay(OpenMemberFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getContextForOrderError(OpenMemberFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getContextForPayError(OpenMemberFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getContextForPayFailure(OpenMemberFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getContextForPaySuccess(OpenMemberFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getContextForMessage(OpenMemberFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getContextForAlipaySuccess(OpenMemberFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getContextForAlipayPending(OpenMemberFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getContextForAlipayFailure(OpenMemberFragment fragment) {
        return fragment._mActivity;
    }
}
