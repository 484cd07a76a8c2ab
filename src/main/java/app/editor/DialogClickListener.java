/*
 * Routes a dialog button click to one handler chosen by the action id fixed at construction,
 * casting the shared target object to the type that handler expects. The id decides both what runs
 * and what target type is required, so a mismatched pair fails with a ClassCastException on click.
 */
package app.editor;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import app.editor.tools.SkyEditorListener;
import r5.r_2;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The action id selects which dialog's click handler runs
        switch (action) {
            // Action 0 needs a SkyEditorListener target; the Kotlin null check throws on a null
            // target before the image is shared.
            case 0: {
                SkyEditorListener skyEditorListener = (SkyEditorListener) this.target;
                Intrinsics.checkNotNullParameter(skyEditorListener, "$listener");
                ImageEditor.INSTANCE.shareImage();
                return;
            }
            // Action 1 also needs a SkyEditorListener and makes its editor exit.
            case 1: {
                SkyEditorListener skyEditorListener = (SkyEditorListener) this.target;
                skyEditorListener.editor.exitEditor();
                return;
            }
            // Action 2 ignores the click.
            case 2:
                return;
            // Any other id needs an r5.i_2 target; the view from k0(false) becomes the content of
            // z0 only when z0 is non-null, and r0 runs only when O0 is set.
            default: {
                r5.i_2 dialogFragment = (r5.i_2) this.target;
                View view = dialogFragment.k0(false);
                Dialog dialog = dialogFragment.z0;
                if (dialog != null) {
                    dialog.setContentView(view);
                }
                r_2 pendingState = dialogFragment.O0;
                if (pendingState != null) {
                    dialogFragment.r0(pendingState);
                }
                return;
            }
        }
    }

    public DialogClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}
