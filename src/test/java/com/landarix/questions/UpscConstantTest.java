/*
 * Checks how UpscConstant.getList lists each level of the books tree for a comma-joined action
 * path, from its built-in lists and a catalogue loaded as XML. The helper fills one shared list
 * and returns the file names, while asserting getList's boolean result. In these tests that result
 * is true down to book parts and false for the parts that list files. The last two cases check how
 * a file's path and type are set.
 */
package com.landarix.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.landarix.questions.topics.Subjects;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class UpscConstantTest extends Harness {

    private final List<FileObject> paths = new ArrayList<>();

    /**
     * getList appends to the list it is given, so it is cleared first; otherwise a second call
     * would also show the first call's names.
     */
    private List<String> names(String action, boolean expected) {
        paths.clear();
        assertEquals(expected, UpscConstant.getList(action, paths));
        return paths.stream().map(f -> f.fileName).collect(Collectors.toList());
    }

    @Test
    public void eachBookLevelListsTheNextOneFromTheBuiltInListsAndTheCatalogue() {
        Subjects.parseFactory(Constants.Subjects.JAVA, context.getAssets());
        // The catalogue's names are capitalised, but its entries are listed lower-cased ("Science"
        // as "science"). The fileinfo with an empty name does not show in part1's list below.
        load("<data><subject name=\"Science\"><book name=\"Physics\">"
                + "<subtopic name=\"Physics Part1\"><dirinfo name=\"d\">"
                + "<fileinfo name=\"Solved\">uppcs/physics</fileinfo><fileinfo name=\"\">uppcs/hidden</fileinfo>"
                + "</dirinfo></subtopic><subtopic name=\"Physics Part2\"><dirinfo name=\"d\">"
                + "<fileinfo name=\"Key\">uppcs/key</fileinfo><fileinfo name=\"Notes\">notes/intro</fileinfo></dirinfo></subtopic>"
                + "</book></subject></data>");

        // History comes first, from the built-in list; the catalogue's science comes after it.
        List<String> subjects = names("AllSubjectBooks", true);
        assertEquals("History", subjects.get(0));
        assertTrue(subjects.contains("science"));
        assertEquals(UpscConstant.bookshistorySubjectsList, names("AllSubjectBooks,History", true));
        assertEquals(Arrays.asList("physics"), names("AllSubjectBooks,science", true));
        assertEquals(UpscConstant.pracheenbookshistorySubjectsList,
                names("AllSubjectBooks,History,Pracheen Bharat-RS Sharma", true));
        assertEquals(Arrays.asList("physics part1", "physics part2"), names("AllSubjectBooks,science,physics", true));

        // a part lists its bundled files, then the catalogue's, and opening it again lists the same
        String part = "AllSubjectBooks,science,physics,physics part1";
        // Part1 gives the bundled "Physics Practice Paper" first, then the catalogue's "Solved".
        // Calling it twice gives the same two, so the catalogue files are not added again on
        // reopening.
        assertEquals(Arrays.asList("Physics Practice Paper", "Solved"), names(part, false));
        assertEquals(Arrays.asList("Physics Practice Paper", "Solved"), names(part, false));
        // Index 1 is "Solved": its path under uppcs keeps its text, is typed CLOUD_PDF, and is the
        // last level, so a tap opens it.
        assertEquals("uppcs/physics", paths.get(1).filePath);
        assertEquals(FileObject.File_Type.CLOUD_PDF, paths.get(1).fileType);
        assertTrue(paths.get(1).lastInHierarchy);

        // a file outside the storage folders is a local text under the book's folder, after a cloud one too
        assertEquals(Arrays.asList("Key", "Notes"), names("AllSubjectBooks,science,physics,physics part2", false));
        // "notes/intro" is not under uppcs, so it becomes a local, non-PDF path below the book's
        // folder: "java/hindibooks/" + "physics part2/" + "notes/intro".
        assertEquals("java/hindibooks/physics part2/notes/intro", paths.get(1).filePath);
        assertFalse(FileObject.isPDFFile(paths.get(1).fileType));
    }
}
