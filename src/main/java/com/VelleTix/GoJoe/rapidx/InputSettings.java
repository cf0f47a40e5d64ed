package com.VelleTix.GoJoe.rapidx;

import com.VelleTix.GoJoe.session.Session;

import java.awt.Dimension;

/**
 * Maps client coordinates to host coordinates: points are kept inside the
 * host screen, and the y axis is flipped when the session acts as a
 * Windows (bottom-up) display.
 */
public final class InputSettings {

    private final Dimension size;

    int hostX(int x) {
        // Clamps to 0..width-1. With a width of 800, 900 becomes 799 and -5 becomes 0.
        return Math.max(0, Math.min(x, size.width - 1));
    }

    int hostY(int y) {
        y = Math.max(0, Math.min(y, size.height - 1));
        // Clamped first and then mirrored. With a height of 600, 0 becomes 599 and 599 becomes 0.
        return Session.flip_coords ? size.height - 1 - y : y;
    }

    public InputSettings(Dimension size) {
        this.size = size;
    }
}
