/*
 * Builds lists of exam paper topic keys and Hindi subtopic titles on first use and keeps them in
 * static fields for the whole process. Every accessor calls its init method first, and each init
 * returns early once its list is non-empty, so repeated calls do not add entries twice. The
 * getters return the shared lists themselves, so any change a caller makes is seen by every later
 * caller.
 */
package com.landarix.questions.constants;

import java.util.ArrayList;
import java.util.List;

public class JavaConstants {
    public static ArrayList<String> topicsWithSubTopics = new ArrayList<>();

    /**
     * This is a plain membership test, exact and case-sensitive, against whatever
     * topicsWithSubTopics holds.
     */
    public static boolean isTopicWithSubTopic(String topic) {
        return topicsWithSubTopics.contains(topic);
    }

    public static ArrayList<String> main2SubTopics = new ArrayList<>();
    public static ArrayList<String> main1SubTopics = new ArrayList<>();
    public static ArrayList<String> main3SubTopics = new ArrayList<>();
    public static ArrayList<String> main4SubTopics = new ArrayList<>();
    public static ArrayList<String> main5SubTopics = new ArrayList<>();


    public static ArrayList<String> topics = new ArrayList<>();

    public static void initTopics(){
        // Only topics is checked here, but on the first run initSubTopics is called before it so
        // both tables fill together.
        if(!topics.isEmpty()){
            return;
        }
        initSubTopics();
        topics.add("hindibooks");
        topics.add("solvedpaper1");
        topics.add("solvedpaper2");
        topics.add("paper1");
        topics.add("paper2");
        topics.add("mains");
        topics.add("newpattern");
        topics.add("ghatna");
        topics.add("upgk");
    }


    public static ArrayList<String> subTopics = new ArrayList<>();
    public static void initSubTopics(){
        // subTopics gets its single entry in the same call that fills the five main lists. This
        // one check therefore also stops those lists from being appended to a second time.
        if (!subTopics.isEmpty()){
            return;
        }
        subTopics.add("Questions");

        main2SubTopics.add("भारत का संविधान");
        main2SubTopics.add("संघ और उसके राज्य");
        main2SubTopics.add("संसद-राज्य विधायिका");
        main2SubTopics.add("कार्य पालिका-न्याय पालिका");
        main2SubTopics.add("भारत में संवैधानिक और गैर-संवैधानिक निकाय");
        main2SubTopics.add("कल्याणकारी राज्य");
        main2SubTopics.add("सिविल सेवाओं और पड़ोसी");
        main2SubTopics.add("वैश्विक समूह-आप्रवासी भारतीय");
        main2SubTopics.add("अंतर्राष्ट्रीय संस्थाएं");
        main2SubTopics.add("UP विशेष और समसामयिक मामले");

        main1SubTopics.add("भारतीय इतिहास");
        main3SubTopics.add("अर्थव्यवस्था");
        main4SubTopics.add("नीतिशास्त्र");
        main5SubTopics.add("सामान्य हिंदी");

    }

    public static ArrayList<String> getSubTopicsList(String paper){
        initSubTopics();
        // Matching ignores case, so "MAINSP2" returns main2SubTopics. An unmatched name such as
        // "mainsp6" falls back to main1SubTopics, and a null paper throws NullPointerException.
        if(paper.equalsIgnoreCase("mainsp2")){
            return main2SubTopics;
        }else  if(paper.equalsIgnoreCase("mainsp1")){
            return main1SubTopics;
        }else if(paper.equalsIgnoreCase("mainsp3")){
            return main3SubTopics;
        }else  if(paper.equalsIgnoreCase("mainsp4")){
            return main4SubTopics;
        }else  if(paper.equalsIgnoreCase("mainsp5")){
            return main5SubTopics;
        }
        return main1SubTopics;
    }
    public static List<String> getTopics() {
        initTopics();
        return topics;
    }

    public static String getTopicName(int position){
        initTopics();
        // Valid positions are 0 to 8, one for each topic added in initTopics; any other index
        // throws IndexOutOfBoundsException.
        return topics.get(position);
    }

    public static String getSubTopicName(int position){
        initSubTopics();
        // Only position 0, holding "Questions", exists; any other index throws.
        return subTopics.get(position);
    }

    public static List<String> getSubTopicse() {
        initSubTopics();
        return subTopics;
    }
}
