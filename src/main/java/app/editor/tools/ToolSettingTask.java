/*
 * Sends one tracking event for a slider setting on a new thread. The ToolValue's label is sent as
 * the value, and kind chooses the event name.
 */
package app.editor.tools;

import kotlin.jvm.internal.Intrinsics;
import app.tracking.TrackingTask;
import app.util.ToolValue;

public final class ToolSettingTask implements Runnable {
    public final int kind;
    public final ToolValue tool;

    public ToolSettingTask(ToolValue toolValue, int i) {
        this.kind = i;
        this.tool = toolValue;
    }

    @Override
    public final void run() {
        // Kind 0 reports an Adjust tool setting, 1 a sky adjustment, 2 a mask refinement, and any
        // other kind a sky orientation. AdjustmentListener posts kinds 0 to 3.
        switch (this.kind) {
            case 0:
                ToolValue toolValue = this.tool;
                Intrinsics.checkNotNullParameter(toolValue, "$currentTool");
                // value is cast to String, so a label that is not a String would throw
                // ClassCastException here.
                new Thread(new TrackingTask("Global", "Adjust", "Change Tool Setting", (String) toolValue.value, 3)).start();
                return;
            case 1:
                ToolValue skyTool = this.tool;
                Intrinsics.checkNotNullParameter(skyTool, "$currentTool");
                new Thread(new TrackingTask("Global", "Adjustment", "Sky Adjustment", (String) skyTool.value, 3)).start();
                return;
            case 2:
                ToolValue maskTool = this.tool;
                Intrinsics.checkNotNullParameter(maskTool, "$currentTool");
                new Thread(new TrackingTask("Global", "Adjustment", "Mask Refinement", (String) maskTool.value, 3)).start();
                return;
            default:
                ToolValue orientationTool = this.tool;
                Intrinsics.checkNotNullParameter(orientationTool, "$currentTool");
                new Thread(new TrackingTask("Global", "Adjustment", "Sky Orientation", (String) orientationTool.value, 3)).start();
                return;
        }
    }
}
