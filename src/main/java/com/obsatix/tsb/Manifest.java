/*
 * Holds the C2D_MESSAGE permission name as a constant for code.
 */
package com.obsatix.tsb;

/*
 * The application's manifest class.
 */
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.obsatix.notifylib.permission.C2D_MESSAGE";
    }
}
