/*
 * Two levels deep: showapi_res_body holds one ConstellationItemBean per period, and any period the
 * reply lacks stays null.
 */
package com.quarato.norvaren.model;

/**
 * Reply of the horoscope service.
 */
public class ConstellationBean {
    public ConstellationBodyBean showapi_res_body;

    public static class ConstellationBodyBean {
        public ConstellationItemBean day;
        public ConstellationItemBean tomorrow;
        public ConstellationItemBean week;
        public ConstellationItemBean month;
        public ConstellationItemBean year;
    }
}
