/*
 * Binds an editor tools screen to a SkyToolViewModel and a preview bitmap, and routes its clicks
 * back to that model. The constructor casts a 30-slot view array from the inflated layout into
 * fields and schedules a first pass. Setters and onFieldChange raise bits in dirtyFlags and
 * request a rebind; executeBindings takes and clears those bits under the lock, reads only the
 * observable fields whose bits are set, and applies panel alpha and visibility, label visibility,
 * click listeners and the blurred preview. Each clickable view gets a ClickListener carrying an
 * id, and onClick switches on that id, mostly handing an EditorTool to the model. Every click case
 * reads previewItem first and does nothing while it is null.
 */
package app.binding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import androidx.appcompat.app.AlertDialog;
import app.editor.DialogClickListener;
import app.editor.EditModeState;
import app.editor.EditorNavigator;
import app.editor.EditorTool;
import app.editor.ImageEditor;
import app.editor.tools.SkyEditorListener;
import app.editor.tools.SkyState;
import app.editor.tools.SkyToolViewModel;
import app.tracking.TrackingTask;

import com.bumptech.glide.e_2;
import com.garlavia.activities.MainActivity;

public final class EditToolsBinding extends BitmapPreviewBinding implements ClickHandler {
	/**
	 * Maps the ids of views that the constructor reads by id into slots 23 to 29 of the bindings
	 * array; mapBindings fills those slots by id, while slots 0 to 22 are filled from the layout's
	 * binding tags.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(com.skylum.garlavia.R.id.tools_container, 23);
		sViewsWithIds.put(com.skylum.garlavia.R.id.sky_select, 24);
		sViewsWithIds.put(com.skylum.garlavia.R.id.remove_powerlines, 25);
		sViewsWithIds.put(com.skylum.garlavia.R.id.filters, 26);
		sViewsWithIds.put(com.skylum.garlavia.R.id.enhance_ai, 27);
		sViewsWithIds.put(com.skylum.garlavia.R.id.adjust, 28);
		sViewsWithIds.put(com.skylum.garlavia.R.id.erase, 29);
	}

	// Dirty flag bits: 0x1 sky state, 0x2 strength, 0x4 enabled, 0x8 labels visible,
	// 0x10 view model, 0x20 bitmap, 0x80 listeners
	public long dirtyFlags = -1L;
	public final LinearLayout panelContainer;
	public final LinearLayout sliderPanel;
	public final LinearLayout skyAdjustmentsItem;
	public final LinearLayout skyOrientationItem;
	public final LinearLayout skyMaskItem;
	public final LinearLayout removePowerlinesItem;
	public final TextView removePowerlinesLabel;
	public final LinearLayout filtersItem;
	public final TextView filtersLabel;
	public final LinearLayout enhanceAiItem;
	public final TextView enhanceAiLabel;
	public final AppCompatImageView exportButton;
	public final LinearLayout adjustItem;
	public final LinearLayout eraseItem;
	public final TextView eraseLabel;
	public final TextView skySelectLabel;
	public final AppCompatImageView previewImage;
	public final FrameLayout saveEditsItem;
	public final ImageView contactSupportIcon;
	public final FrameLayout exportItem;
	public final LinearLayout bottomBar;
	public final TextView bottomLabel;
	public final callback.ClickListener skyMaskClick;
	public final callback.ClickListener exportClick;
	public final callback.ClickListener adjustClick;
	public final callback.ClickListener removePowerlinesClick;
	public final callback.ClickListener skySelectClick;
	public final callback.ClickListener saveEditsClick;
	public final callback.ClickListener filtersClick;
	public final callback.ClickListener skyAdjustmentsClick;
	public final callback.ClickListener skySelectLabelClick;
	public final callback.ClickListener eraseClick;
	public final callback.ClickListener skyOrientationClick;
	public final callback.ClickListener contactSupportClick;
	public final callback.ClickListener enhanceAiClick;
	public final callback.ClickListener exportButtonClick;

	public EditToolsBinding(final DataBindingComponent bindingComponent, final View root) {
		// 30 is the size of the bindings array: slots 0 to 29 as described at sViewsWithIds. Slot
		// 0 is handed to the base class as its layout.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
	}

	private EditToolsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		super(bindingComponent, root, (LinearLayout)bindings[0]);
		final TextView adjust = (TextView)bindings[28];
		final LinearLayout enhanceAi = (LinearLayout)bindings[27];
		final TextView erase = (TextView)bindings[29];
		final TextView filters = (TextView)bindings[26];
		final TextView removePowerlines = (TextView)bindings[25];
		final TextView skySelect = (TextView)bindings[24];
		final LinearLayout toolsContainer = (LinearLayout)bindings[23];
		// Each setTag(null) clears the binding tag that mapBindings has already used to place the
		// view, leaving the tag free.
		this.panelContainer = (LinearLayout)bindings[1];
		this.panelContainer.setTag(null);
		this.sliderPanel = (LinearLayout)bindings[10];
		this.sliderPanel.setTag(null);
		this.skyAdjustmentsItem = (LinearLayout)bindings[11];
		this.skyAdjustmentsItem.setTag(null);
		this.skyOrientationItem = (LinearLayout)bindings[12];
		this.skyOrientationItem.setTag(null);
		this.skyMaskItem = (LinearLayout)bindings[13];
		this.skyMaskItem.setTag(null);
		this.removePowerlinesItem = (LinearLayout)bindings[14];
		this.removePowerlinesItem.setTag(null);
		this.removePowerlinesLabel = (TextView)bindings[15];
		this.removePowerlinesLabel.setTag(null);
		this.filtersItem = (LinearLayout)bindings[16];
		this.filtersItem.setTag(null);
		this.filtersLabel = (TextView)bindings[17];
		this.filtersLabel.setTag(null);
		this.enhanceAiItem = (LinearLayout)bindings[18];
		this.enhanceAiItem.setTag(null);
		this.enhanceAiLabel = (TextView)bindings[19];
		this.enhanceAiLabel.setTag(null);
		this.exportButton = (AppCompatImageView)bindings[2];
		this.exportButton.setTag(null);
		this.adjustItem = (LinearLayout)bindings[20];
		this.adjustItem.setTag(null);
		this.eraseItem = (LinearLayout)bindings[21];
		this.eraseItem.setTag(null);
		this.eraseLabel = (TextView)bindings[22];
		this.eraseLabel.setTag(null);
		this.skySelectLabel = (TextView)bindings[3];
		this.skySelectLabel.setTag(null);
		this.previewImage = (AppCompatImageView)bindings[4];
		this.previewImage.setTag(null);
		this.saveEditsItem = (FrameLayout)bindings[5];
		this.saveEditsItem.setTag(null);
		this.contactSupportIcon = (ImageView)bindings[6];
		this.contactSupportIcon.setTag(null);
		this.exportItem = (FrameLayout)bindings[7];
		this.exportItem.setTag(null);
		this.bottomBar = (LinearLayout)bindings[8];
		this.bottomBar.setTag(null);
		this.bottomLabel = (TextView)bindings[9];
		this.bottomLabel.setTag(null);
		this.layout.setTag(null);
		// Storing the binding on the root under the dataBinding id lets it be looked up again from
		// the root view.
		root.setTag(com.skylum.garlavia.R.id.dataBinding, this);
		// listeners
		this.skyMaskClick = new callback.ClickListener(this, 9, 1);
		this.exportClick = new callback.ClickListener(this, 5, 1);
		this.adjustClick = new callback.ClickListener(this, 13, 1);
		this.removePowerlinesClick = new callback.ClickListener(this, 10, 1);
		this.skySelectClick = new callback.ClickListener(this, 6, 1);
		this.saveEditsClick = new callback.ClickListener(this, 3, 1);
		this.filtersClick = new callback.ClickListener(this, 11, 1);
		this.skyAdjustmentsClick = new callback.ClickListener(this, 7, 1);
		this.skySelectLabelClick = new callback.ClickListener(this, 2, 1);
		this.eraseClick = new callback.ClickListener(this, 14, 1);
		this.skyOrientationClick = new callback.ClickListener(this, 8, 1);
		this.contactSupportClick = new callback.ClickListener(this, 4, 1);
		this.enhanceAiClick = new callback.ClickListener(this, 12, 1);
		this.exportButtonClick = new callback.ClickListener(this, 1, 1);
		synchronized(this) {
			// Replaces the all-bits start value with just the listener bit. Because every mask in
			// executeBindings() includes 0x80, the first pass still wires the clicks and reads every view-model
			// value and the bitmap.
			dirtyFlags = 0x80L;
		}
		// Only schedules executeBindings; nothing is applied to the views while the constructor
		// runs.
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		// True while any bit is still pending, including bits raised by onFieldChange() that no pass has
		// consumed yet.
		synchronized(this) {
			if (dirtyFlags != 0L) {
				return true;
			}
			return false;
		}
	}

	@Override
	public final boolean setVariable(final int variableId, final Object variable) {
		// variableId is not checked, so every call is taken as the preview item. An object of
		// another type fails the cast with ClassCastException, while null passes through and
		// clears the model.
		setPreviewItem((SkyToolViewModel) variable);
		return true;
	}

	@Override
	public final void setPreviewItem(final SkyToolViewModel previewItem) {
		// The field is assigned before the flag is raised, so the next executeBindings() pass reads the new
		// model.
		this.previewItem = previewItem;
		synchronized(this) {
			dirtyFlags |= 0x10L;
		}
		// Observers of this binding are notified with id 4 before the rebind is scheduled.
		notifyPropertyChanged(4);
		requestRebind();
	}

	@Override
	public final void setPreviewBitmap(final Bitmap previewBitmap) {
		// The 0x20 bit raised below is tested only by the 0xa0 mask at the end of executeBindings,
		// so a bitmap-only change touches just the preview image.
		this.bitmap = previewBitmap;
		synchronized(this) {
			dirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(1);
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		// localFieldId is the registration slot passed to updateRegistration in executeBindings.
		// Only fieldId 0, a change to the whole observable, raises a bit; any other fieldId, or a
		// slot outside 0 to 3, returns false and leaves the flags alone.
		switch (localFieldId) {
			case 0 :
				if (fieldId == 0) {
					synchronized(this) {
						dirtyFlags |= 0x1L;
					}
					return true;
				}
				return false;
			case 1 :
				if (fieldId == 0) {
					synchronized(this) {
						dirtyFlags |= 0x2L;
					}
					return true;
				}
				return false;
			case 2 :
				if (fieldId == 0) {
					synchronized(this) {
						dirtyFlags |= 0x4L;
					}
					return true;
				}
				return false;
			case 3 :
				if (fieldId == 0) {
					synchronized(this) {
						dirtyFlags |= 0x8L;
					}
					return true;
				}
				return false;
		}
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		// The flags are copied and zeroed in one locked step, so a change that arrives during this
		// pass raises a fresh bit for the next pass instead of being cleared unseen.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final SkyToolViewModel previewItem = this.previewItem;
		final Bitmap previewBitmap = this.bitmap;
		boolean skyPresent;
		boolean skySelected;
		int sliderPanelVisibility;
		float previewItemStrengthValue;
		int panelContainerVisibility;
		boolean previewItemLabelsVisibleValue;

		// 0x9f is the listener bit 0x80, the model bit 0x10 and the four field bits 0x1 to 0x8. A
		// change that raises only 0x20 skips to the else branch and reaches just the bitmap block.
		if ((dirtyFlags & 0x9fL) != 0L) {
			// 0x91 covers the listener, model and sky state bits: a new model or a new sky state
			// both recompute the sky-dependent visibilities.
			if ((dirtyFlags & 0x91L) != 0L) {
				final ObservableField previewItemSelectedTool = previewItem != null ? previewItem.skyState : null;
				// Index 0 here is the localFieldId that onFieldChange() maps to 0x1, and indices 1 to 3 below
				// pair with 0x2, 0x4 and 0x8 the same way. The call is made even when the field is
				// null.
				updateRegistration(0, previewItemSelectedTool);
				// With a null model or a null field, selectedState is null, both flags stay false,
				// and the slider panel ends up GONE.
				final SkyState selectedState = previewItemSelectedTool != null ? (SkyState) previewItemSelectedTool.get() : null;
				if (selectedState != null) {
					skySelected = selectedState == SkyState.SKY_SELECTED;
					skyPresent = selectedState == SkyState.SKY_PRESENT;
				} else {
					skyPresent = false;
					skySelected = false;
				}
				dirtyFlags |= skySelected ? 0x8000L : 0x4000L;
				if ((dirtyFlags & 0x91L) != 0L) {
					dirtyFlags |= skyPresent ? 0x2000L : 0x1000L;
				}
				// SKY_SELECTED gives VISIBLE here; SKY_PRESENT gives GONE for the slider panel,
				// though the bottom bar below still shows.
				sliderPanelVisibility = skySelected ? View.VISIBLE : View.GONE;
			} else {
				// These placeholder values never reach a view, because each setter below is
				// guarded by the same mask that skipped this computation.
				sliderPanelVisibility = 0;
				skyPresent = false;
				skySelected = false;
			}

			if ((dirtyFlags & 0x92L) != 0L) {
				final ObservableField previewItemStrength = previewItem != null ? previewItem.strength : null;
				updateRegistration(1, previewItemStrength);
				// safeUnbox turns a null Float into 0f, so with no model or no strength value the
				// panel container is drawn fully transparent.
				previewItemStrengthValue = ViewDataBinding.safeUnbox(previewItemStrength != null ? (Float) previewItemStrength.get() : null);
			} else {
				previewItemStrengthValue = 0.0f;
			}

			if ((dirtyFlags & 0x94L) != 0L) {
				final ObservableField previewItemEnabled = previewItem != null ? previewItem.enabled : null;
				updateRegistration(2, previewItemEnabled);
				// A null Boolean unboxes to false, which makes the panel INVISIBLE; unlike GONE,
				// that keeps its space in the layout.
				final boolean previewItemEnabledValue = ViewDataBinding.safeUnbox(previewItemEnabled != null ? (Boolean) previewItemEnabled.get() : null);
				dirtyFlags |= previewItemEnabledValue ? 0x800L : 0x400L;
				panelContainerVisibility = previewItemEnabledValue ? View.VISIBLE : View.INVISIBLE;
			} else {
				panelContainerVisibility = 0;
			}

			if ((dirtyFlags & 0x98L) != 0L) {
				final ObservableField previewItemLabelsVisible = previewItem != null ? previewItem.labelsVisible : null;
				updateRegistration(3, previewItemLabelsVisible);
				// A null value unboxes to false, hiding all five labels below.
				previewItemLabelsVisibleValue = ViewDataBinding.safeUnbox(previewItemLabelsVisible != null ? (Boolean) previewItemLabelsVisible.get() : null);
			} else {
				previewItemLabelsVisibleValue = false;
			}
		} else {
			// The whole branch is skipped, so every guarded setter below is skipped too and none
			// of these defaults is applied.
			previewItemLabelsVisibleValue = false;
			sliderPanelVisibility = 0;
			panelContainerVisibility = 0;
			skyPresent = false;
			skySelected = false;
			previewItemStrengthValue = 0.0f;
		}

		// the bottom bar is shown while a sky is either selected or present
		int bottomBarVisibility;
		if ((dirtyFlags & 0x91L) != 0L) {
			// skySelected is reused here to mean selected or present, after sliderPanelVisibility
			// was already taken from the narrower value. Tracing SKY_PRESENT: skySelected starts
			// false, becomes true here, so the bottom bar is VISIBLE while the slider panel stays
			// GONE.
			if (skyPresent) {
				skySelected = true;
			}
			dirtyFlags |= skySelected ? 0x200L : 0x100L;
			bottomBarVisibility = skySelected ? View.VISIBLE : View.GONE;
		} else {
			bottomBarVisibility = 0;
		}

		// View.setAlpha exists only from API level 11, so older platforms skip the strength
		// update.
		if ((dirtyFlags & 0x92L) != 0L && ViewDataBinding.SDK_INT >= 11) {
			this.panelContainer.setAlpha(previewItemStrengthValue);
		}
		if ((dirtyFlags & 0x94L) != 0L) {
			this.panelContainer.setVisibility(panelContainerVisibility);
		}
		if ((dirtyFlags & 0x91L) != 0L) {
			this.sliderPanel.setVisibility(sliderPanelVisibility);
			this.bottomBar.setVisibility(bottomBarVisibility);
		}
		// Only the constructor sets 0x80, and none of this class's setters raises it, so the
		// listeners are attached on the first pass and left in place afterwards.
		if ((dirtyFlags & 0x80L) != 0L) {
			this.skyAdjustmentsItem.setOnClickListener(skyAdjustmentsClick);
			this.skyOrientationItem.setOnClickListener(skyOrientationClick);
			this.skyMaskItem.setOnClickListener(skyMaskClick);
			this.removePowerlinesItem.setOnClickListener(removePowerlinesClick);
			this.filtersItem.setOnClickListener(filtersClick);
			this.enhanceAiItem.setOnClickListener(enhanceAiClick);
			this.exportButton.setOnClickListener(exportButtonClick);
			this.adjustItem.setOnClickListener(adjustClick);
			this.eraseItem.setOnClickListener(eraseClick);
			this.skySelectLabel.setOnClickListener(skySelectLabelClick);
			this.saveEditsItem.setOnClickListener(saveEditsClick);
			this.contactSupportIcon.setOnClickListener(contactSupportClick);
			this.exportItem.setOnClickListener(exportClick);
			// Tapping the bottom bar goes through id 6 and selects SKY_SELECT.
			this.bottomBar.setOnClickListener(skySelectClick);
		}
		if ((dirtyFlags & 0x98L) != 0L) {
			// All five labels follow the single labelsVisible value, and they are set together
			// whenever that value or the listener bit changes.
			e_2.setVisible(this.removePowerlinesLabel, previewItemLabelsVisibleValue);
			e_2.setVisible(this.filtersLabel, previewItemLabelsVisibleValue);
			e_2.setVisible(this.enhanceAiLabel, previewItemLabelsVisibleValue);
			e_2.setVisible(this.eraseLabel, previewItemLabelsVisibleValue);
			e_2.setVisible(this.bottomLabel, previewItemLabelsVisibleValue);
		}
		// 0xa0 is the bitmap bit plus the listener bit, so the first pass applies the preview even
		// if setPreviewBitmap was never called, passing the current value of bitmap, which may be
		// null.
		if ((dirtyFlags & 0xa0L) != 0L) {
			e_2.setBlurredBitmap(this.previewImage, previewBitmap);
		}
	}

	@Override
	public final void onClick(int id, View view) {
		// Each id from 1 to 14 comes from exactly one listener set in the constructor; any other
		// id falls through to default and does nothing.
		switch(id) {
			case 9: {
				final SkyToolViewModel previewItem = this.previewItem;
				if (previewItem != null) {
					previewItem.selectToolFromSheet(EditorTool.SKY_MASK);
				}
				break;
			}
			case 5: {
				final SkyToolViewModel previewItem = this.previewItem;
				if (previewItem != null) {
					previewItem.selectToolFromSheet(EditorTool.EXPORT);
				}
				break;
			}
			case 13: {
				final SkyToolViewModel previewItem = this.previewItem;
				if (previewItem != null) {
					previewItem.selectToolFromSheet(EditorTool.ADJUST);
				}
				break;
			}
			case 10: {
				final SkyToolViewModel previewItem = this.previewItem;
				if (previewItem != null) {
					previewItem.selectToolFromSheet(EditorTool.REMOVE_POWERLINES);
				}
				break;
			}
			case 6: {
				final SkyToolViewModel previewItem = this.previewItem;
				if (previewItem != null) {
					previewItem.selectToolFromSheet(EditorTool.SKY_SELECT);
				}
				break;
			}
			case 3: {
				final SkyToolViewModel previewItem = this.previewItem;
				if (previewItem != null) {
					// nothing to save: leave right away
					if (!ImageEditor.modified) {
						previewItem.exitEditor();
						break;
					}
					// In limited mode, edits are dropped without a prompt unless
					// EditModeState.mode is 3.
					if (ImageEditor.limitedMode && EditModeState.mode != 3) {
						previewItem.exitEditor();
						break;
					}
					// One listener wrapping the model is shared by all three buttons; the second
					// argument to DialogClickListener, 0, 1 or 2, tells save, don't save and
					// cancel apart.
					final SkyEditorListener listener = new SkyEditorListener(previewItem);
					final MainActivity activity = EditorNavigator.mainActivity;
					// With no activity the click does nothing: no dialog is shown and the editor
					// is not exited.
					if (activity != null) {
						final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
						builder.setMessage(com.skylum.garlavia.R.string.dialog_save_edits_prompt);
						builder.setTitle(com.skylum.garlavia.R.string.dialog_save_edits_title);
						final AlertDialog.Builder buttons = builder.setPositiveButton(com.skylum.garlavia.R.string.dialog_save_edits_save,
								new DialogClickListener(listener, 0))
								.setNegativeButton(com.skylum.garlavia.R.string.dialog_save_edits_dont_save,
								new DialogClickListener(listener, 1));
						final DialogClickListener cancelListener = new DialogClickListener(listener, 2);
						buttons.setNeutralButton(com.skylum.garlavia.R.string.dialog_save_edits_cancel, cancelListener);
						builder.create();
						builder.create().show();
					}
				}
				break;
			}
			case 11: {
				final SkyToolViewModel previewItem = this.previewItem;
				if (previewItem != null) {
					previewItem.selectToolFromSheet(EditorTool.FILTERS);
				}
				break;
			}
			case 7: {
				final SkyToolViewModel previewItem = this.previewItem;
				if (previewItem != null) {
					previewItem.selectToolFromSheet(EditorTool.SKY_ADJUSTMENTS);
				}
				break;
			}
			case 2: {
				final SkyToolViewModel previewItem = this.previewItem;
				if (previewItem != null) {
					previewItem.toggleSheet(view);
				}
				break;
			}
			case 14: {
				final SkyToolViewModel previewItem = this.previewItem;
				if (previewItem != null) {
					previewItem.selectToolFromSheet(EditorTool.ERASE);
				}
				break;
			}
			case 8: {
				final SkyToolViewModel previewItem = this.previewItem;
				if (previewItem != null) {
					previewItem.selectToolFromSheet(EditorTool.SKY_ORIENTATION);
				}
				break;
			}
			case 4: {
				final SkyToolViewModel previewItem = this.previewItem;
				if (previewItem != null) {
					// The tracking task is started on its own new thread before the email call, so
					// the click handler does not wait for it.
					new Thread(new TrackingTask("Global", "Global", "Contact Support", null, 3)).start();
					EditorNavigator.INSTANCE.sendSupportEmail();
				}
				break;
			}
			case 12: {
				final SkyToolViewModel previewItem = this.previewItem;
				if (previewItem != null) {
					previewItem.selectToolFromSheet(EditorTool.ENHANCE_AI);
				}
				break;
			}
			// The export button toggles the sheet, the same action as id 2, rather than selecting
			// EditorTool.EXPORT, which only id 5 from exportItem does.
			case 1: {
				final SkyToolViewModel previewItem = this.previewItem;
				if (previewItem != null) {
					previewItem.toggleSheet(view);
				}
				break;
			}
			default:
				break;
		}
	}
}
