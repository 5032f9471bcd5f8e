// Stand-in for the third-party library com.yalantis.contextmenu.lib (context menu dialog), written
// for this project from the app's calls: a tap on a menu row (its view, position and title).
package com.yalantis.contextmenu.lib.interfaces;

import android.view.View;

public interface OnMenuItemClickListener {
    void onMenuItemClick(View clickedView, int position, String title);
}
