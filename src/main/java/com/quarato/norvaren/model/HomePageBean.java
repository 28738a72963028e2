/*
 * Nested reply: data holds banners, FMs, videos, word info, link info and a message string.
 * WordInfoBean reuses the Category type of VerbalTrickPageBean, and LinkInfoBean holds one link
 * string.
 */
package com.quarato.norvaren.model;

import java.util.List;

/**
 * Reply of the home page and the FM home page.
 */
public class HomePageBean {
    public int code;
    public String message;
    public HomeDataBean data;

    public static class HomeDataBean {
        public List<BannerBean> banners;
        public List<FMItemBean> excellenceFms;
        public List<HomeListItemBean> videos;
        public WordInfoBean wordInfo;
        public LinkInfoBean linkInfo;
        public String paySuccessMessage;
    }

    public static class WordInfoBean {
        public int wordNum;
        public List<VerbalTrickPageBean.Category> categorys;
    }

    public static class LinkInfoBean {
        public String linkWechat;
    }
}
