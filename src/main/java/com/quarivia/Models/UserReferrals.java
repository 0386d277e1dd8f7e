/*
 * Records one referral as three string ids and a Firebase Timestamp: the referring user, the
 * referred user and a referral id. Each of the four fields is exposed through a plain getter and
 * setter.
 */
package com.quarivia.Models;

import com.google.firebase.Timestamp;

public class UserReferrals {
    private String referrer_user_id, referred_user_id,referral_id;
    /**
     * This holds the Firebase Timestamp type rather than a Java date type, and it stays null when
     * the no-argument constructor is used.
     */
    private Timestamp timestamp;

    public UserReferrals() {
    }

    public UserReferrals(String referrer_user_id, String referred_user_id, String referral_id, Timestamp timestamp) {
        this.referrer_user_id = referrer_user_id;
        this.referred_user_id = referred_user_id;
        this.referral_id = referral_id;
        this.timestamp = timestamp;
    }

    public String getReferrer_user_id() {
        return referrer_user_id;
    }

    public void setReferrer_user_id(String referrer_user_id) {
        this.referrer_user_id = referrer_user_id;
    }

    public String getReferred_user_id() {
        return referred_user_id;
    }

    public void setReferred_user_id(String referred_user_id) {
        this.referred_user_id = referred_user_id;
    }

    public String getReferral_id() {
        return referral_id;
    }

    public void setReferral_id(String referral_id) {
        this.referral_id = referral_id;
    }

    public Timestamp getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Timestamp timestamp) {
        this.timestamp = timestamp;
    }
}
