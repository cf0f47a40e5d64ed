/*
 * Stand-in for Netscape's netscape.security.PrivilegeManager, with which
 * an applet in Netscape's VM enabled the privileges it needs. This VM has
 * no such privileges: enabling one does nothing.
 */
package netscape.security;

/**
 * Never refuses a privilege, unlike Netscape's, which throws ForbiddenTargetException when one is
 * denied.
 */
public class PrivilegeManager {

    /**
     * Enables the named privilege (e.g. "UniversalTopLevelWindow"): a no-op here.
     */
    public static void enablePrivilege(String privilege) {
    }
}
