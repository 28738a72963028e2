package app.listeners;

import com.quarato.norvaren.fragment.WallpaperContentFragment;
import com.quarato.norvaren.model.ExhibitionBean;

import config.Constants;
import json.JsonParser;
import toast.ToastUtils;
import http.ResponseCallback;

public class WallpaperResponseCallback implements ResponseCallback {

    public final WallpaperContentFragment fragment;

    public WallpaperResponseCallback(WallpaperContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        ExhibitionBean bean = new JsonParser<ExhibitionBean>().parse(response, ExhibitionBean.class);
        if (bean != null && bean.code == 200) {
            WallpaperContentFragment.getDataList(fragment).addAll(bean.data);
            // The page is read from the fragment when the reply arrives, not when the request was
            // made. Only page 1 stops the refresh spinner, on success and on failure.
            if (WallpaperContentFragment.pageOf(fragment) == 1) {
                WallpaperContentFragment.getAdapter(fragment).setNewData(WallpaperContentFragment.getDataList(fragment));
                WallpaperContentFragment.refreshLayoutOf(fragment).setRefreshing(false);
            } else {
                WallpaperContentFragment.getAdapter(fragment).notifyDataSetChanged();
            }
            // A page shorter than PAGE_SIZE ends load-more. A full later page marks the load done
            // so another can be requested.
            if (bean.data.size() < Constants.PAGE_SIZE) {
                WallpaperContentFragment.getAdapter(fragment).loadMoreEnd();
            } else {
                if (WallpaperContentFragment.pageOf(fragment) > 1) {
                    WallpaperContentFragment.getAdapter(fragment).loadMoreComplete();
                }
            }
        } else {
            if (bean != null) {
                ToastUtils.show(WallpaperContentFragment.getHostActivity(fragment), bean.message);
            }
            WallpaperContentFragment.getAdapter(fragment).loadMoreFail();
            if (WallpaperContentFragment.pageOf(fragment) == 1) {
                WallpaperContentFragment.refreshLayoutOf(fragment).setRefreshing(false);
            } else {
                // A failed load-more steps the page back, so the retry asks for the same page.
                WallpaperContentFragment.setPage(fragment, WallpaperContentFragment.pageOf(fragment) - 1);
            }
        }
    }
}
