package com.garlavia.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.error.Strings;
import app.recycler.SnapRecyclerView;

public class SkySelectRecyclerView extends SnapRecyclerView {
    @Override
    public final void applyToChild(@NotNull View view) {
        int width = this.getWidth();
        int halfWidth = width / 2;
        LinearSnapHelper snapHelper = this.getSnapHelper();
        int[] snapDistance;
        if (snapHelper != null) {
            LinearLayoutManager layoutManager = this.getLinearLayoutManager();
            snapDistance = snapHelper.calculateDistanceToFinalSnap(layoutManager, view);
        } else {
            // No snap helper yet, so there is no distance to style by.
            return;
        }

        int distance = halfWidth - Math.abs(snapDistance[0]);
        // closeness is 1 when snapDistance[0] is 0 and falls to 0 once its magnitude reaches half
        // the width. For example, width 1000 and snapDistance[0] 250 give 0.5.
        float closeness = (float) (distance >= 0 ? distance : 0) / (float) halfWidth;

        float scale = Strings.lerp(1, 0.1F, closeness, 0.1F);
        // Scale never goes below 0.85, whatever lerp returns.
        if (scale < 0.85F) {
            scale = 0.85F;
        }

        view.setScaleY(scale);
        view.setScaleX(scale);
    }

    public SkySelectRecyclerView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
