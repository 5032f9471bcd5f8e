// Stand-in for the third-party library com.yalantis.contextmenu.lib (context menu dialog), written
// for this project from the app's calls: the rows, the row height and whether a tap outside closes.
package com.yalantis.contextmenu.lib;

import java.util.ArrayList;
import java.util.List;

public class MenuParams {
    int actionBarSize;
    List<MenuObject> menuObjects = new ArrayList<>();
    boolean closableOutside;

    public void setActionBarSize(int actionBarSize) {
        this.actionBarSize = actionBarSize;
    }

    public void setMenuObjects(List<MenuObject> menuObjects) {
        this.menuObjects = menuObjects;
    }

    public void setClosableOutside(boolean closableOutside) {
        this.closableOutside = closableOutside;
    }
}
