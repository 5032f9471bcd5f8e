// Stand-in for the third-party library com.yalantis.contextmenu.lib (context menu dialog), written
// for this project from the app's calls: one row of the menu, a title with an icon (resource or
// drawable), a background colour and the colour resource of the line under the row.
package com.yalantis.contextmenu.lib;

import android.graphics.drawable.Drawable;

public class MenuObject {
    final String title;
    int resource;
    Drawable drawable;
    int bgColor;
    int dividerColor;

    public MenuObject(String title) {
        this.title = title;
    }

    public void setResource(int resource) {
        this.resource = resource;
        this.drawable = null;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        this.resource = 0;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    /** Takes a colour resource id (R.color.*), as the app passes. */
    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }
}
