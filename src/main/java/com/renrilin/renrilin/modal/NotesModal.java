/*
 * Holds one note entry: key, title, tag and an int image, all fixed by the constructor. Only title
 * and image can be read back; key and tag are stored but have no getters.
 */
package com.renrilin.renrilin.modal;

//notes modal
public class NotesModal {

    private String key;

    private String title;

    private String tag;

    private int image;

    public NotesModal(String key, String title, String tag, int image) {
        this.key = key;
        this.title = title;
        this.tag = tag;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }
}
