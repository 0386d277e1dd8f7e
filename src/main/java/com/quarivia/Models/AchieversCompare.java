/*
 * Orders Achievers objects by total points in ascending order, so sorting with it puts the lowest
 * total first.
 */
package com.quarivia.Models;

import java.util.Comparator;

public class AchieversCompare  implements Comparator<Achievers> {
    @Override
    public int compare(Achievers AO, Achievers ATO) {
        if (AO.getTotal_points()==ATO.getTotal_points()){
            return 0;
        }else if (AO.getTotal_points()>ATO.getTotal_points()){
            return 1;
        }else{
            return -1;
        }
    }
}
