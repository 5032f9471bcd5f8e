// Stand-in for the third-party library com.nightonke.boommenu (boom menu), written for this project
// from the app's calls: told which opened button (by index of addBuilder order) was tapped.
package com.nightonke.boommenu.BoomButtons;

public interface OnBMClickListener {
    void onBoomButtonClick(int index);
}
