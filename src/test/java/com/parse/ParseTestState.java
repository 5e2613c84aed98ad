/*
 * Sits in Parse's own package so test code can call Parse.destroy and clear its static client
 * state.
 */
package com.parse;

/**
 * Parse's static state outlives each Robolectric test, which makes a new Application (and so a
 * new Parse.initialize) every time: this resets it from inside Parse's package.
 */
public final class ParseTestState {

    public static void reset() {
        Parse.destroy();
    }
}
