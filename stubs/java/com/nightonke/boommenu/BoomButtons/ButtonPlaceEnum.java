// Stand-in for the third-party library com.nightonke.boommenu (boom menu), written for this project
// from the app's calls: placement of the opened buttons (the stand-in always lists them in one column).
package com.nightonke.boommenu.BoomButtons;

public enum ButtonPlaceEnum {
    HAM_2, HAM_5
}
