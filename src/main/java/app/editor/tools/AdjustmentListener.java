/*
 * Turns a slider value into an editor change for one of several screens, chosen by kind, and casts
 * owner to that screen's view model. Kinds 0, 4 and 5, and every other kind via default, write the
 * value into a setting picked by the owner's current selection and label it. They then post a
 * ToolSettingTask on the owner's handler 50 ms later. Clearing the handler first means a burst of
 * moves reports only the last label. Kinds 1 and 3 post a shared DeferredTask the same way, and
 * kind 2 only stores an eraser size.
 */
package app.editor.tools;

import androidx.databinding.ObservableField;

import app.editor.ImageEditor;
import app.listeners.SliderValue;
import app.tasks.DeferredTask;
import app.util.ToolValue;

public final class AdjustmentListener implements SliderValue {
    /**
     * Picks the branch in applyValue and must match owner's runtime type, or the cast there throws
     * ClassCastException. 0 needs AdjustViewModel, 1 SliderViewModel, 2 EraseViewModel, 3
     * FilterEditorViewModel, 4 SkyAdjustmentViewModel, 5 SkyMaskViewModel, and any other value
     * SkyOrientationViewModel.
     */
    public final int kind;
    public final BaseViewModel owner;

    public AdjustmentListener(BaseViewModel baseViewModel, int i) {
        this.kind = i;
        this.owner = baseViewModel;
    }

