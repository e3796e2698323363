/*
 * Holds a file's name and path together with a type tag, and offers static tests that classify a
 * type string as local or cloud, and as text or PDF.
 */
package com.landarix.questions;

public class FileObject {
    /**
     * Type tags that the tests below compare without regard to case; File_TYPE matches none of the
     * tests.
     */
    public static class File_Type{
        public static String LOCAL_TEXT = "LOCAL_TEXT";
        public static String LOCAL_PDF = "LOCAL_PDF";
        public static String CLOUD_TEXT = "CLOUD_TEXT";
        public static String CLOUD_PDF = "CLOUD_PDF";
        public static String File_TYPE = "FILE_TYPE";

    }

    public String fileName;
    public String filePath;
    public String fileType;
    public boolean lastInHierarchy;


    /**
     * fileType and lastInHierarchy stay at null and false until they are set directly.
     */
    public FileObject(String fileName,String filePath) {

        this.fileName = fileName;

        this.filePath = filePath;

    }

    /**
     * Matches either text tag ignoring case, so "cloud_text" gives true; a null argument gives
     * false because equalsIgnoreCase(null) is false.
     */
    public static boolean isTextFile(String fileType){
        if(File_Type.LOCAL_TEXT.equalsIgnoreCase(fileType)||File_Type.CLOUD_TEXT.equalsIgnoreCase(fileType)){
            return true;
        }
        return false;
    }

    public static boolean isPDFFile(String fileType){
        if(File_Type.LOCAL_PDF.equalsIgnoreCase(fileType)||File_Type.CLOUD_PDF.equalsIgnoreCase(fileType)){
            return true;
        }
        return false;
    }

    /**
     * The single-tag tests follow the same case and null rules.
     */
    public static boolean isLocalTextFile(String fileType){
        if(File_Type.LOCAL_TEXT.equalsIgnoreCase(fileType)){
            return true;
        }
        return false;
    }

    public static boolean isLocalPDFFile(String fileType){
        if(File_Type.LOCAL_PDF.equalsIgnoreCase(fileType)){
            return true;
        }
        return false;
    }

    public static boolean isColudTextFile(String fileType){
        if(File_Type.CLOUD_TEXT.equalsIgnoreCase(fileType)){
            return true;
        }
        return false;
    }

    public static boolean isColudPDFFile(String fileType){
        if(File_Type.CLOUD_PDF.equalsIgnoreCase(fileType)){
            return true;
        }
        return false;
    }


}
