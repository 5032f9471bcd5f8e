// Stand-in for the third-party library com.luseen.spacenavigation (space navigation bar), written for
// this project from the app's calls: taps on the centre button and on the items.
package com.luseen.spacenavigation;

public interface SpaceOnClickListener {
    void onCentreButtonClick();

    void onItemClick(int itemIndex, String itemName);

    void onItemReselected(int itemIndex, String itemName);
}
