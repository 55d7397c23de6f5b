/*
 * Holds one shared string constant, NAME, whose value equals the XModule annotation's name.
 */
package com.calvemex.android.router.interfaces;

public class Const {
    public static final String NAME = "XModule";
}
