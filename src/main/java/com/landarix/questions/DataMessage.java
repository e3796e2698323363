/*
 * Plain holder pairing a version number with a message text.
 */
package com.landarix.questions;

public class DataMessage {
    public int version;
    public String message;

}
