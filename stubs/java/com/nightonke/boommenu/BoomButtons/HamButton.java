// Stand-in for the third-party library com.nightonke.boommenu (boom menu), written for this project
// from the app's calls: a Ham button is one wide row (image, text, sub text) of the opened menu;
// its Builder only holds what the row shows and the listener that a tap on the row calls.
package com.nightonke.boommenu.BoomButtons;

import android.graphics.Color;

public class HamButton {

    public static class Builder {
        int imageRes;
        int textRes;
        int subTextRes;
        int pieceColor = Color.WHITE;
        OnBMClickListener listener;

        public Builder normalImageRes(int imageRes) {
            this.imageRes = imageRes;
            return this;
        }

        public Builder normalTextRes(int textRes) {
            this.textRes = textRes;
            return this;
        }

        public Builder subNormalTextRes(int subTextRes) {
            this.subTextRes = subTextRes;
            return this;
        }

        /** Colour of this button's bar on the closed BoomMenuButton and of its row. */
        public Builder pieceColor(int pieceColor) {
            this.pieceColor = pieceColor;
            return this;
        }

        public Builder listener(OnBMClickListener listener) {
            this.listener = listener;
            return this;
        }

        public int getImageRes() {
            return imageRes;
        }

        public int getTextRes() {
            return textRes;
        }

        public int getSubTextRes() {
            return subTextRes;
        }

        public int getPieceColor() {
            return pieceColor;
        }

        public OnBMClickListener getListener() {
            return listener;
        }
    }
}
