/*
 * ConstraintLayout that gives itself a card background and elevation in its inflation constructor.
 */
package com.alrolia.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A ConstraintLayout drawn as a card: white, with rounded corners and a shadow.
 */
public class CardConstraintLayout extends ConstraintLayout {

    public CardConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts dp to pixels: at density 2 the radius is 16 px and the elevation 4 px, and the
        // rounded background also shapes the shadow.
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable card = new GradientDrawable();
        card.setColor(Color.WHITE);
        card.setCornerRadius(8 * density);
        setBackground(card);
        setElevation(2 * density);
    }
}
