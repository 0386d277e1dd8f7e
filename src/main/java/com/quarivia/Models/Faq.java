package com.quarivia.Models;

/**
 * One document of the "Faqs" collection: a question and its answer.
 */
public class Faq {
    private String question, answer;

    /**
     * The no-argument constructor and the setters let toObject build one from a document.
     */
    public Faq() {
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
