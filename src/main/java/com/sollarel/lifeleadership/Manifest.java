/*
 * Holds the media content control permission name as a string constant.
 */
package com.sollarel.lifeleadership;

public final class Manifest {
    public static final class permission {
        public static final String MEDIA_CONTENT_CONTROL = "android.permission.MEDIA_CONTENT_CONTROL";
    }
}
