// Stand-in for the app's own server (routes): the home page, its questions and tabs, chat-line pages, search and the word rights switch.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in routes of the home area: the home page, its questions and tabs, the chat-line page,
 * the chat-line search, the word rights and the zodiac match page.
 */
public class HomeRoutes {

    private static final JsonObject DATA = Store.data("home");
    private static final List<String> SIGNS = Arrays.asList("白羊座", "金牛座", "双子座", "巨蟹座", "狮子座",
            "处女座", "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座");

    public static void register(StandInServer s) {
        s.route("home/index", req -> {
            JsonObject wordInfo = new JsonObject();
            int wordNum = 0;
            for (JsonElement group : DATA.getAsJsonArray("groups")) {
                wordNum += group.getAsJsonObject().getAsJsonArray("contents").size();
            }
            wordInfo.addProperty("wordNum", wordNum);
            wordInfo.add("categorys", DATA.get("categorys"));
            JsonObject linkInfo = new JsonObject();
            linkInfo.add("linkWechat", DATA.get("linkWechat"));
            JsonObject page = new JsonObject();
            page.add("banners", banners(s));
            page.add("wordInfo", wordInfo);
            page.add("linkInfo", linkInfo);
            page.add("paySuccessMessage", DATA.get("paySuccessMessage"));
            return page;
        });
        s.route("home/questions", req -> DATA.get("questions"));
        s.route("home/tabs", req -> DATA.get("tabs"));
        s.route("words/page", req -> {
            JsonObject page = new JsonObject();
            page.add("banners", banners(s));
            page.add("categorys", DATA.get("categorys"));
            return page;
        });
        // words "1": the user may read every line (a member); switch "1": members are gated.
        s.route("rights/words/switch", req -> {
            JsonObject rights = new JsonObject();
            rights.addProperty("words", req.user() != null && req.user().vip == 1 ? "1" : "0");
            rights.add("switch", DATA.get("memberSwitch"));
            return rights;
        });
        s.route("words/search", req -> {
            String keyword = req.param("keyword") == null ? "" : req.param("keyword").trim();
            String typeId = req.param("typeId") == null ? "" : req.param("typeId");
            boolean member = req.user() != null && req.user().vip == 1;
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : DATA.getAsJsonArray("groups")) {
                JsonObject group = element.getAsJsonObject();
                if (!typeId.isEmpty() && !typeId.equals(group.get("type").getAsString())) {
                    continue;
                }
                if (!keyword.isEmpty() && !matches(group, keyword)) {
                    continue;
                }
                JsonObject copy = new JsonObject();
                copy.add("title", group.get("title"));
                copy.add("contents", group.get("contents"));
                copy.addProperty("look", member || group.get("free").getAsBoolean() ? 1 : 0);
                found.add(copy);
            }
            return Store.page(found, req.intParam("page", 1), req.intParam("pageSize", 10));
        });
        s.route("api/zodiac/match", req -> {
            int man = SIGNS.indexOf(req.param("man"));
            int woman = SIGNS.indexOf(req.param("woman"));
            if (man < 0 || woman < 0) {
                return Reply.html("<html><body><p>请选择星座</p></body></html>");
            }
            // Signs of one element (fire, earth, air, water) match best, then the elements that feed each other.
            int distance = Math.abs(man % 4 - woman % 4);
            int score = distance == 0 ? 95 : distance == 2 ? 80 : 60;
            return Reply.html("<html><body><h3>" + SIGNS.get(man) + " ♂ " + SIGNS.get(woman) + " ♀</h3><p>配对指数 "
                    + score + "</p></body></html>");
        });
    }

    /** The keyword stands in the title or in one of the lines. */
    private static boolean matches(JsonObject group, String keyword) {
        if (group.get("title").getAsString().contains(keyword)) {
            return true;
        }
        for (JsonElement line : group.getAsJsonArray("contents")) {
            if (line.getAsJsonObject().get("content").getAsString().contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private static JsonArray banners(StandInServer s) {
        JsonArray banners = new JsonArray();
        for (JsonElement banner : DATA.getAsJsonArray("banners")) {
            JsonObject copy = banner.getAsJsonObject().deepCopy();
            copy.addProperty("picUrl", s.baseUrl() + "api/article/picture?id=home" + copy.get("value").getAsString());
            banners.add(copy);
        }
        return banners;
    }
}
