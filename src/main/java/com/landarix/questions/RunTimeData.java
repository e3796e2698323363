/*
 * Keeps the book catalogue parsed from the downloaded XML in one shared, lazily created instance.
 * parse reads the version and text of the MESSAGE element into a DataMessage and appends a
 * SubjectData for every subject element to the singleton's list; parseVersion reads the version
 * and text alone. The query methods walk that list, matching subject and book names while ignoring
 * case, and fill caller lists or return parts. They swallow any exception, so a failed lookup
 * leaves results empty or partly filled.
 */
package com.landarix.questions;

import com.landarix.questions.topics.DirInfo;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class RunTimeData {

    private static RunTimeData runTimeData;


    public static class Category {
        public static String Prelims = "Prelims";
        public static String Mains = "Mains";
        public static String Books = "Books";
    }

    /**
     * Appended to by every parse call and never cleared here, so parsing two files leaves both
     * files' subjects in the list.
     */
    public List<SubjectData> subjectDataList = new ArrayList<>();

    /**
     * Created on the first call and reused after that, without locking.
     */
    public static RunTimeData getInstance() {
        if (runTimeData == null) {
            runTimeData = new RunTimeData();
        }
        return runTimeData;
    }

    /**
     * Despite the name, adds subject names, not books: each subject not already in subjectNames,
     * compared ignoring case, is appended, so the caller's list must be mutable.
     */
    public void populateBooksForExistingSubjects(List<String> subjectNames) {
        try {
            for (SubjectData dataItem : subjectDataList) {
                boolean doesNotExist = true;
                for (String exisitingSub : subjectNames) {
                    if (exisitingSub.equalsIgnoreCase(dataItem.subjectName)) {
                        doesNotExist = false;
                        break;
                    }
                }
                if (doesNotExist) {
                    subjectNames.add(dataItem.subjectName);
                }

            }
        } catch (Exception ex) {

        }

    }

    /**
     * Adds the matching subject's book names in order, skipping those already in bookNames.
     * Example: bookNames [A] and cloud books B, A, C give [A, B, C].
     */
    public void populateBooksForGivenSubject(List<String> bookNames, String givenSubjectName) {

        try {
            for (SubjectData dataItem : subjectDataList) {
                if (givenSubjectName.equalsIgnoreCase(dataItem.subjectName)) {
                    //add books when the subject name is equal to the given one
                    List<String> bookNamesFromCloud = dataItem.getBooksNames();
                    nextBook:
                    for (String nameFromCloud : bookNamesFromCloud) {
                        for (String bookNameAdded : bookNames) {
                            if (bookNameAdded.equalsIgnoreCase(nameFromCloud)) {
                                continue nextBook;
                            }
                        }
                        bookNames.add(nameFromCloud);
                    }
                }

            }
        } catch (Exception ex) {

        }


    }

    /**
     * Returns the parts of the first book matching both names. It returns a new empty list when
     * nothing matches or when a null name throws inside the loop.
     */
    public List<String> getBooksParts(String givenSubjectName, String givenBookName) {

        List<String> list = new ArrayList<>();

        try {
            for (SubjectData dataItem : subjectDataList) {
                if (givenSubjectName.equalsIgnoreCase(dataItem.subjectName)) {
                    List<Book> booksFromCloud = dataItem.books;
                    for (Book book : booksFromCloud) {
                        if (givenBookName.equalsIgnoreCase(book.bookName)) {
                            return book.getBooksParts();
                        }

                    }
                }

            }
        } catch (Exception ex) {

        }
        return list;

    }

    /**
     * Adds the first matching book's part files for partName to listDirInfo and stops; with no
     * match the list is unchanged.
     */
    public void getBooksPartsFiles(String givenSubject, String bookName, String partName, List<DirInfo> listDirInfo) {
        try {
            for (SubjectData dataItem : subjectDataList) {
                if (givenSubject.equalsIgnoreCase(dataItem.subjectName)) {
                    List<Book> booksFromCloud = dataItem.books;
                    for (Book book : booksFromCloud) {
                        if (bookName.equalsIgnoreCase(book.bookName)) {

                            listDirInfo.addAll(book.getPartFiles(partName));
                            return;

                        }
                    }
                }
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Fills dm.version and dm.message but adds no subjects. With several MESSAGE elements the last
     * one wins, and a parse error returns whatever was set before it.
     */
    public static DataMessage parseVersion(InputStream is) {
        DataMessage dm = new DataMessage();
        try {
            DocumentBuilderFactory factory =
                    DocumentBuilderFactory.newInstance();
            try {
                // reject DOCTYPE declarations so no external entities are resolved
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (Exception ignored) {
            }
            DocumentBuilder builder =
                    factory.newDocumentBuilder();
            Document document =
                    builder.parse(is);


            NodeList messageNodes = document.getElementsByTagName("MESSAGE");
            if (messageNodes != null && messageNodes.getLength() != 0) {
                for (int index = 0; index < messageNodes.getLength(); index++) {
                    Node messageNode = messageNodes.item(index);
                    if (messageNode.getNodeType() == Node.ELEMENT_NODE) {

                        Element msg = (Element) messageNode;
                        String versionNumber = msg.getAttribute("update_num");
                        versionNumber = versionNumber.toLowerCase();
                        dm.version = ReleaseNotes.parseInt(versionNumber);
                        dm.message = msg.getTextContent();

                    }

                }

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return dm;
    }

    /**
     * Returns the message and its version, and as a side effect adds the subjects to the shared
     * singleton rather than to dm. A parse error keeps the subjects added so far.
     */
    public static DataMessage parse(InputStream is) {

        DataMessage dm = new DataMessage();
        try {
            DocumentBuilderFactory factory =
                    DocumentBuilderFactory.newInstance();
            try {
                // reject DOCTYPE declarations so no external entities are resolved
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (Exception ignored) {
            }
            DocumentBuilder builder =
                    factory.newDocumentBuilder();
            Document document =
                    builder.parse(is);


            NodeList messageNodes = document.getElementsByTagName("MESSAGE");
            if (messageNodes != null && messageNodes.getLength() != 0) {
                // Each MESSAGE element overwrites dm, so the last one's values are returned.
                for (int index = 0; index < messageNodes.getLength(); index++) {
                    Node messageNode = messageNodes.item(index);
                    if (messageNode.getNodeType() == Node.ELEMENT_NODE) {

                        Element msg = (Element) messageNode;
                        String versionNumber = msg.getAttribute("update_num");
                        versionNumber = versionNumber.toLowerCase();
                        // Goes through ReleaseNotes.parseInt, so a missing or non-numeric
                        // attribute gives version 0, which never counts as newer than a cached
                        // copy.
                        dm.version = ReleaseNotes.parseInt(versionNumber);
                        dm.message = msg.getTextContent();

                    }
                }
            }

            // getElementsByTagName searches the whole document in order, so nested subject
            // elements are collected too.
            NodeList categoryNodes = document.getElementsByTagName("subject");

            for (int index = 0; index < categoryNodes.getLength(); index++) {
                Node categoryNode = categoryNodes.item(index);
                if (categoryNode.getNodeType() == Node.ELEMENT_NODE) {

                    SubjectData sd = new SubjectData();
                    sd.parse(categoryNode);
                    RunTimeData.getInstance().subjectDataList.add(sd);
                }
            }
        } catch (Exception
                ex) {
            ex.printStackTrace();
        }
        return dm;
    }
}
