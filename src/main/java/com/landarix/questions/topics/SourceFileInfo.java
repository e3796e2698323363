/*
 * Holds one file entry: the name attribute shown to the user and the element's text, used as the
 * source file name. Both fields start empty and are replaced by parse or the setters.
 */
package com.landarix.questions.topics;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SourceFileInfo {
    private String uiName;

    public String getUiName() {
        return uiName;
    }

    public void setUiName(String uiName) {
        this.uiName = uiName;
    }

    public String getSourceFileName() {
        return sourceFileName;
    }

    public void setSourceFileName(String sourceFileName) {
        this.sourceFileName = sourceFileName;
    }

    private String sourceFileName;


    public SourceFileInfo(){

        uiName = "";
        sourceFileName = "";

    }

    public  void parse( Node node){
        Element fileInfo  = (Element) node;
        uiName = fileInfo.getAttribute("name");

         // getTextContent joins all descendant text, so any whitespace around the name in the XML
         // stays in the value.
         sourceFileName =  fileInfo.getTextContent();
    }
}
