// Stand-in for the third-party library com.nightonke.boommenu (boom menu), written for this project
// from the app's calls: the kind of buttons a BoomMenuButton shows.
package com.nightonke.boommenu;

public enum ButtonEnum {
    Ham
}
