package com.google.firebase.database;

/**
 * Stand-in for a Realtime Database error, not the Firebase SDK: the stand-in's reads do not fail.
 */
public class DatabaseError {
}
