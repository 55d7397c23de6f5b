/*
 * Process-wide static fields that other classes read directly, so a change is seen by every later
 * reader.
 */
package com.dalnetra.lib_util.config;

import android.app.Application;

/**
 * The app's environment: the application, the debug switch and the settings that point the app at
 * its server, its router scheme and host, and its web pages. Tests and the start command set them.
 */
public class ENV {

    /**
     * SPUtils falls back to this, so it must be set before any preference access that comes
     * without an explicit context.
     */
    public static Application application;

    public static boolean debug = false;

    /** Base url of the app's API (the server stand-in sets it to its own address). */
    public static String baseUrl = "http://127.0.0.1:8080/";

    public static String routerScheme = "dalnetra";

    public static String routerHost = "app";

    /** Base of the app's web pages (RouterJump.toWeb appends the page name). */
    public static String webBase = "http://127.0.0.1:8080/web/";
}
