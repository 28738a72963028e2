/*
 * Parses a picture-list reply for the life exhibition grid: on code 200 each element of data
 * becomes a SurfaceContentBean appended to the fragment's picture list, then the adapter is
 * refreshed; any other code shows the server's message as a toast.
 */
package app.listeners;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quarato.norvaren.fragment.LifeExhibitionContentFragment;
import com.quarato.norvaren.model.SurfaceContentBean;

import http.ResponseCallback;
import json.JsonParser;
import toast.ToastUtils;

/**
 * Fills the life exhibition grid with the pictures of its category.
 */
public class LifeExhibitionContentCallback implements ResponseCallback {
    public final LifeExhibitionContentFragment fragment;

    public LifeExhibitionContentCallback(LifeExhibitionContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        // Two JsonParser classes are in play: Gson's parses the envelope here, and the project's
        // own parses each element below.
        JsonObject body = new com.google.gson.JsonParser().parse(response).getAsJsonObject();
        if (body.get("code").getAsInt() == 200) {
            for (JsonElement picture : body.getAsJsonArray("data")) {
                // Each picture is appended to whatever the list already holds; this callback never
                // clears it.
                LifeExhibitionContentFragment.getPictures(fragment)
                        .add(new JsonParser<SurfaceContentBean>().parse(picture.toString(), SurfaceContentBean.class));
            }
            // A single notifyDataSetChanged after the loop redraws the grid once for all added
            // pictures.
            LifeExhibitionContentFragment.getAdapter(fragment).notifyDataSetChanged();
        } else {
            ToastUtils.show(fragment.getActivity(), body.get("message").getAsString());
        }
    }
}
