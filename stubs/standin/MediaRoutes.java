// Stand-in server routes of the FM audio and video course screens: data from data/media.json,
// likes per user, comments kept for review, and the generated audio they play (pictures: PicturesRoutes).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class MediaRoutes {

    public static void register(final StandInServer s) {
        final JsonObject data = Store.data("media");
        final String base = s.baseUrl();
        // comments wait for review, so no route shows them
        final List<String> pendingComments = new ArrayList<>();

        s.route("api/fm/home", req -> {
            JsonObject home = new JsonObject();
            home.add("banners", banners(data, base));
            home.add("excellenceFms", withUrls(filter(data, "fms", "type", "1"), base));
            JsonArray videos = withUrls(data.getAsJsonArray("videos"), base);
            for (JsonElement video : videos) {
                likes(video.getAsJsonObject(), req.user());
                // a members-only video's link goes to members alone
                if (video.getAsJsonObject().get("showVip").getAsInt() == 1 && (req.user() == null || req.user().vip != 1)) {
                    video.getAsJsonObject().addProperty("videoLink", "");
                }
            }
            home.add("videos", videos);
            return home;
        });
        s.route("api/fm/list", req -> Store.page(list(withUrls(filter(data, "fms", "type", req.param("type")), base)),
                req.intParam("page", 1), req.intParam("pageSize", 10)));
        s.route("api/fm/detail", req -> {
            JsonObject fm = byId(withUrls(data.getAsJsonArray("fms"), base), req.param("id"));
            return fm == null ? Reply.fail(404, "音频不存在") : fm;
        });
        s.route("api/video/classify", req -> data.getAsJsonArray("classify"));
        s.route("api/video/list", req -> {
            JsonArray videos = withUrls(filter(data, "videos", "classifyId", req.param("classifyId")), base);
            for (JsonElement video : videos) {
                likes(video.getAsJsonObject(), req.user());
            }
            return videos;
        });
        // the feed: one picture with its long-image intro, then a row of the next three, and so on
        s.route("api/video/course", req -> {
            JsonArray feed = withUrls(data.getAsJsonArray("feed"), base);
            JsonArray rows = new JsonArray();
            for (int i = 0; i < feed.size(); i += 4) {
                likes(feed.get(i).getAsJsonObject(), req.user());
                JsonObject single = new JsonObject();
                single.addProperty("itemType", 1);
                single.add("listItemBean", feed.get(i));
                rows.add(single);
                JsonArray cells = new JsonArray();
                for (int j = i + 1; j < Math.min(i + 4, feed.size()); j++) {
                    likes(feed.get(j).getAsJsonObject(), req.user());
                    cells.add(feed.get(j));
                }
                if (cells.size() > 0) {
                    JsonObject grid = new JsonObject();
                    grid.addProperty("itemType", 2);
                    grid.add("gridItemBean", new JsonObject());
                    grid.getAsJsonObject("gridItemBean").add("gridItemBeans", cells);
                    rows.add(grid);
                }
            }
            return rows;
        });
        s.route("api/video/like", req -> {
            Store.Account user = req.user();
            JsonObject item = byId(data.getAsJsonArray("feed"), req.param("id"));
            if (user == null) {
                return Reply.fail(401, "请先登录");
            } else if (item == null) {
                return Reply.fail(404, "内容不存在");
            } else if (!user.likes.add(req.param("id"))) {
                return Reply.fail(400, "已经赞过了");
            }
            return String.valueOf(item.get("like").getAsInt() + 1);
        });
        s.route("api/course/banner", req -> {
            JsonObject page = new JsonObject();
            page.add("banners", banners(data, base));
            return page;
        });
        s.route("api/course/list", req -> Store.page(list(withUrls(data.getAsJsonArray("courses"), base)),
                req.intParam("page", 1), req.intParam("pageSize", 10)));
        s.route("api/course/detail", req -> {
            JsonObject course = byId(withUrls(data.getAsJsonArray("courses"), base), req.param("id"));
            return course == null ? Reply.fail(404, "课程不存在") : course;
        });
        s.route("api/course/comment", req -> {
            String content = req.param("content");
            if (content == null || content.trim().isEmpty()) {
                return Reply.fail(400, "评价内容不能为空");
            } else if (byId(data.getAsJsonArray("courses"), req.param("id")) == null) {
                return Reply.fail(404, "课程不存在");
            }
            synchronized (pendingComments) {
                pendingComments.add(req.param("id") + ":" + content.trim());
            }
            return null;
        });
        s.route("api/course/introduce", req -> {
            JsonObject course = byId(data.getAsJsonArray("courses"), req.param("id"));
            return course == null ? Reply.html("<html><body><p>课程不存在</p></body></html>")
                    : Reply.html("<html><body><h3>" + course.get("title").getAsString() + "</h3><p>主讲："
                    + course.get("author").getAsString() + "</p></body></html>");
        });
        s.route("media/audio", req -> Reply.bytes("audio/wav", silentWav()));
        s.route("media/video", req -> Reply.bytes("audio/wav", silentWav()));
    }

    private static JsonArray banners(JsonObject data, String base) {
        JsonArray banners = data.getAsJsonArray("banners").deepCopy();
        for (JsonElement element : banners) {
            JsonObject banner = element.getAsJsonObject();
            banner.addProperty("picUrl", base + banner.get("picUrl").getAsString());
            if (banner.get("type").getAsInt() == 1) {
                banner.addProperty("value", base + "media/video?id=" + banner.get("value").getAsString());
            }
        }
        return banners;
    }

    private static JsonArray filter(JsonObject data, String list, String key, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement element : data.getAsJsonArray(list)) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) {
                found.add(element);
            }
        }
        return found;
    }

    /** Copies of the items with the addresses of their picture, audio and video on this server. */
    private static JsonArray withUrls(JsonArray items, String base) {
        JsonArray copies = items.deepCopy();
        for (JsonElement element : copies) {
            JsonObject item = element.getAsJsonObject();
            String id = item.get("id").getAsString();
            item.addProperty("picUrl", base + "picture?name=" + id);
            item.addProperty("bannerUrl", base + "picture?name=" + id);
            item.addProperty("audioUrl", base + "media/audio?id=" + id);
            item.addProperty("videoLink", base + "media/video?id=" + id);
        }
        return copies;
    }

    /** Marks what this user liked and counts the like. */
    private static void likes(JsonObject item, Store.Account user) {
        boolean liked = user != null && user.likes.contains(item.get("id").getAsString());
        item.addProperty("likeStatus", liked ? 1 : 0);
        item.addProperty("like", item.get("like").getAsInt() + (liked ? 1 : 0));
    }

    private static JsonObject byId(JsonArray items, String id) {
        for (JsonElement element : items) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<JsonElement> list(JsonArray items) {
        List<JsonElement> list = new ArrayList<>();
        items.forEach(list::add);
        return list;
    }

    /** One second of silence: 8 kHz, 8 bit, mono PCM. */
    private static byte[] silentWav() {
        int samples = 8000;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(samples);
        while (wav.hasRemaining()) {
            wav.put((byte) 0x80);
        }
        return wav.array();
    }
}
