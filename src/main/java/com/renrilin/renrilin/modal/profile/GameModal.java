/*
 * Entry built through its constructor with a key, title, url and image number. The key has no
 * getter, so only the title, url and image can be read back.
 */
package com.renrilin.renrilin.modal.profile;

//game modal
public class GameModal {

    private String key;

    private String title;

    private String url;

    private int image;

    public GameModal(String key, String title, String url, int image) {
        this.key = key;
        this.title = title;
        this.url = url;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getImage() {
        return image;
    }
}
