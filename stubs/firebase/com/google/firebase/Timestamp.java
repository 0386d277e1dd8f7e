package com.google.firebase;

/**
 * Stand-in for Firebase's Timestamp, not the Firebase SDK: the app only names the type.
 */
public class Timestamp {
}
