/*
 * All values are fixed when the class loads, so changing the system properties later has no
 * effect; each endpoint prefix below ends in a query parameter that waits for its value.
 */
package config;

/**
 * Server addresses (set by the system properties norvaren.base.url and norvaren.horoscope.url),
 * the page size and the preference keys. Two names of one preference hold the same key.
 */
public class Constants {
    public static final String BASE_URL = System.getProperty("norvaren.base.url", "http://localhost:8080/");
    /**
     * Each prefix ends with '=' so callers append only a path or an id; BASE_URL must end with '/'
     * for these joins to form a valid path.
     */
    public static final String CONTENT_URL = BASE_URL + "api/content/detailPage?path=";
    public static final String CONTENT_DETAIL_URL = BASE_URL + "api/content/detail?id=";
    public static final String ARTICLE_DETAIL_URL = BASE_URL + "api/article/detail?id=";
    public static final String HOROSCOPE_URL = System.getProperty("norvaren.horoscope.url", "https://route.showapi.com/872-1");

    /**
     * The number of entries per page in paged requests.
     */
    public static final int PAGE_SIZE = 10;

    /**
     * Each string names one stored preference, so renaming a string loses the values saved under
     * the old name.
     */
    public static final String TOKEN = "token";
    public static final String USER_NAME = "user_name";
    public static final String USER_AVATAR = "user_avatar";
    public static final String USER_VIP = "user_vip";
    public static final String KEY_VIP = USER_VIP;
    /**
     * RATED keeps a key text that differs from its constant name, so search by the string when
     * tracing it.
     */
    public static final String RATED = "market_prompted";
    public static final String SHOW_AVATAR_TIP = "show_avatar_tip";
    public static final String SHOW_BANNER = "show_banner";
    public static final String KEY_STORAGE_PERMISSION_ASKED = "storage_permission_asked";
    public static final String KEY_VIP_COUNT_DOWN = "vip_count_down";
    public static final String LINK_WECHAT = "link_wechat";
    public static final String PAY_SUCCESS_MESSAGE = "pay_success_message";
    public static final String HOME_PAGE_CACHE = "home_page_cache";
    public static final String ARTICLE_COURSE_CACHE = "article_course_cache";
    public static final String KEY_VIDEO_COURSE_CACHE = "video_course_cache";

    public static final String IMAGE_EMPTY_MSG = "图片为空";
}
