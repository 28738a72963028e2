/*
 * Fills one row of the FM home list with the FM items fetched for a category type. The position
 * and typeId fixed at construction name the row. The row is updated only if it still holds that
 * type id, so a reply for a row that now shows another type is dropped. The row is redrawn after
 * either branch.
 */
package app.listeners;

import com.quarato.norvaren.fragment.FMHomeFragment;
import com.quarato.norvaren.model.FMListBean;

import http.ResponseCallback;
import json.JsonParser;

public class FMListCallback implements ResponseCallback {
    public final FMHomeFragment fragment;
    public final int position;
    public final String typeId;

    public FMListCallback(FMHomeFragment fragment, int position, String typeId) {
        this.fragment = fragment;
        this.position = position;
        this.typeId = typeId;
    }

    @Override
    public void onSuccess(String response) {
        FMListBean fmListBean = new JsonParser<FMListBean>().parse(response, FMListBean.class);
        if (fmListBean != null && fmListBean.data != null && fmListBean.data.size() > 0) {
            if (FMHomeFragment.items(fragment).get(position).fmTypesBean.id.equals(typeId)) {
                FMHomeFragment.items(fragment).get(position).fmTypesBean.fms = fmListBean.data;
            }
        } else {
            // An unparsable reply or a missing or empty list sets empty state 1 instead.
            FMHomeFragment.setEmptyState(fragment, 1);
        }
        FMHomeFragment.adapter(fragment).notifyItemChanged(position);
    }
}
