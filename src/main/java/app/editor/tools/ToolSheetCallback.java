/*
 * Mirrors a BottomSheetBehavior's state into two observable fields of the SkyToolViewModel.
 */
package app.editor.tools;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The tool sheet's callback: keeps the SkyToolViewModel's sheetState (read by back press) and its labels
 * (shown while the sheet is expanded) in step with the sheet.
 */
public final class ToolSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
  public final SkyToolViewModel editor;

  public ToolSheetCallback(SkyToolViewModel sky) {
    super();
    editor = sky;
  }

  @Override
  public void onStateChanged(View bottomSheet, int newState) {
    // Only the two resting states are stored; dragging, settling and hidden pass through, so
    // sheetState keeps the last resting state.
    if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED) {
      editor.sheetState.set(newState);
    }
    // Labels hide on every state other than expanded, including mid-drag.
    editor.labelsVisible.set(newState == BottomSheetBehavior.STATE_EXPANDED);
  }

  @Override
  public void onSlide(View bottomSheet, float slideOffset) {
  }
}
