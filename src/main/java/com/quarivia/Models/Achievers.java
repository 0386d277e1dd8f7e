package com.quarivia.Models;

/**
 * One achiever of the leaderboard, ordered by AchieversCompare on its total points.
 */
public class Achievers {
    /**
     * The sort key. AchieversCompareTest shows lowest total first, with ties kept in order.
     */
    private int total_points;

    public Achievers() {
    }

    public int getTotal_points() {
        return total_points;
    }

    public void setTotal_points(int total_points) {
        this.total_points = total_points;
    }
}
