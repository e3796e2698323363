/*
 * Parses a subtopic element into a lowercased name and a DirInfo for each dirinfo element beneath
 * it, in document order. Topic.parse builds these objects and indexes them by name.
 */
package com.landarix.questions.topics;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SubTopic {
    public String name;
    public List<DirInfo> dirInfos;

    public SubTopic(){
        dirInfos = new ArrayList<DirInfo>();
        name = "";
    }

    public  void parse( Node node){
        Element subTopic  = (Element)node;
        // The name is lowercased so it matches lookups in Topic.getSourceFileInfos, which
        // lowercase their key, whatever casing the XML uses. getAttribute returns an empty string
        // when the attribute is absent.
        name = subTopic.getAttribute("name").toLowerCase();

        NodeList dirInfosNodeList = subTopic.getElementsByTagName("dirinfo");

        System.out.println("============================");
        for (int loopIndex = 0; loopIndex < dirInfosNodeList.getLength(); loopIndex++) {
            Node newNode = dirInfosNodeList.item(loopIndex);

            if (node.getNodeType() == Node.ELEMENT_NODE) {
                DirInfo dirInfo = new DirInfo();
                dirInfo.parse(newNode);
                dirInfos.add(dirInfo);

            }
        }
    }
}
