/*
 * Plain public fields mirror the reply's JSON: a status code and message, and in data the token,
 * name, portrait and VIP fields.
 */
package com.quarato.norvaren.model;

/**
 * Reply of login and of the user info.
 */
public class LoginBean {
    public int code;
    public String message;
    public LoginParamsBean data;

    public static class LoginParamsBean {
        public String token;
        public String name;
        public String portraitUrl;
        public int vip;
        public String vipTime;
    }
}
