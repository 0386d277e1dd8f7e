/*
 * Holds a pair of string identifiers, a user id and a referral id, each with its own getter and
 * setter.
 */
package com.quarivia.Models;

public class Referrals {
    private String user_id,referral_id;

    /**
     * This constructor leaves both fields null until the setters assign them.
     */
    public Referrals() {
    }

    public Referrals(String user_id, String referral_id) {
        this.user_id = user_id;
        this.referral_id = referral_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getReferral_id() {
        return referral_id;
    }

    public void setReferral_id(String referral_id) {
        this.referral_id = referral_id;
    }

}
