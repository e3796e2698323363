/*
 * Checks RunTimeData's catalogue parsing and its name lookups against a two-subject catalogue. It
 * uses the singleton's shared subjectDataList, which Harness clears before each test.
 */
package com.landarix.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.landarix.questions.topics.DirInfo;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RunTimeDataTest extends Harness {

    /**
     * Of the two MESSAGE elements only the later one, version 7, is returned. The subject History
     * is empty and has nothing to do with the book of that name.
     */
    private static final String CATALOGUE = "<data><MESSAGE update_num=\"4\">first</MESSAGE>"
            + "<MESSAGE update_num=\"7\">Physics added</MESSAGE>"
            + "<subject name=\"Science\"><book name=\"Physics\"><subtopic name=\"Part1\"><dirinfo name=\"d\">"
            + "<fileinfo name=\"Paper\">uppcs/physics</fileinfo></dirinfo></subtopic></book>"
            + "<book name=\"History\"/><book name=\"Biology\"/></subject>"
            + "<subject name=\"History\"/></data>";

    private final RunTimeData data = RunTimeData.getInstance();

    @Test
    public void parseReturnsTheLastMessageAndAppendsTheSubjectsOnEveryCall() {
        DataMessage message = load(CATALOGUE);
        assertEquals(7, message.version);
        assertEquals("Physics added", message.message);
        assertEquals(2, data.subjectDataList.size());
        assertEquals(Arrays.asList("physics", "history", "biology"), data.subjectDataList.get(0).getBooksNames());
        // Parsing again appends rather than replaces, so the two subjects become four.
        load(CATALOGUE);
        assertEquals(4, data.subjectDataList.size());
        // A non-numeric update_num yields version 0 rather than an error.
        assertEquals(0, load("<data><MESSAGE update_num=\"new\">x</MESSAGE></data>").version);
    }

    @Test
    public void parseVersionReadsTheMessageAndVersionAlone() {
        DataMessage message = RunTimeData.parseVersion(new ByteArrayInputStream(CATALOGUE.getBytes()));
        assertEquals(7, message.version);
        assertEquals("Physics added", message.message);
        assertTrue(data.subjectDataList.isEmpty());
    }

    @Test
    public void queriesMatchNamesIgnoringCase() {
        load(CATALOGUE);
        // Names are compared ignoring case: the listed "HISTORY" is kept as written and only
        // science is added, in lower case.
        List<String> subjects = new ArrayList<>(Arrays.asList("HISTORY"));
        data.populateBooksForExistingSubjects(subjects);
        assertEquals(Arrays.asList("HISTORY", "science"), subjects);

        // books already listed are skipped, the others added
        List<String> books = new ArrayList<>(Arrays.asList("History"));
        data.populateBooksForGivenSubject(books, "SCIENCE");
        assertEquals(Arrays.asList("History", "physics", "biology"), books);

        // An unknown book or a null subject gives an empty list, not an exception.
        assertEquals(Arrays.asList("part1"), data.getBooksParts("science", "PHYSICS"));
        assertTrue(data.getBooksParts("science", "chemistry").isEmpty());
        assertTrue(data.getBooksParts(null, "physics").isEmpty());

        List<DirInfo> files = new ArrayList<>();
        data.getBooksPartsFiles("Science", "Physics", "PART1", files);
        assertEquals("uppcs/physics", files.get(0).sourceFileInfos.get(0).getSourceFileName());
        // A part that does not exist adds nothing to the list, which still holds one entry.
        data.getBooksPartsFiles("Science", "Physics", "part2", files);
        assertEquals(1, files.size());
    }
}
