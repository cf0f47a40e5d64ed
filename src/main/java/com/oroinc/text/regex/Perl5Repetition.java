package com.oroinc.text.regex;

/**
 * This class is a simple container with fields that are set and read
 * through package access.
 */
class Perl5Repetition {
    int a;
    int b;
    int c;
    int d;
    boolean e;
    int f;
    int g;
    int h;
    /**
     * Refers to another instance of this same class, so instances can be linked together.
     */
    Perl5Repetition i;
}