    @Override
    public final void applyValue(float f) {
        switch (this.kind) {
            case 0:
                ToolValue toolValue = new ToolValue();
                // The label stays "unknown" when mode is outside 0 to 4. No setting is written
                // then, but the report is still posted.
                toolValue.value = "unknown";
                int i = ((AdjustViewModel) this.owner).mode;
                if (i == 0) {
                    toolValue.value = "exposure";
                    ImageEditor.INSTANCE.setScale(f);
                } else if (i == 1) {
                    toolValue.value = "contrast";
                    ImageEditor.INSTANCE.setContrast(f);
                } else if (i == 2) {
                    toolValue.value = "shadows";
                    ImageEditor.INSTANCE.setShadows(f);
                } else if (i == 3) {
                    toolValue.value = "highlights";
                    ImageEditor.INSTANCE.setHighlights(f);
                } else if (i == 4) {
                    toolValue.value = "saturation";
                    ImageEditor.INSTANCE.setSaturation(f);
                }
                ((AdjustViewModel) this.owner).handler.removeCallbacksAndMessages(null);
                ((AdjustViewModel) this.owner).handler.postDelayed(new ToolSettingTask(toolValue, 0), 50L);
                return;
            case 1:
                // The accent amount is applied at once, and the shared enhanceTask is debounced by
                // the same 50 ms clear-and-repost.
                ImageEditor.INSTANCE.setAccentAmount(f);
                ((SliderViewModel) this.owner).handler.removeCallbacksAndMessages(null);
                ((SliderViewModel) this.owner).handler.postDelayed(DeferredTask.TRACK_ENHANCE, 50L);
                return;
            case 2:
                // No report for this kind. A null editor or a null eraserSize drops the value
                // without any effect.
                SkyToolViewModel skyToolViewModel = ((EraseViewModel) this.owner).editor;
                if (skyToolViewModel != null) {
                    ObservableField amount = skyToolViewModel.eraserSize;
                    if (amount != null) {
                        amount.set(f);
                        return;
                    }
                    return;
                }
                return;
            // lutStrength is updated and applyLut runs on every move. Only TRACK_FILTERS_AMOUNT is deferred
            // by 50 ms.
            case 3:
                ((FilterEditorViewModel) this.owner).lutStrength.set(f);
                ((FilterEditorViewModel) this.owner).handler.removeCallbacksAndMessages(null);
                ((FilterEditorViewModel) this.owner).handler.postDelayed(DeferredTask.TRACK_FILTERS_AMOUNT, 50L);
                ((FilterEditorViewModel) this.owner).applyLut();
                return;
            case 4:
                ToolValue adjustment = new ToolValue();
                adjustment.value = "unknown";
                // selectedTool may hold null. A null or out-of-range index leaves the label
                // "unknown" and changes no sky value, though the report is still posted.
                Integer tool = ((SkyAdjustmentViewModel) this.owner).selectedTool.get();
                if (tool != null && tool.intValue() == 0) {
                    adjustment.value = "Relight";
                    ImageEditor.skyRelight = f;
                    // While suppressPreview is set, the value is still stored but no preview is
                    // scheduled. The same check repeats in every sky branch of kinds 4, 5 and
                    // default.
                    if (!ImageEditor.suppressPreview) {
                        ImageEditor.INSTANCE.schedulePreview();
                    }
                } else if (tool != null && tool.intValue() == 1) {
                    adjustment.value = "Defocus";
                    ImageEditor.skyDefocus = f;
                    if (!ImageEditor.suppressPreview) {
                        ImageEditor.INSTANCE.schedulePreview();
                    }
                } else if (tool != null && tool.intValue() == 2) {
                    adjustment.value = "Haze";
                    ImageEditor.skyHaze = f;
                    if (!ImageEditor.suppressPreview) {
                        ImageEditor.INSTANCE.schedulePreview();
                    }
                } else if (tool != null && tool.intValue() == 3) {
                    adjustment.value = "Warmth";
                    ImageEditor.skyWarmth = f;
                    if (!ImageEditor.suppressPreview) {
                        ImageEditor.INSTANCE.schedulePreview();
                    }
                } else if (tool != null && tool.intValue() == 4) {
                    adjustment.value = "Brightness";
                    ImageEditor.skyBrightness = f;
                    if (!ImageEditor.suppressPreview) {
                        ImageEditor.INSTANCE.schedulePreview();
                    }
                } else if (tool != null && tool.intValue() == 5) {
                    adjustment.value = "Reflection";
                    ImageEditor.skyReflection = f;
                    if (!ImageEditor.suppressPreview) {
                        ImageEditor.INSTANCE.schedulePreview();
                    }
                } else if (tool != null && tool.intValue() == 6) {
                    adjustment.value = "Water";
                    ImageEditor.skyWaterBlur = f;
                    if (!ImageEditor.suppressPreview) {
                        ImageEditor.INSTANCE.schedulePreview();
                    }
                }
                ((SkyAdjustmentViewModel) this.owner).handler.removeCallbacksAndMessages(null);
                ((SkyAdjustmentViewModel) this.owner).handler.postDelayed(new ToolSettingTask(adjustment, 1), 50L);
                return;
            case 5:
                ToolValue refinement = new ToolValue();
                refinement.value = "unknown";
                // selectedMask 0 to 2 selects global, close-gaps or fix-details. A null or other
                // index writes nothing and reports "unknown".
                Integer mask = ((SkyMaskViewModel) this.owner).selectedMask.get();
                if (mask != null && mask.intValue() == 0) {
                    refinement.value = "Global";
                    ImageEditor.skyGlobal = f;
                    if (!ImageEditor.suppressPreview) {
                        ImageEditor.INSTANCE.schedulePreview();
                    }
                } else if (mask != null && mask.intValue() == 1) {
                    refinement.value = "Close Gaps";
                    ImageEditor.skyCloseGaps = f;
                    if (!ImageEditor.suppressPreview) {
                        ImageEditor.INSTANCE.schedulePreview();
                    }
                } else if (mask != null && mask.intValue() == 2) {
                    refinement.value = "Fix Details";
                    ImageEditor.skyFixDetails = f;
                    if (!ImageEditor.suppressPreview) {
                        ImageEditor.INSTANCE.schedulePreview();
                    }
                }
                ((SkyMaskViewModel) this.owner).handler.removeCallbacksAndMessages(null);
                ((SkyMaskViewModel) this.owner).handler.postDelayed(new ToolSettingTask(refinement, 2), 50L);
                return;
            // Every kind not matched above, not only 6, lands here and treats owner as a
            // SkyOrientationViewModel.
            default:
                ToolValue orientation = new ToolValue();
                orientation.value = "unknown";
                // orientationIndex 0 to 2 selects vertical, horizontal or horizon. A null or other
                // index writes nothing and reports "unknown".
                Integer direction = ((SkyOrientationViewModel) this.owner).orientationIndex.get();
                if (direction != null && direction.intValue() == 0) {
                    orientation.value = "Vertical";
                    ImageEditor.skyVertical = f;
                    if (!ImageEditor.suppressPreview) {
                        ImageEditor.INSTANCE.schedulePreview();
                    }
                } else if (direction != null && direction.intValue() == 1) {
                    orientation.value = "Horizontal";
                    ImageEditor.skyHorizontal = f;
                    if (!ImageEditor.suppressPreview) {
                        ImageEditor.INSTANCE.schedulePreview();
                    }
                } else if (direction != null && direction.intValue() == 2) {
                    orientation.value = "Horizon";
                    ImageEditor.skyHorizon = f;
                    if (!ImageEditor.suppressPreview) {
                        ImageEditor.INSTANCE.schedulePreview();
                    }
                }
                ((SkyOrientationViewModel) this.owner).handler.removeCallbacksAndMessages(null);
                ((SkyOrientationViewModel) this.owner).handler.postDelayed(new ToolSettingTask(orientation, 3), 50L);
                return;
        }
    }
}
