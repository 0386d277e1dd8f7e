/*
 * Carries one user's points as five separate integer counters: daily, prediction, quiz, referral
 * and spin. Each counter has its own getter and setter. No total is computed here, so any caller
 * that wants an overall score must add the five itself.
 */
package com.quarivia.Models;

public class UserPoints {
    /**
     * These fields have package access, not private, so other classes in this package can read or
     * write them directly, bypassing the setters.
     */
    String user_id;
    int daily_points,predict_points,quiz_points,referral_points,spin_points;

    /**
     * With this constructor every counter starts at zero and the user id is null.
     */
    public UserPoints() {
    }

    public UserPoints(String user_id, int daily_points, int predict_points, int quiz_points, int referral_points, int spin_points) {
        this.user_id = user_id;
        this.daily_points = daily_points;
        this.predict_points = predict_points;
        this.quiz_points = quiz_points;
        this.referral_points = referral_points;
        this.spin_points = spin_points;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getDaily_points() {
        return daily_points;
    }

    public void setDaily_points(int daily_points) {
        this.daily_points = daily_points;
    }

    public int getPredict_points() {
        return predict_points;
    }

    public void setPredict_points(int predict_points) {
        this.predict_points = predict_points;
    }

    public int getQuiz_points() {
        return quiz_points;
    }

    public void setQuiz_points(int quiz_points) {
        this.quiz_points = quiz_points;
    }

    public int getReferral_points() {
        return referral_points;
    }

    public void setReferral_points(int referral_points) {
        this.referral_points = referral_points;
    }

    public int getSpin_points() {
        return spin_points;
    }

    public void setSpin_points(int spin_points) {
        this.spin_points = spin_points;
    }
}
