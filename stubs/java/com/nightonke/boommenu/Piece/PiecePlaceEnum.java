// Stand-in for the third-party library com.nightonke.boommenu (boom menu), written for this project
// from the app's calls: how many bars ("pieces") the closed BoomMenuButton draws.
package com.nightonke.boommenu.Piece;

public enum PiecePlaceEnum {
    HAM_2(2), HAM_5(5);

    public final int pieces;

    PiecePlaceEnum(int pieces) {
        this.pieces = pieces;
    }
}
