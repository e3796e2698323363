/*
 * Builds an in-memory book from one DOM element: parse lowercases the element's name attribute
 * into bookName and turns each descendant subtopic element into a SubTopic, in document order. The
 * two lookup methods then read that list, one returning every part name and the other the DirInfo
 * list of the part that matches a given name.
 */
package com.landarix.questions;

import com.landarix.questions.topics.DirInfo;
import com.landarix.questions.topics.SubTopic;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Book {

    public List<SubTopic> subTopics = new ArrayList<SubTopic>();
    public String bookName;

    public List<String> getBooksParts() {
        List<String> partsList = new ArrayList<>();
        for (SubTopic s : subTopics) {
            partsList.add(s.name);
        }
        return partsList;
    }

    /**
     * The first part whose name matches, ignoring case, wins, and its own dirInfos list is
     * returned rather than a copy; an unknown name gives a new empty list.
     */
    public List<DirInfo> getPartFiles(String partName) {
        List<DirInfo> partfiles = new ArrayList<>();
        for (SubTopic s : subTopics) {
            if (s.name.equalsIgnoreCase(partName)) {
                return s.dirInfos;
            }
        }
        return partfiles;
    }


    public void parse(Node item) {
        // item must be an Element node, or this cast throws ClassCastException.
        Element eElement = (Element) item;
        bookName = eElement.getAttribute("name").toLowerCase();
        NodeList fileNodes = eElement.getElementsByTagName("subtopic");
        System.out.println("============================");
        // loop for each subtopic
        for (int temp = 0; temp < fileNodes.getLength(); temp++) {
            Node f = fileNodes.item(temp);
            if (item.getNodeType() == Node.ELEMENT_NODE) {
                SubTopic subTopic = new SubTopic();
                subTopic.parse(f);
                subTopics.add(subTopic);
            }
        }
    }
}
