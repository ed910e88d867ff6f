/*
 * Stand-in for LitePal's LitePalApplication (the LitePal ORM is served by no registry here). A plain
 * Application for the app's application class to extend; the app starts LitePal itself with
 * LitePal.initialize(Context).
 */
package org.litepal;

import android.app.Application;

public class LitePalApplication extends Application {
}
