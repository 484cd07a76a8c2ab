/*
 * Lays out the list horizontally and hooks into the end of each layout pass of the
 * SnapRecyclerView held by recyclerHolder. After the first layout that produces children, it marks
 * that view initialized, installs a LinearSnapHelper as both snap helper and fling listener, and
 * removes the item animator. After every layout it then calls applyToChildren, so per-child
 * styling follows each pass. While recyclerHolder is null, layout behaves like a plain
 * LinearLayoutManager.
 */
package com.garlavia.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import recycler.RecyclerHolder;
import app.recycler.SnapRecyclerView;

/**
 * A horizontal list; the context argument is unused.
 */
public final class SkyNameLayoutManager extends LinearLayoutManager {
    /**
     * Must be set from outside; while it is null, onLayoutCompleted does nothing beyond the
     * default layout.
     */
    @Nullable
    public RecyclerHolder recyclerHolder;

    public SkyNameLayoutManager(Context context) {
        super(context, LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    public final void onLayoutCompleted(@NotNull RecyclerView.State state) {
        super.onLayoutCompleted(state);
        RecyclerHolder holder = this.recyclerHolder;
        Integer count;
        if (holder != null) {
            // The initialized flag limits the snap setup to a single run per view.
            if (!holder.recycler.getInitialized()) {
                RecyclerView.LayoutManager layoutManager = holder.recycler.getLinearLayoutManager();
                if (layoutManager != null) {
                    count = layoutManager.getChildCount();
                } else {
                    count = null;
                }

                // Attach the snap helper once the first items have been laid out
                if (count > 0) {
                    holder.recycler.setInitialized(true);
                    SnapRecyclerView recyclerView = holder.recycler;
                    Objects.requireNonNull(recyclerView);
                    recyclerView.setSnapHelper(new LinearSnapHelper());
                    // Clearing the fling listener first is needed because
                    // SnapHelper.attachToRecyclerView throws IllegalStateException when another
                    // fling listener is already present.
                    recyclerView.setOnFlingListener(null);
                    SnapHelper snapHelper = recyclerView.getSnapHelper();
                    snapHelper.attachToRecyclerView(recyclerView);
                    recyclerView.setOnFlingListener(recyclerView.getSnapHelper());
                    recyclerView.setItemAnimator(null);
                }
            }

            // This runs after every completed layout, not only the first one.
            holder.recycler.applyToChildren(holder.recycler);
        }

    }

    @Override
    public final int scrollHorizontallyBy(int dx, @NotNull RecyclerView.Recycler recycler, @NotNull RecyclerView.State state) {
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    /**
     * Inflation constructor; the orientation here comes from attrs rather than being fixed to
     * horizontal.
     */
    public SkyNameLayoutManager(@NotNull Context context, @NotNull AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
