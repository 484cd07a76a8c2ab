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
        int halfWidth = width / 2;
        LinearSnapHelper snapHelper = this.getSnapHelper();
        int[] snapDistance;
        if (snapHelper != null) {
            LinearLayoutManager layoutManager = this.getLinearLayoutManager();
            snapDistance = snapHelper.calculateDistanceToFinalSnap(layoutManager, child);
        } else {
            // No snap helper yet, so there is no distance to style by.
            return;
        }

        int distance = halfWidth - Math.abs(snapDistance[0]);
        float closeness = (float) (distance >= 0 ? distance : 0) / (float) halfWidth;

        // Alpha runs from 0.5 at the edge to 1 at the centre, and scale from 0.8 to 1. For
        // example, closeness 0.5 gives alpha 0.75 and scale 0.9.
        float alpha = 0.5f + (1 - 0.5f) * closeness;
        child.setAlpha(alpha);
        float finalScale = 0.8f + (1 - 0.8f) * closeness;
        child.setScaleY(finalScale);
        child.setScaleX(finalScale);
    }

    public TextWheelRecyclerView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
