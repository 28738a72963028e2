package app.listeners;

import com.quarato.norvaren.fragment.VerbalTrickRankingFourList;

import app.network.ResponseCallback;
import ec.y_2;
import ec.z_2;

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
        // Reads "data" from the response. "words" becomes the pay status and "switch" becomes the
        // VIP status.
        y_2 rightJsonObject = new z_2().a(result).m().c("data");
        VerbalTrickRankingFourList.setPayStatus(list, rightJsonObject.a("words").r());
        VerbalTrickRankingFourList.setVipStatus(list, rightJsonObject.a("switch").r());
        // Rights are fetched only when pay status is "0" and VIP status is "1".
        if (VerbalTrickRankingFourList.getPayStatus(list).equals("0")) {
            if (VerbalTrickRankingFourList.getVipStatus(list).equals("1")) {
                VerbalTrickRankingFourList.triggerRightsFetch(list);
            }
        }
    }
}
