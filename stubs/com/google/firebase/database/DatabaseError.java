// Replaces the Firebase Realtime Database client: why a listen was cancelled. The in-memory tree
// never cancels one.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
