/*
 * Parses a topic element into a lowercased name and a map from lowercased subtopic name to
 * SubTopic. It also returns a subtopic's directory list when given the subtopic's name.
 */
package com.landarix.questions.topics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Topic {
    public String name;
    public Map<String, SubTopic> subTopics;

    public Topic(){
        subTopics = new HashMap<String, SubTopic>();
    }

    public  void parse(Node node){
        Element topic  = (Element)node;
        name = topic.getAttribute("name").toLowerCase();

        NodeList subTopicsNodeList = topic.getElementsByTagName("subtopic");

        System.out.println("============================");
        for (int loopIndex = 0; loopIndex < subTopicsNodeList.getLength(); loopIndex++) {
            Node newNode = subTopicsNodeList.item(loopIndex);

            if (node.getNodeType() == Node.ELEMENT_NODE) {
                SubTopic subTopic = new SubTopic();
                subTopic.parse(newNode);
                // If two subtopic elements have the same name after lowercasing, only the later
                // one stays in the map.
                subTopics.put(subTopic.name, subTopic);

            }
        }
    }

    public List<DirInfo> getSourceFileInfos(String subTopicName) {
        // Lowercasing the key matches the lowercased names stored by SubTopic.parse. A name with
        // no entry returns null, and a null name throws NullPointerException.
        SubTopic subTopic = subTopics.get(subTopicName.toLowerCase());
        if (subTopic != null) {
            return subTopic.dirInfos;
        }
        return null;
    }
}
