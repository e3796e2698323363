package com.landarix.questions.topics;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Parses Topic.xml streams with the platform DOM parser and stores the resulting Topic objects in
 * topicMap. Each one is keyed by the topic name the caller passes in, not by the name attribute in
 * the XML. Subject calls parseFactory once per topic on the same instance, so the map grows across
 * calls. getSourceFileInfos then goes from topic name to Topic, then to SubTopic, then to its
 * DirInfo list.
 */
public class Topics {
    public Map<String, Topic> topicMap = new HashMap<String, Topic>();
    public void parseFactory( InputStream inputStream, String topicName){

        try {

            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            // Reject DOCTYPE declarations where the parser supports it, so no external entities are resolved
            try {
                // Not every parser supports this feature, so a ParserConfigurationException is
                // ignored and parsing continues with entity expansion turned off on the next line.
                dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException ignored) {
            }
            dbFactory.setExpandEntityReferences(false);
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            Document doc = dBuilder.parse(inputStream);


            NodeList topicsNodeList = doc.getElementsByTagName("topic");
            for (int loopIndex = 0; loopIndex < topicsNodeList.getLength(); loopIndex++) {
                Node node = topicsNodeList.item(loopIndex);

                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    Topic topic = new Topic();
                    topic.parse(node);
                    // Every topic element in one stream is stored under the same key, so when
                    // there are several, the last one replaces the others.
                    topicMap.put(topicName, topic);
                }

            }

        } catch (Exception e) {
            // Parse and read failures are only printed, and topicMap keeps whatever earlier calls
            // added.
            e.printStackTrace();
        }

    }

    public List<DirInfo> getSourceFileInfos(String topicName, String subTopicName) {

        // Keys are stored exactly as the caller gave them, and Subject lowercases them first, so
        // lowercasing here makes the lookup match. Null is returned when either the topic or the
        // subtopic is unknown.
        Topic topic = topicMap.get(topicName.toLowerCase());

        if (topic != null) {
            return topic.getSourceFileInfos(subTopicName);
        }

        return null;

    }


}
