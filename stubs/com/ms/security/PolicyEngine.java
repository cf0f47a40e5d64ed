/*
 * Stand-in for the Microsoft Java VM's com.ms.security.PolicyEngine,
 * with which an applet asserted the permissions it needs. This VM has
 * no such policy engine: asserting a permission does nothing.
 */
package com.ms.security;

public class PolicyEngine {

    /**
     * Asserts the permission for the calling code: a no-op here.
     */
    public static void assertPermission(PermissionID id) {
    }
}
