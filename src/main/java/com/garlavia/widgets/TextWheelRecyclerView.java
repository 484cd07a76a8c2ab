package com.garlavia.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.recycler.SnapRecyclerView;

public class TextWheelRecyclerView extends SnapRecyclerView {
    @Override
    public final void applyToChild(@NotNull View child) {
        int width = this.getWidth();
        int offset = width / 2;
        LinearSnapHelper snapHelper = this.getSnapHelper();
        int[] symbol;
        if (snapHelper != null) {
            LinearLayoutManager layoutManager = this.getLinearLayoutManager();
            symbol = snapHelper.calculateDistanceToFinalSnap(layoutManager, child);
        } else {
            // No snap helper yet, so there is no distance to style by.
            return;
        }

        int distance = offset - Math.abs(symbol[0]);
        float fl = (float) (distance >= 0 ? distance : 0) / (float) offset;

        // Alpha runs from 0.5 at the edge to 1 at the centre, and scale from 0.8 to 1. For
        // example, fl 0.5 gives alpha 0.75 and scale 0.9.
        float alpha = 0.5f + (1 - 0.5f) * fl;
        child.setAlpha(alpha);
        float finalScale = 0.8f + (1 - 0.8f) * fl;
        child.setScaleY(finalScale);
        child.setScaleX(finalScale);
    }

    public TextWheelRecyclerView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
