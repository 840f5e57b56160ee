/*
 * Question record built through its constructor with an id, an age, a title and the question text.
 * It has getters but no setters and no JSON mapping.
 */
package com.renrilin.renrilin.modal.mood;

//mood question modal
public class QuestionModal {

    private int id;

    private int age;

    private String title;

    private String question;

    public QuestionModal(int id, int age, String title, String question) {
        this.id = id;
        this.age = age;
        this.title = title;
        this.question = question;
    }

    public int getId() {
        return id;
    }

    public int getAge() {
        return age;
    }

    public String getTitle() {
        return title;
    }

    public String getQuestion() {
        return question;
    }
}
