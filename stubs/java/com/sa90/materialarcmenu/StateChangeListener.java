// Stand-in for the third-party library com.sa90.materialarcmenu (arc menu), written for this project
// from the app's calls: told when the menu opens or closes.
package com.sa90.materialarcmenu;

public interface StateChangeListener {
    void onMenuOpened();

    void onMenuClosed();
}
