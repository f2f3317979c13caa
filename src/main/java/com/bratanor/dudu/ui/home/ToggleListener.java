/*
 * Lets list items query, open and close the home drawer without holding the drawer itself.
 */
package com.bratanor.dudu.ui.home;

public interface ToggleListener {
    void openDraw();

    void closeDraw();

    boolean isDrawOpen();
}
