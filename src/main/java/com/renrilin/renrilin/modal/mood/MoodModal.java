/*
 * Mood choice built through its constructor, with a name and three image numbers: plain, green and
 * pink. Only checked has a setter, so the selection state is the one part that changes after
 * construction; the name and images stay fixed.
 */
package com.renrilin.renrilin.modal.mood;

//mood modal
public class MoodModal {

    private boolean checked;

    private int image;

    private String name;

    private int greenImage;

    private int pinkImage;

    public MoodModal(boolean checked, int image, String name, int greenImage, int pinkImage) {
        this.checked = checked;
        this.image = image;
        this.name = name;
        this.greenImage = greenImage;
        this.pinkImage = pinkImage;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public int getGreenImage() {
        return greenImage;
    }

    public int getPinkImage() {
        return pinkImage;
    }
}
