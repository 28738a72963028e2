/*
 * A titled group of VerbalTrickContent entries, each one a line of text with a sex flag, plus the
 * group's look flag.
 */
package com.quarato.norvaren.model;

import java.util.List;

/**
 * A group of verbal tricks; look 1 means it is open to the user.
 */
public class VerbalTrickListPageBean {
    public String title;
    public List<VerbalTrickContent> contents;
    public int look;

    public static class VerbalTrickContent {
        public String content;
        /** 1 female, 0 male */
        public int sex;
    }
}
