/*
 * Holds one subject element from the data XML: parse stores its name attribute lowercased and adds
 * a Book, filled by Book.parse, for each book element at any depth below it. getBooksNames returns
 * the names in parse order, and parsing again appends the books a second time.
 */
package com.landarix.questions;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SubjectData {

    public String subjectName;
    public List<Book> books = new ArrayList<>();

    public List<String> getBooksNames() {
        List<String> list = new ArrayList<>();


        for (Book b : books) {
            list.add(b.bookName);
        }
        return list;
    }

    public void parse(Node node) {

        Element el = (Element) node;
        subjectName = el.getAttribute("name").toLowerCase();
        NodeList children = el.getElementsByTagName("book");
        System.out.println("============================");
        for (int index = 0; index < children.getLength(); index++) {
            Node book = children.item(index);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Book b = new Book();
                b.parse(book);
                books.add(b);
            }
        }
    }

}
