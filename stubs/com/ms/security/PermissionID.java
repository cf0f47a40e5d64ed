/*
 * Stand-in for the Microsoft Java VM's com.ms.security.PermissionID, the
 * permissions asserted through PolicyEngine; only the ones ObAM asserts.
 * Nothing to assert on this VM.
 */
package com.ms.security;

public class PermissionID {

    /** All permissions. */
    public static final PermissionID SYSTEM = new PermissionID();

    /** Network access. */
    public static final PermissionID NETIO = new PermissionID();

    private PermissionID() {
    }
}
