// Stand-in for the app's own server (routes): article and question categories, feeds, likes, practice, love articles and the web pages the app opens.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Stand-in routes of the articles area: article categories and feeds, daily picks, questions,
 * practice, love articles, and the web pages the app opens (help, confession, content detail).
 */
public class ArticlesRoutes {

    private static final JsonObject DATA = Store.data("articles");

    public static void register(StandInServer s) {
        Map<String, byte[]> heads = new ConcurrentHashMap<>();
        Map<String, Integer> likes = new ConcurrentHashMap<>();
        s.route("api/article/classify", req -> DATA.get("articleClassify"));
        s.route("api/article/course", req -> {
            String classifyId = req.param("classifyId");
            JsonObject feed = new JsonObject();
            feed.addProperty("classifyId", classifyId);
            JsonArray banners = new JsonArray();
            for (JsonElement banner : DATA.getAsJsonArray("banners")) {
                JsonObject copy = banner.getAsJsonObject().deepCopy();
                copy.addProperty("picUrl", picture(s, "banner" + copy.get("value").getAsString()));
                banners.add(copy);
            }
            feed.add("banners", banners);
            feed.add("questions", DATA.get("questionGroups"));
            feed.add("articles", articles(s, req, likes, "classifyId", classifyId));
            return feed;
        });
        s.route("api/article/like", req -> like(req, likes, "article:"));
        s.route("api/article/prefer", req -> articles(s, req, likes, "prefer", req.param("type")));
        s.route("api/article/picture", req -> {
            BufferedImage image = new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB);
            int color = 0x808080 | (req.param("id").hashCode() & 0x7f7f7f);
            for (int x = 0; x < 60; x++) {
                for (int y = 0; y < 40; y++) {
                    image.setRGB(x, y, color);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return Reply.bytes("image/png", out.toByteArray());
        });
        s.route("api/question/classify", req -> DATA.get("questionClassify"));
        s.route("api/question/list", req -> {
            Store.Account user = req.user();
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : DATA.getAsJsonArray("questions")) {
                JsonObject question = element.getAsJsonObject().deepCopy();
                if (question.get("type").getAsString().equals(req.param("type"))
                        && question.get("classifyId").getAsString().equals(req.param("classifyId"))) {
                    String key = "question:" + question.get("id").getAsString();
                    question.addProperty("likeCount", question.get("likeCount").getAsInt() + likes.getOrDefault(key, 0));
                    question.addProperty("likeStatus", user != null && user.likes.contains(key) ? 1 : 0);
                    found.add(question);
                }
            }
            return Store.page(found, req.intParam("page", 1), req.intParam("pageSize", 10));
        });
        s.route("api/question/like", req -> like(req, likes, "question:"));
        s.route("api/question/submit", req -> {
            String content = req.param("content");
            return content == null || content.trim().isEmpty() ? Reply.fail(400, "请输入问题") : content.trim();
        });
        s.route("api/practice/classify", req -> DATA.get("practiceClassify"));
        s.route("api/practice/list", req -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : DATA.getAsJsonArray("practices")) {
                JsonObject practice = element.getAsJsonObject().deepCopy();
                if (practice.get("classifyId").getAsString().equals(req.param("classifyId"))) {
                    practice.addProperty("picUrl", picture(s, practice.get("id").getAsString()));
                    found.add(practice);
                }
            }
            return Store.page(found, req.intParam("page", 1), req.intParam("pageSize", 10));
        });
        s.route("api/love/list", req -> {
            List<JsonObject> loves = new ArrayList<>();
            for (JsonElement element : DATA.getAsJsonArray("loves")) {
                JsonObject love = element.getAsJsonObject().deepCopy();
                love.addProperty("thumbnail", picture(s, love.get("date").getAsString()));
                loves.add(love);
            }
            return Store.page(loves, req.intParam("page", 1), req.intParam("pageSize", 10));
        });
        s.route("api/help/introduce", req -> page("长图介绍", "<img src=\"" + picture(s, "introduce") + "\" width=\"100%\">"));
        s.route("api/confession/upload", req -> {
            byte[] image = Base64.getDecoder().decode(req.param("image"));
            String key = Integer.toHexString(Arrays.hashCode(image));
            heads.put(key, image);
            return key;
        });
        s.route("api/confession/head", req -> Reply.bytes("image/jpeg", heads.get(req.param("key"))));
        s.route("api/confession/detailPage2", req -> {
            String head = req.param("headSculpture");
            return page("表白", head == null || !heads.containsKey(head)
                    ? "<p>选择一张头像，生成你的表白页</p><input type=\"file\" accept=\"image/*\">"
                    : "<img src=\"" + s.baseUrl() + "api/confession/head?key=" + head + "\" width=\"100%\"><p>我喜欢你</p>");
        });
        s.route("api/content/detailPage", req -> page("内容详情", "<img src=\"" + req.param("path") + "\" width=\"100%\">"));
        Route detail = req -> {
            for (JsonElement article : DATA.getAsJsonArray("articles")) {
                if (article.getAsJsonObject().get("id").getAsString().equals(req.param("id"))) {
                    String title = article.getAsJsonObject().get("title").getAsString();
                    return page(title, "<h3>" + title + "</h3><img src=\"" + picture(s, req.param("id")) + "\" width=\"100%\">"
                            + "<p><textarea id=\"q\"></textarea><button onclick=\"android.submitQuestion(document.getElementById('q').value)\">提问</button></p>");
                }
            }
            return page("内容详情", "<p>内容不存在</p>");
        };
        s.route("api/content/detail", detail);
        s.route("api/article/detail", detail);
    }

    /** The articles whose field equals value, with this user's like marks and counts. */
    private static JsonArray articles(StandInServer s, Request req, Map<String, Integer> likes, String field, String value) {
        Store.Account user = req.user();
        JsonArray found = new JsonArray();
        for (JsonElement element : DATA.getAsJsonArray("articles")) {
            JsonObject article = element.getAsJsonObject().deepCopy();
            if (article.get(field).getAsString().equals(value)) {
                String key = "article:" + article.get("id").getAsString();
                article.addProperty("picUrl", picture(s, article.get("id").getAsString()));
                article.addProperty("like", article.get("like").getAsInt() + likes.getOrDefault(key, 0));
                article.addProperty("likeStatus", user != null && user.likes.contains(key) ? 1 : 0);
                found.add(article);
            }
        }
        return found;
    }

    /** A like of the logged-in user; each user likes a thing once. */
    private static Object like(Request req, Map<String, Integer> likes, String prefix) {
        Store.Account user = req.user();
        String key = prefix + req.param("id");
        if (user == null) {
            return Reply.fail(401, "请先登录");
        }
        if (!user.likes.add(key)) {
            return Reply.fail(400, "已经赞过了");
        }
        return String.valueOf(likes.merge(key, 1, Integer::sum));
    }

    private static String picture(StandInServer s, String id) {
        return s.baseUrl() + "api/article/picture?id=" + id;
    }

    private static Reply page(String title, String body) {
        return Reply.html("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body + "</body></html>");
    }
}
