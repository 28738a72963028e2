// Stand-in for the app's own server (routes): the horoscope service, couple avatars, wallpapers, exhibitions and generated pictures.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in routes of the picture screens: the horoscope service (872-1, answered in its own
 * showapi format), couple avatars, wallpapers, exhibitions, life exhibitions, and the PNG pictures
 * that their answers point to.
 */
public class PicturesRoutes {

    public static void register(StandInServer s) {
        final JsonObject data = Store.data("pictures");
        final String pictureUrl = s.baseUrl() + "picture?name=";

        s.route("872-1", req -> horoscope(data.getAsJsonObject("horoscope"), req));
        s.route("couplesPic/type", req -> categories(data.getAsJsonArray("couples")));
        s.route("couplesPic/getByType", req -> {
            JsonObject type = byId(data.getAsJsonArray("couples"), req.param("type"));
            if (type == null) return Reply.fail(404, "没有这个分类");
            return pictures(pictureUrl + "couple-" + type.get("id").getAsString() + "-", type.get("count").getAsInt());
        });
        s.route("wallpaper/type", req -> categories(data.getAsJsonArray("wallpapers")));
        s.route("wallpaper/list", req -> {
            JsonObject type = byId(data.getAsJsonArray("wallpapers"), req.param("classifyId"));
            if (type == null) return Reply.fail(404, "没有这个分类");
            List<Map<String, String>> all = pictures(pictureUrl + "wallpaper-" + type.get("id").getAsString() + "-",
                    type.get("count").getAsInt());
            return Store.page(all, req.intParam("page", 1), req.intParam("pageSize", 10));
        });
        s.route("exhibition/list", req -> {
            JsonElement count = data.getAsJsonObject("exhibitions").get(req.param("type"));
            if (count == null) return Reply.fail(404, "没有这个展览");
            List<Map<String, String>> all = pictures(pictureUrl + "exhibition-" + req.param("type") + "-", count.getAsInt());
            return Store.page(all, req.intParam("page", 1), req.intParam("pageSize", 10));
        });
        s.route("lifeExhibition/type", req -> categories(data.getAsJsonArray("lifeExhibitions")));
        s.route("lifeExhibition/list", req -> {
            JsonObject type = byId(data.getAsJsonArray("lifeExhibitions"), req.param("classifyId"));
            if (type == null) return Reply.fail(404, "没有这个分类");
            List<Map<String, String>> list = new ArrayList<>();
            for (JsonElement name : type.getAsJsonArray("pictures")) {
                Map<String, String> item = new LinkedHashMap<>();
                item.put("typeName", name.getAsString());
                item.put("imgUrl", pictureUrl + "life-" + type.get("id").getAsString() + "-" + (list.size() + 1));
                list.add(item);
            }
            return list;
        });
        s.route("picture", req -> Reply.bytes("image/png", png(String.valueOf(req.param("name")))));
    }

    /** The {id, title} of each category. */
    private static List<Map<String, String>> categories(JsonArray all) {
        List<Map<String, String>> list = new ArrayList<>();
        for (JsonElement e : all) {
            Map<String, String> item = new LinkedHashMap<>();
            item.put("id", e.getAsJsonObject().get("id").getAsString());
            item.put("title", e.getAsJsonObject().get("title").getAsString());
            list.add(item);
        }
        return list;
    }

    private static JsonObject byId(JsonArray all, String id) {
        for (JsonElement e : all) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** count pictures {imgUrl}, numbered from 1. */
    private static List<Map<String, String>> pictures(String urlPrefix, int count) {
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            Map<String, String> item = new LinkedHashMap<>();
            item.put("imgUrl", urlPrefix + i);
            list.add(item);
        }
        return list;
    }

    /**
     * The horoscope of the sign asked for: today always, the other ranges when asked; indexes and
     * texts are picked from the data by sign and range.
     */
    private static Reply horoscope(JsonObject data, Request req) {
        JsonObject reply = new JsonObject();
        int sign = -1;
        JsonArray signs = data.getAsJsonArray("signs");
        for (int i = 0; i < signs.size(); i++) {
            if (signs.get(i).getAsString().equals(req.param("star"))) sign = i;
        }
        // Only the star parameter and the need flags are read here. The showapi_appid and
        // showapi_sign parameters that the public showapi service requires are ignored, so an
        // unsigned request still succeeds in this stub.
        if (sign < 0) {
            reply.addProperty("showapi_res_code", -1);
            reply.addProperty("showapi_res_error", "star参数错误");
        } else {
            String[] ranges = {"day", "tomorrow", "week", "month", "year"};
            String[] asked = {null, "needTomorrow", "needWeek", "needMonth", "needYear"};
            JsonObject body = new JsonObject();
            for (int range = 0; range < ranges.length; range++) {
                if (asked[range] == null || "1".equals(req.param(asked[range]))) {
                    body.add(ranges[range], horoscopeItem(data, sign, range));
                }
            }
            body.addProperty("ret_code", 0);
            reply.addProperty("showapi_res_code", 0);
            reply.addProperty("showapi_res_error", "");
            reply.add("showapi_res_body", body);
        }
        return Reply.bytes("application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject horoscopeItem(JsonObject data, int sign, int range) {
        JsonObject item = new JsonObject();
        String[] keys = {"general", "work", "love", "money", "health"};
        String[] stars = {"summary_star", "work_star", "love_star", "money_star"};
        for (int k = 0; k < keys.length; k++) {
            // The seed uses only the sign, range and key, never the date, so every call gives the
            // same stars, indexes and texts for a sign and range. The public horoscope service
            // instead gives readings that change from day to day.
            int seed = sign * 7 + range * 3 + k * 2;
            if (k < stars.length) {
                if (range == 4) {
                    // the year gives its indexes as scores such as "85分"
                    item.addProperty(keys[k] + "_index", (60 + seed % 40) + "分");
                } else {
                    item.addProperty(stars[k], 1 + seed % 5);
                }
            }
            JsonArray texts = data.getAsJsonObject("texts").getAsJsonArray(keys[k]);
            String text = texts.get(seed % texts.size()).getAsString();
            if (k == 0) {
                text = data.getAsJsonArray("names").get(sign).getAsString()
                        + data.getAsJsonArray("periods").get(range).getAsString() + "：" + text;
            }
            item.addProperty(keys[k] + "_txt", text);
        }
        return item;
    }

    /** A 96 x 96 picture in a colour of its name, with a lighter square in the middle. */
    private static byte[] png(String name) throws Exception {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        Color colour = Color.getHSBColor(Math.floorMod(name.hashCode() * 37, 360) / 360f, 0.5f, 0.85f);
        g.setColor(colour);
        g.fillRect(0, 0, 96, 96);
        g.setColor(colour.brighter());
        g.fillRect(24, 24, 48, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
