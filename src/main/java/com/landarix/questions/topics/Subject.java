/*
 * Loads one subject's topic tree from bundled assets. For each topic name returned by
 * Constants.getTopics, it opens that topic's Topic.xml and feeds it into a single Topics instance.
 * It then answers directory lookups by topic and subtopic.
 */
package com.landarix.questions.topics;

import android.content.res.AssetManager;

import com.landarix.questions.Constants;

import java.io.InputStream;
import java.util.List;

public class Subject {
    private String subjectName;
    /**
     * This stays null until parseFactory runs, so calling getSourceFileInfos before then throws
     * NullPointerException.
     */
    public Topics topics;

    public  Subject(){
        topics = null;
    }


    public  void parseFactory(String subjectName, AssetManager assetManager){

        try {

            this.subjectName = subjectName;
            topics = new Topics();
            List<String> subjectTopics = Constants.getTopics(subjectName);

            for (String topicName:subjectTopics) {
                String lTopicName = topicName.toLowerCase();
                // For example, subject "Java" with topic "Mains" opens java/xml/mains/Topic.xml.
                // An exception ends the loop, so topics after a missing file are not loaded while
                // the earlier ones remain.
                InputStream fileInputStream = assetManager.open(subjectName.toLowerCase() + "/xml/" + lTopicName.toLowerCase() +"/Topic.xml");
                topics.parseFactory(fileInputStream,lTopicName);
                fileInputStream.close();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public List<DirInfo> getSourceFileInfos(String topicName, String subTopicName ) {
        return topics.getSourceFileInfos(topicName,subTopicName);
    }

}
