/*
 * Reads the pay and VIP switches from the response's data object with Gson. "words" becomes the
 * pay status and "switch" the VIP status. Only the pair words "0" with switch "1" fetches rights.
 * The click listeners later read these stored values.
 */
package app.listeners;

import com.quarato.norvaren.fragment.VerbalTrickRankingFourList;

import http.ResponseCallback;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * 话术开关数据请求回调
 */
public class VerbalTrickRankingResponseHandler implements ResponseCallback {
    public final VerbalTrickRankingFourList list;

    public VerbalTrickRankingResponseHandler(VerbalTrickRankingFourList list) {
        this.list = list;
    }

    @Override
    public void onSuccess(String result) {
        // The body must be a JSON object with a "data" object; the result is not checked for null.
        JsonObject rightJsonObject = new JsonParser().parse(result).getAsJsonObject().getAsJsonObject("data");
        VerbalTrickRankingFourList.setPayStatus(list, rightJsonObject.get("words").getAsString());
        VerbalTrickRankingFourList.setVipStatus(list, rightJsonObject.get("switch").getAsString());
        // Example: words "0" with switch "1" triggers the fetch, while words "1" skips it whatever
        // the switch.
        if (VerbalTrickRankingFourList.getPayStatus(list).equals("0")) {
            if (VerbalTrickRankingFourList.getVipStatus(list).equals("1")) {
                VerbalTrickRankingFourList.triggerRightsFetch(list);
            }
        }
    }
}
