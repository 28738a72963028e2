// Stand-in for the app's own server (routes): accounts (SMS code, login, profile), collections, my courses, member plans, unpaid orders, refused activation codes.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in routes of the account screens: SMS code and login, profile, logout, collections (the
 * articles a user liked), my courses, membership plans and orders, activation codes. Nothing pays
 * an order and every activation code is refused.
 */
public class AccountRoutes {
    private static final JsonObject DATA = Store.data("account");
    private static final SecureRandom RANDOM = new SecureRandom();

    public static void register(StandInServer s) {
        AtomicInteger orders = new AtomicInteger();
        s.route("api/user/sendCode", req -> {
            String phone = req.param("phone");
            if (phone == null || phone.isEmpty()) return Reply.fail(400, "请输入手机号");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            synchronized (s.store) {
                s.store.smsCodes.put(phone, code);
            }
            System.out.println("stand-in server: SMS code for " + phone + " is " + code);
            return null;
        });
        Route login = req -> {
            String phone = req.param("phone");
            String code = req.param("code");
            synchronized (s.store) {
                if (phone == null || code == null || !code.equals(s.store.smsCodes.get(phone))) {
                    return Reply.fail(400, "验证码错误");
                }
                s.store.smsCodes.remove(phone);
            }
            Store.Account account = s.store.login(phone);
            if (account.portraitUrl == null) account.portraitUrl = s.baseUrl() + "picture?name=avatar-" + phone;
            return profile(account);
        };
        s.route("api/user/login", login);
        s.route("api/user/register", login);
        s.route("api/user/info", req -> req.user() == null ? notLoggedIn() : profile(req.user()));
        s.route("api/user/logout", req -> {
            if (req.user() != null) s.store.logout(req.user());
            return null;
        });
        s.route("api/user/collection", req -> {
            Store.Account user = req.user();
            if (user == null) return notLoggedIn();
            List<Map<String, String>> liked = new ArrayList<>();
            for (JsonElement e : Store.data("articles").getAsJsonArray("articles")) {
                String id = e.getAsJsonObject().get("id").getAsString();
                if (user.likes.contains("article:" + id)) {
                    Map<String, String> item = new LinkedHashMap<>();
                    item.put("id", id);
                    item.put("title", e.getAsJsonObject().get("title").getAsString());
                    item.put("picUrl", s.baseUrl() + "api/article/picture?id=" + id);
                    liked.add(item);
                }
            }
            return Store.page(liked, req.intParam("page", 1), req.intParam("pageSize", 10));
        });
        s.route("api/user/course", req -> {
            if (req.user() == null) return notLoggedIn();
            List<JsonObject> courses = new ArrayList<>();
            for (JsonElement e : DATA.getAsJsonArray("courses")) {
                if (e.getAsJsonObject().get("type").getAsInt() != req.intParam("type", 1)) continue;
                // the user's course as the course catalogue holds it
                for (JsonElement c : Store.data("media").getAsJsonArray("courses")) {
                    JsonObject course = c.getAsJsonObject();
                    if (course.get("id").equals(e.getAsJsonObject().get("id"))) {
                        course.addProperty("bannerUrl", s.baseUrl() + "picture?name=course-" + course.get("id").getAsString());
                        courses.add(course);
                    }
                }
            }
            return Store.page(courses, req.intParam("page", 1), req.intParam("pageSize", 10));
        });
        s.route("rights/words/list", req -> DATA.get("plans"));
        s.route("api/member/order", req -> {
            if (req.user() == null) return notLoggedIn();
            for (JsonElement e : DATA.getAsJsonArray("plans")) {
                JsonObject plan = e.getAsJsonObject();
                if (plan.get("id").getAsString().equals(req.param("memberId"))) {
                    // the order string the payment SDK is handed; it stays unpaid
                    return "out_trade_no=" + orders.incrementAndGet() + "&subject=" + plan.get("title").getAsString()
                            + "&total_amount=" + plan.get("price").getAsInt() + "&pay_type=" + req.param("payType");
                }
            }
            return Reply.fail(404, "套餐不存在");
        });
        s.route("api/code/activate", req -> req.user() == null ? notLoggedIn() : Reply.fail(400, "激活码无效"));
    }

    private static Reply notLoggedIn() {
        return Reply.fail(401, "请先登录");
    }

    /** LoginBean.LoginParamsBean of this account. */
    private static Map<String, Object> profile(Store.Account account) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", account.token);
        data.put("name", account.name);
        data.put("portraitUrl", account.portraitUrl);
        data.put("vip", account.vip);
        data.put("vipTime", account.vipTime);
        return data;
    }
}
