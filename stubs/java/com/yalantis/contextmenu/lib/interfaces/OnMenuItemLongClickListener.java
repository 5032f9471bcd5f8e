// Stand-in for the third-party library com.yalantis.contextmenu.lib (context menu dialog), written
// for this project from the app's calls: a long press on a menu row (its view and position).
package com.yalantis.contextmenu.lib.interfaces;

import android.view.View;

public interface OnMenuItemLongClickListener {
    void onMenuItemLongClick(View clickedView, int position);
}
