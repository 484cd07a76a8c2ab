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
        int offset = width / 2;
        LinearSnapHelper snapHelper = this.getSnapHelper();
        int[] symbol;
        if (snapHelper != null) {
            LinearLayoutManager layoutManager = this.getLinearLayoutManager();
            symbol = snapHelper.calculateDistanceToFinalSnap(layoutManager, view);
        } else {
            // No snap helper yet, so there is no distance to style by.
            return;
        }

        int distance = offset - Math.abs(symbol[0]);
        // fl is 1 when symbol[0] is 0 and falls to 0 once its magnitude reaches half the width.
        // For example, width 1000 and symbol[0] 250 give 0.5.
        float fl = (float) (distance >= 0 ? distance : 0) / (float) offset;

        float sx = Strings.lerp(1, 0.1F, fl, 0.1F);
        // Scale never goes below 0.85, whatever lerp returns.
        if (sx < 0.85F) {
            sx = 0.85F;
        }

        view.setScaleY(sx);
        view.setScaleX(sx);
    }

    public SkySelectRecyclerView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
