/*
 * Holds this package's C2D_MESSAGE permission name as a string constant.
 */
package org.brironia.dashdiet;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "org.brironia.dashdiet.permission.C2D_MESSAGE";
    }
}
