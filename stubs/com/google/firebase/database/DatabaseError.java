// Replaces the Firebase Realtime Database client: why a listen was cancelled. The in-memory tree
// never cancels one.
package com.google.firebase.database;

public class DatabaseError {
}
