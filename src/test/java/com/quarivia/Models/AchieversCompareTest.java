/*
 * Pins AchieversCompare as an ascending order on total points: sorting 30, 10, 30, 20 must give
 * 10, 20, 30, 30 with the two 30s in their first order. List.sort is stable, so the ties stay put
 * only if the comparator returns 0 for equal totals.
 */
package com.quarivia.Models;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AchieversCompareTest {

    private static Achievers achiever(int total_points) {
        Achievers achievers = new Achievers();
        achievers.setTotal_points(total_points);
        return achievers;
    }

    @Test
    public void sortsLowestTotalFirstKeepingTiesInOrder() {
        Achievers first30 = achiever(30), ten = achiever(10), second30 = achiever(30), twenty = achiever(20);
        List<Achievers> achievers = new ArrayList<>(Arrays.asList(first30, ten, second30, twenty));
        achievers.sort(new AchieversCompare());
        assertEquals(Arrays.asList(ten, twenty, first30, second30), achievers);
    }
}
