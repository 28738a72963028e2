/*
 * A chat-phrase search page with a help link, a banner that can be closed, and two search tabs.
 * onViewCreated binds views, attaches VerbalTrickHelpClickListener, posts the stored token to the
 * switch endpoint, and shows or hides the banner from a stored preference. The left tab passes
 * through a rating check before searching. The right tab is gated by login, vipStatus and
 * sendEnabled, and falls back to a reusable member dialog. Static helpers at the end let the
 * handler classes reach the host activity and the list fetch.
 */
package com.quarato.norvaren.fragment;

import config.Constants;

import http.HttpClient;

import app.listeners.VerbalTrickHelpClickListener;
import app.listeners.VerbalTrickSwitchResponseHandler;
import app.listeners.VerbalTrickSearchListResponseHandler;
import app.listeners.VerbalTrickPermissionCallback;
import app.listeners.MarketRedirectCallback;

import util.SpHelper;

import dialog.ConfirmDialog;

import toast.ToastUtils;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarato.norvaren.R;
import com.quarato.norvaren.base.RainBowDelagate;
import com.quarato.norvaren.model.MemberListBean;

import me.yokeyword.fragmentation.SupportActivity;

public class VerbalTrickSearchFourFragment extends RainBowDelagate implements View.OnClickListener {
    /**
     * Static and shared by all instances; only the right-tab path checks it, and when it is false
     * a tap with text does nothing.
     */
    public static boolean sendEnabled = true;

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_verbal_tricks_search_origin;
    }


    public TextView helpView;
    public EditText searchInput;
    public TextView leftTab;
    public TextView rightTab;
    public LinearLayout bannerLayout;
    public MemberListBean member;
    /**
     * Both start as "0"; the right tab gates on vipStatus, and showMemberDialog hides its cancel
     * button only when both are still "0".
     */
    public String payStatus = "0";
    public String vipStatus = "0";
    public ConfirmDialog dialog = null;
    public Boolean leftSelected = true;
    /**
     * Read once in onViewCreated; besides banner visibility it decides whether back presses are
     * swallowed.
     */
    public boolean showBanner;

    public static VerbalTrickSearchFourFragment newInstance() {
        Bundle args = new Bundle();
        VerbalTrickSearchFourFragment fragment = new VerbalTrickSearchFourFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View contentView) {
        initTitleBar(contentView,"话术搜索");
        helpView = contentView.findViewById(R.id.more);
        searchInput = contentView.findViewById(R.id.search_input);
        leftTab = contentView.findViewById(R.id.left_img);
        rightTab = contentView.findViewById(R.id.right_img);
        bannerLayout = contentView.findViewById(R.id.search_img);

        leftTab.setOnClickListener(this);
        rightTab.setOnClickListener(this);
        bannerLayout.setOnClickListener(this);
        // 帮助
        helpView.setOnClickListener(new VerbalTrickHelpClickListener(this));
        // Called before the banner preference is read; VerbalTrickSwitchResponseHandler handles
        // the reply.
        fetchSwitchStatus();
        // Defaults to true, so the banner shows until the preference is stored as false;
        // onBackPressedSupport returns this value.
        showBanner = (boolean)SpHelper.get(getActivity(), Constants.SHOW_BANNER,true);
        if(showBanner){
            bannerLayout.setVisibility(View.VISIBLE);
        }else {
            bannerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {

        super.onFragmentResult(requestCode, resultCode, data);
        // Only request 400 with result 200 re-fetches the switch status; other results are
        // ignored.
        if(requestCode == 400 && resultCode == 200){
            fetchSwitchStatus();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closing the banner tells MainFragment, if one is in the stack, then hides the banner
            // and pops this page. It does not write SHOW_BANNER itself.
            case R.id.search_img:
                MainFragment mainFragment = _mActivity.findFragment(MainFragment.class);
                if(mainFragment != null)mainFragment.onSearchBannerClosed();
                bannerLayout.setVisibility(View.GONE);
                pop();
                break;
            case R.id.left_img:
                leftSelected = true;
                leftTab.setBackgroundResource(R.drawable.ic_got_it);
                rightTab.setBackgroundResource(R.color.line_gray);
                // Rated or not, the search still requires a stored token and non-blank input in
                // searchChat.
                checkRatingThenSearch();
                break;
            case R.id.right_img:
                leftSelected = false;
                leftTab.setBackgroundResource(R.color.line_gray);
                rightTab.setBackgroundResource(R.drawable.ic_got_it);
                {
                    // Checks run in order: non-empty token, vipStatus other than "0", non-blank
                    // trimmed input, then sendEnabled. Each failure leads to the login page, the
                    // member dialog, a toast, or nothing.
                    if (!TextUtils.isEmpty((String) SpHelper.get(_mActivity, Constants.TOKEN, ""))) {
                        if (!vipStatus.equals("0")) {
                            if (!TextUtils.isEmpty(searchInput.getText().toString().trim())) {
                                if (sendEnabled) {
                                    _mActivity.start(VerbalTrickListFragment.newInstance(searchInput.getText().toString(), null, ""));
                                    searchInput.setText("");
                                }
                            } else {
                                ToastUtils.show(_mActivity, "请输入妹子说的话搜索聊天话术");
                            }
                        } else {
                            // The member dialog is built once and then reused with showAgain on
                            // later taps.
                            if(dialog != null){
                                dialog.showAgain();
                            }else {
                                showMemberDialog();
                            }
                        }
                    } else {
                        _mActivity.start(LoginFragment.newInstance());
                        ToastUtils.show(_mActivity, "暂未登录,请登录后查询！");
                    }
                }
                break;
        }
    }

    private void checkRatingThenSearch() {
        // A missing RATED preference counts as rated, so searching goes straight to searchChat.
        boolean rated = (boolean)SpHelper.get(getActivity(),Constants.RATED,true);
        if(!rated){
            // 需要五星好评
            try {
                // If building the rating dialog throws, the catch block runs the search anyway.
                ConfirmDialog ratingDialog = new ConfirmDialog(getActivity(),"五星好评后，开启此功能！",new MarketRedirectCallback(this),"");
                ratingDialog.setLeftButtonText("去评价");
                ratingDialog.setRightButtonText("取消");
                ratingDialog.setLeftTextColor(2131034252);
                ratingDialog.setRightTextColor(2131034252);
            }catch (Exception e){
                searchChat();
            }
        }else {
            // 不需要五星好评
            searchChat();
        }
    }

    /**
     * Passes the untrimmed input text on, and clears the box only after starting
     * VerbalTrickListFragment.
     */
    private void searchChat() {
        if (!TextUtils.isEmpty((String) SpHelper.get(_mActivity, Constants.TOKEN, ""))) {
            if (!TextUtils.isEmpty(searchInput.getText().toString().trim())) {
                _mActivity.start(VerbalTrickListFragment.newInstance(searchInput.getText().toString(), null, ""));
                searchInput.setText("");
            } else {
                ToastUtils.show(_mActivity, "请输入妹子说的话搜索聊天话术");
            }
        } else {
            _mActivity.start(LoginFragment.newInstance());
            ToastUtils.show(_mActivity, "暂未登录,请登录后查询！");
        }
    }

    private void fetchSwitchStatus(){
        String token = (String)SpHelper.get(_mActivity,Constants.TOKEN,"");
        HttpClient.builder().url("rights/words/switch")
                .params("token",token)
                .success(new VerbalTrickSwitchResponseHandler(this))
                .build().post();
    }

    /**
     * No token is sent here, unlike the switch request; it is reachable only through
     * triggerRightsFetch.
     */
    private void fetchRightsList(){
        HttpClient.builder().url("rights/words/list")
                .success(new VerbalTrickSearchListResponseHandler(this))
                .build().execute();
    }

    private void showMemberDialog(){
        // Unlike the ranking screen, this dialog routes its buttons through
        // VerbalTrickPermissionCallback.
        dialog = new ConfirmDialog(_mActivity,"仅限会员观看"
                ,new VerbalTrickPermissionCallback(this),"");
        dialog.setLeftTextColor(2131034252);
        dialog.setRightTextColor(2131034252);
        dialog.setLeftButtonText("取消");
        dialog.setRightButtonText("开通会员");
        if(payStatus.equals("0") && vipStatus.equals("0")){
            dialog.setLeftButtonVisibility(View.GONE);
        }
        dialog.show();
    }

    @Override
    public boolean onBackPressedSupport(){
        if(showBanner){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Static helpers take the fragment explicitly so outside handler classes can reach its host
     * activity and start the rights list fetch.
     */
    public static SupportActivity getHostActivity(VerbalTrickSearchFourFragment fragment) {
        return fragment._mActivity;
    }

    public static void triggerRightsFetch(VerbalTrickSearchFourFragment fragment) {
        fragment.fetchRightsList();
    }
}
