package com.oroinc.text.regex;

/**
 * This class is a simple container with fields that are set and read
 * through package access.
 */
public final class Perl5Pattern implements Pattern {
    String a;

    char[] b;

    char[] c;

    int d;

    int e;

    int f;

    int g;

    boolean h;

    boolean i;

    char[] j;

    int k;

    int l;

    int m;

    int[] n;

    int[] o;

    /**
     * Package-private so that instances are only created inside this package.
     */
    Perl5Pattern() {
    }

    /**
     * @see Pattern
     */
    public String a() {
        // Strings are immutable, so returning field a directly gives callers nothing they could
        // modify.
        return a;
    }
}
