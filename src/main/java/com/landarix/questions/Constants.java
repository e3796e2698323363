/*
 * Supplies colours and topic lookups keyed by subject name. Every topic lookup delegates to
 * JavaConstants whether or not the subject equals JAVA, so the subject argument, even null, does
 * not change the result.
 */
package com.landarix.questions;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class Constants {
    private static ArrayList<Integer> colors = new ArrayList<>();

    static {
        colors.add(Color.parseColor("#e0af1f"));
    }

    public static class Subjects {

        public static String JAVA = "Java";
    }

    /**
     * Ignores url and returns opaque black in ARGB form.
     */
    public static int getColorCode(String url) {
        return 0xFF000000;
    }

    public static int getColorCode(int position, String title) {
        if (title.contains("page") || title.contains("Page")) {
            return Color.GREEN;
        }
        // Any int modulo 1 is 0, so every title without "page" or "Page" gets the single colour
        // added in the static block; the check is case-sensitive, so "PAGE" falls through to it.
        position = position % 1;
        return colors.get(position);

    }

    public static List<String> getTopics(String subject) {
        if (Subjects.JAVA.equalsIgnoreCase(subject)) {
            return com.landarix.questions.constants.JavaConstants.getTopics();
        }
        return com.landarix.questions.constants.JavaConstants.getTopics();
    }
    public static String getTopicName(String subject,int pos) {
        if (Subjects.JAVA.equalsIgnoreCase(subject)) {
            return com.landarix.questions.constants.JavaConstants.getTopicName(pos);
        }
        return com.landarix.questions.constants.JavaConstants.getTopicName(pos);
    }

    public static String getSubTopicName(String subject, int pos) {
        if (Subjects.JAVA.equalsIgnoreCase(subject)) {
            return com.landarix.questions.constants.JavaConstants.getSubTopicName(pos);
        }
        return com.landarix.questions.constants.JavaConstants.getSubTopicName(pos);
    }

}
