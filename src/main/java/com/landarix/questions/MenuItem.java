package com.landarix.questions;

/**
 * One row of the book browser: name is the path that a tap opens or extends, description the
 * name the user sees.
 */
public class MenuItem {
    public String fileType;
    private final String name;
    private final String description;

    public MenuItem(String name, String description, String price, String category, String imageName) {
        this.name = name;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
