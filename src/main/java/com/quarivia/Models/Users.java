/*
 * Plain Firestore model for a Users document: the no-argument constructor and get/set pairs let
 * toObject fill name, profile_image and my_referral_id by property name, leaving any field the
 * document lacks null.
 */
package com.quarivia.Models;

/**
 * The "Users/<uid>" document: the user's name, profile picture URL and own referral id.
 */
public class Users {
    private String name, profile_image, my_referral_id;

    public Users() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public void setProfile_image(String profile_image) {
        this.profile_image = profile_image;
    }

    public String getMy_referral_id() {
        return my_referral_id;
    }

    public void setMy_referral_id(String my_referral_id) {
        this.my_referral_id = my_referral_id;
    }
}
