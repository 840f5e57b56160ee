/*
 * Quiz question built through its constructor with ids, a name, a title and a category. Its
 * valueCount is left at 0 by the constructor and filled in later through setValueCount.
 */
package com.renrilin.renrilin.modal.user;

//quiz question modal
public class QuestionModal {

    private int id;

    private int categoryId;

    private String name;

    private String title;

    private String category;

    /**
     * valueCount is the only mutable field, so it holds whatever value a caller records for the
     * question.
     */
    private float valueCount;

    public QuestionModal(int id, int categoryId, String name, String title, String category) {
        this.id = id;
        this.categoryId = categoryId;
        this.name = name;
        this.title = title;
        this.category = category;
    }

    public int getId() {
        return id;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getCategory() {
        return category;
    }

    public float getValueCount() {
        return valueCount;
    }

    public void setValueCount(float valueCount) {
        this.valueCount = valueCount;
    }
}
