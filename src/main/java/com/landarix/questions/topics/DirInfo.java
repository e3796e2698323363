/*
 * Builds one directory entry from a dirinfo DOM element by reading its name attribute and turning
 * each fileinfo element found under it into a SourceFileInfo, kept in document order.
 * SubTopic.parse creates and fills these objects. The empty name and empty list set by the
 * constructor remain until parse runs.
 */
package com.landarix.questions.topics;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DirInfo {
    public String name;
    public List<SourceFileInfo> sourceFileInfos;

    public DirInfo(){
        sourceFileInfos = new ArrayList<SourceFileInfo>();
        name = "";
    }
    public  void parse( Node node){
        Element dirInfo  = (Element)node;
        name = dirInfo.getAttribute("name");

        // getElementsByTagName searches all descendants, not just direct children.
        NodeList fileInfoNodeList = dirInfo.getElementsByTagName("fileinfo");

        System.out.println("============================");
        for (int loopIndex = 0; loopIndex < fileInfoNodeList.getLength(); loopIndex++) {
            Node newNode = fileInfoNodeList.item(loopIndex);

            if (node.getNodeType() == Node.ELEMENT_NODE) {
                SourceFileInfo sourceFileInfo = new SourceFileInfo();
                sourceFileInfo.parse(newNode);
                sourceFileInfos.add(sourceFileInfo);

            }
        }
    }
}
