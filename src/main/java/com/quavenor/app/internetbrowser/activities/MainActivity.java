package com.quavenor.app.internetbrowser.activities;

import android.app.Activity;

/** The browser's main screen, which both search bar widgets open. */
public class MainActivity extends Activity {
}
