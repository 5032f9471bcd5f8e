package com.rendavik.app.utils;

import android.graphics.Color;

import com.nightonke.boommenu.BoomButtons.HamButton;

/**
 * Builds the Ham buttons of the boom menus. Each new builder takes the next colour of a small
 * palette as its piece colour, so neighbouring buttons differ.
 */
public class BuilderManager {

    private static final int[] pieceColors = new int[]{
            Color.parseColor("#F44336"),
            Color.parseColor("#3F51B5"),
            Color.parseColor("#009688"),
            Color.parseColor("#FF9800"),
            Color.parseColor("#9C27B0"),
            Color.parseColor("#607D8B")
    };
    /**
     * Shared by every caller. After the sixth builder the colours start over with the first.
     */
    private static int pieceColorIndex = 0;

    public static HamButton.Builder getHamButtonBuilderWithDifferentPieceColor(int imageRes, int textRes, int subTextRes) {
        HamButton.Builder builder = new HamButton.Builder()
                .normalImageRes(imageRes)
                .normalTextRes(textRes)
                .subNormalTextRes(subTextRes)
                .pieceColor(pieceColors[pieceColorIndex]);
        // Advance after use, modulo the palette size, so index 5 wraps to 0.
        pieceColorIndex = (pieceColorIndex + 1) % pieceColors.length;
        return builder;
    }
}
