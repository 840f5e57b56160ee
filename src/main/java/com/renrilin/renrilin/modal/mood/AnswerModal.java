/*
 * Answer record built in code through its constructor, with no JSON mapping. It holds an id, an
 * age, an image number, a range, and the texts of the title, question, message and emotion type.
 */
package com.renrilin.renrilin.modal.mood;

//mood answer modal
public class AnswerModal {

    private int id;

    private int age;

    private int image;

    private int range;

    private String title;

    private String question;

    private String message;

    private String emotionType;

    /**
     * Arguments go into the fields in the order of the parameter list. There are no setters, so
     * the values stay as given for the life of the object.
     */
    public AnswerModal(int id, int age, int image, int range, String title, String question, String message, String emotionType) {
        this.id = id;
        this.age = age;
        this.image = image;
        this.range = range;
        this.title = title;
        this.question = question;
        this.message = message;
        this.emotionType = emotionType;
    }

    public int getId() {
        return id;
    }

    public int getAge() {
        return age;
    }

    public int getImage() {
        return image;
    }

    public int getRange() {
        return range;
    }

    public String getTitle() {
        return title;
    }

    public String getQuestion() {
        return question;
    }

    public String getMessage() {
        return message;
    }

    public String getEmotionType() {
        return emotionType;
    }
}
