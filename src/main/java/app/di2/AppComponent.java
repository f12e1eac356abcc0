/*
 * Marks the app-wide graph type and adds nothing to AppComponents.
 */
package app.di2;

import app.keyboard.AppComponents;

public interface AppComponent extends AppComponents {}
