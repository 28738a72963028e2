// Stand-in for the app's own server: part of its core (stubs/standin).
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** State of one stand-in server: accounts, tokens, SMS codes, likes and collections; and its data files. */
public class Store {
    /** One user of the stand-in server. */
    public static class Account {
        public String phone;
        public String token;
        public String name;
        public String portraitUrl;
        public int vip;
        public String vipTime = "";
        public final Set<String> likes = new HashSet<>();
        public final Set<String> collections = new HashSet<>();
    }

    private final Map<String, Account> byPhone = new HashMap<>();
    private final Map<String, Account> byToken = new HashMap<>();
    public final Map<String, String> smsCodes = new HashMap<>();

    public synchronized Account byToken(String token) {
        return token == null ? null : byToken.get(token);
    }

    /** The account of this phone, made on first login, with a new token. */
    public synchronized Account login(String phone) {
        Account account = byPhone.get(phone);
        if (account == null) {
            account = new Account();
            account.phone = phone;
            account.name = "用户" + phone.substring(Math.max(0, phone.length() - 4));
            byPhone.put(phone, account);
        }
        if (account.token != null) {
            byToken.remove(account.token);
        }
        account.token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(account.token, account);
        return account;
    }

    public synchronized void logout(Account account) {
        byToken.remove(account.token);
        account.token = null;
    }

    /** Makes a user a member. Only a test calls this: the payment stand-in never pays. */
    public synchronized void markPaid(String phone, String vipTime) {
        Account account = byPhone.get(phone);
        account.vip = 1;
        account.vipTime = vipTime;
    }

    /** Loads stubs/standin/data/<area>.json from the class path, else from the source tree. */
    public static JsonObject data(String area) {
        String name = "standin/data/" + area + ".json";
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream(name)) {
            try (Reader reader = in != null ? new InputStreamReader(in, StandardCharsets.UTF_8)
                    : Files.newBufferedReader(Paths.get("stubs", name), StandardCharsets.UTF_8)) {
                return new JsonParser().parse(reader).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException("no data file " + name, e);
        }
    }

    /** Page number `page` (from 1) of `size` items; a short or empty list past the end. */
    public static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }
}
