package com.quarivia.Models;

/**
 * One entry of "UserPointsHistory/<uid>": what the points were for and how many were given.
 */
public class UserPointsHistory {
    private String points_for;
    private int points;

    /**
     * The empty constructor and the setters are what getValue needs to fill this from a database
     * entry.
     */
    public UserPointsHistory() {
    }

    public String getPoints_for() {
        return points_for;
    }

    public void setPoints_for(String points_for) {
        this.points_for = points_for;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }
}
