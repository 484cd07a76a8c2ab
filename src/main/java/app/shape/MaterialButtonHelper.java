package app.shape;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.ripple.RippleUtils;

import com.google.android.material.button.MaterialButton;
import com.skylum.garlavia.R;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;


import androidx.core.view.ViewCompat;

/**
 * helper for the material button
 */
public final class MaterialButtonHelper {
  public final MaterialButton button;
  public MaterialShapeDrawable materialShape;

  public ShapeAppearanceModel shapeAppearance;

  public PorterDuff.Mode tintMode;
  public ColorStateList backgroundTint;
  public ColorStateList strokeTint;

  public ColorStateList rippleColor;
  public RippleDrawable rippleDrawable;

  public int cornerRadius, strokeWidth, strokeColorIndex, insetLeft, insetRight;
  public int insetTop, insetBottom;
  public boolean checkable;
  public boolean backgroundOverwritten = false;

  public boolean supportBackgroundTint = false;
  public boolean strokeSet = false;

  /**
   * add a a button to a helper
   * @param materialButton button of the material type
   * @param appearance shape appearance
   */
  public MaterialButtonHelper(MaterialButton materialButton,
    ShapeAppearanceModel appearance) {
    button = materialButton;
    shapeAppearance = appearance;
  }

  /**
   * possible shape drawable of a ripple
   * @return the Shapeable mask if possible
   */
  public final Shapeable getRippleShape() {
    // With only the content layer there is no mask; the ripple built in rebuildBackground has two
    // layers, so the mask is layer 1.
    if (rippleDrawable == null || rippleDrawable.getNumberOfLayers() <= 1) {
      return null;
    }
    return rippleDrawable.getNumberOfLayers() > 2 ? (Shapeable) rippleDrawable.getDrawable(2) : (Shapeable) rippleDrawable.getDrawable(1);
  }

  /**
   * material shape drawable if possible
   * @param surface true for the first layer, false for the second
   * @return the MaterialShapeDrawable layer
   */
  public final MaterialShapeDrawable getMaterialShape(boolean surface) {
    // Unwraps the inset and layer drawables; true gives layer 0, the surface shape, and false
    // gives layer 1, the tinted shape.
    return rippleDrawable == null
      || rippleDrawable.getNumberOfLayers() <= 0 ? null : (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) rippleDrawable.getDrawable(
        0)).getDrawable()).getDrawable(surface ? 0 : 1);
  }

  /**
   * updates the shape appearance of a button
   * @param appearance the new appearance
   */
  public final void updateShapeAppearance(ShapeAppearanceModel appearance) {
    // Stored first so the next rebuild uses it even when no background exists yet.
    shapeAppearance = appearance;
    // Each getter returns null until rebuildBackground has run once.
    if (getMaterialShape(false) != null) {
      getMaterialShape(false).setShapeAppearanceModel(appearance);
    }
    if (getMaterialShape(true) != null) {
      getMaterialShape(true).setShapeAppearanceModel(appearance);
    }
    if (getRippleShape() != null) {
      getRippleShape().setShapeAppearanceModel(appearance);
    }
  }

  /**
   * updates the insets
   * @param top new top inset
   * @param bottom new bottom inset
   */
  public final void updateInsets(int top, int bottom) {
    int paddingStart = ViewCompat.getPaddingStart(button);
    int paddingTop = button.getPaddingTop();
    int paddingEnd = ViewCompat.getPaddingEnd(button);
    int paddingBottom = button.getPaddingBottom();
    // The insets before this change, by which the padding moves below.
    int originalInsetTop = insetTop;
    int originalInsetBottom = insetBottom;
    insetBottom = bottom;
    insetTop = top;
    // Rebuilding puts the new inset values into the background.
    if (!supportBackgroundTint) {
      rebuildBackground();
    }
    // Padding moves by the change in inset, e.g. top padding 10, previous top 4, new top 6 gives 12.
    ViewCompat.setPaddingRelative(button,
      paddingStart,
      paddingTop + top - originalInsetTop,
      paddingEnd,
      paddingBottom + bottom - originalInsetBottom);
  }

  /**
   * rebuild the background as drawable
   */
  public final void rebuildBackground() {
    MaterialButton materialButton = button;
    MaterialShapeDrawable shape = new MaterialShapeDrawable(shapeAppearance);
    shape.initializeElevationOverlay(button.getContext());
    androidx.core.graphics.drawable.DrawableCompat.setTintList(shape, backgroundTint);
    PorterDuff.Mode mode = tintMode;
    if (mode != null) {
      androidx.core.graphics.drawable.DrawableCompat.setTintMode(shape, mode);
    }
    shape.setStroke(strokeColorIndex, strokeTint);
    MaterialShapeDrawable surfaceShape = new MaterialShapeDrawable(shapeAppearance);
    surfaceShape.setTint(Color.TRANSPARENT);
    // The surface layer's stroke uses the surface colour only when backgroundOverwritten,
    // otherwise it is transparent.
    surfaceShape.setStroke(strokeColorIndex,
      backgroundOverwritten ? com.google.android.material.color.MaterialColors.getColor(button,
        R.attr.colorSurface) : Color.TRANSPARENT);
    materialShape = new MaterialShapeDrawable(shapeAppearance);
    androidx.core.graphics.drawable.DrawableCompat.setTint(materialShape, Color.WHITE);
    ColorStateList colorStateList = RippleUtils.sanitizeRippleDrawableColor(rippleColor);
    // Surface shape is layer 0 and tinted shape layer 1; getMaterialShape relies on this order.
    Drawable[] drawableArr = new Drawable[] {surfaceShape, shape};
    // Inset order is left, top, right, bottom.
    RippleDrawable ripple = new RippleDrawable(
      colorStateList,
      new InsetDrawable(new LayerDrawable(drawableArr),
        insetLeft,
        insetTop,
        insetRight,
        insetBottom),
      materialShape);
    rippleDrawable = ripple;
    materialButton.setBackgroundDrawable(ripple);
    // Corner radius goes to the tinted layer after the ripple is installed, found through
    // getMaterialShape(false).
    MaterialShapeDrawable backgroundShape = getMaterialShape(false);
    if (backgroundShape != null) {
      backgroundShape.setCornerSize(cornerRadius);
    }
  }

  /**
   * update the tint color of a button
   */
  public final void updateTintColors() {
    MaterialShapeDrawable shape = getMaterialShape(false);
    MaterialShapeDrawable surfaceShape = getMaterialShape(true);
    // The surface layer is updated only when the tinted layer exists; both live in the same layer
    // drawable.
    if (shape != null) {
      shape.setStroke(strokeColorIndex, strokeTint);
      if (surfaceShape != null) {
        surfaceShape.setStroke(strokeColorIndex,
          backgroundOverwritten ? com.google.android.material.color.MaterialColors.getColor(button,
            R.attr.colorSurface) : Color.TRANSPARENT);
      }
    }
  }
}
