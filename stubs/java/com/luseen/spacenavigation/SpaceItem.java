// Stand-in for the third-party library com.luseen.spacenavigation (space navigation bar), written for
// this project from the app's calls: one item of the bar, a name and an icon resource.
package com.luseen.spacenavigation;

public class SpaceItem {
    final String itemName;
    final int itemIcon;

    public SpaceItem(String itemName, int itemIcon) {
        this.itemName = itemName;
        this.itemIcon = itemIcon;
    }
}
