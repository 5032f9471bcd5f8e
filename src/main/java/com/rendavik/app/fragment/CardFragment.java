/*
 * Inflates a card layout and gives callers access to its CardView through getCardView.
 */
package com.rendavik.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.rendavik.app.R;

public class CardFragment extends Fragment {
    public CardFragment(){}

    private CardView mCardView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_adapter, container, false);
        mCardView = (CardView) v.findViewById(R.id.cardView);
        // Maximum elevation is set to eight times the current one, e.g. 2 becomes 16, so callers
        // can raise the elevation up to that value.
        mCardView.setMaxCardElevation(mCardView.getCardElevation()
                * 8.0F);
        return v;
    }

    /**
     * Returns null until onCreateView has run.
     */
    public CardView getCardView() {
        return mCardView;
    }
}
