/*
 * Static registry of parsed subjects, keyed by lowercased name. parseFactory must run for a
 * subject before getSourceFileInfos can find it. A lookup for an unknown subject returns null.
 */
package com.landarix.questions.topics;

import android.content.res.AssetManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Subjects {
    public  static Map<String, Subject> subjectsMap = new HashMap<String, Subject>();

    public static void parseFactory(String subject, AssetManager assetManager ){

        try {
            Subject newSubject = new Subject();
            String  subjectName = subject.toLowerCase();
            newSubject.parseFactory(subjectName, assetManager );
            // The subject is stored even if Subject.parseFactory failed partway, since that method
            // catches its own exceptions. Parsing the same subject again replaces the earlier
            // entry.
            subjectsMap.put(subjectName, newSubject);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static List<DirInfo> getSourceFileInfos(String subject, String topic, String subtopic ) {
        String subjectName = subject.toLowerCase();
        Subject _subject = subjectsMap.get(subjectName);
        if (_subject != null){
            return _subject.getSourceFileInfos(topic,subtopic);
        }
        return null;
    }
}
