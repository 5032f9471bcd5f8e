// Stand-in for the third-party library com.synnapps.carouselview (carousel view), written for this
// project from the app's calls: supplies the view of each page.
package com.synnapps.carouselview;

import android.view.View;

public interface ViewListener {
    View setViewForPosition(int position);
}
