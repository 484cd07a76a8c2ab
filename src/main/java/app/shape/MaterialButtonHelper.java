package app.shape;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.ripple.RippleUtils;

import com.google.android.material.button.MaterialButton;
import com.skylum.garlavia.R;

import f8.g_2;
import f8.k_2;
import f8.v_2;

import java.util.WeakHashMap;

import o0.i0_2;
import o0.x0_2;

/**
 * helper for the material button
 */
public final class MaterialButtonHelper {
  public final MaterialButton button;
  public g_2 materialShape;

  public k_2 shapeAppearance;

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
    k_2 appearance) {
    button = materialButton;
    shapeAppearance = appearance;
  }

  /**
   * possible shape drawable of a ripple
   * @return v_2 shape if possible
   */
  public final v_2 getRippleShape() {
    // With only the content layer there is no mask; the ripple built in rebuildBackground has two
    // layers, so the mask is layer 1.
    if (rippleDrawable == null || rippleDrawable.getNumberOfLayers() <= 1) {
      return null;
    }
    return rippleDrawable.getNumberOfLayers() > 2 ? (v_2) rippleDrawable.getDrawable(2) : (v_2) rippleDrawable.getDrawable(1);
  }

  /**
   * material shape drawable if possible
   * @param surface true for the first layer, false for the second
   * @return g_2 shape
   */
  public final g_2 getMaterialShape(boolean surface) {
    // Unwraps the inset and layer drawables; true gives layer 0, the surface shape, and false
    // gives layer 1, the tinted shape.
    return rippleDrawable == null
      || rippleDrawable.getNumberOfLayers() <= 0 ? null : (g_2) ((LayerDrawable) ((InsetDrawable) rippleDrawable.getDrawable(
        0)).getDrawable()).getDrawable(surface ? 0 : 1);
  }

  /**
   * updates the shape appearance of a button
   * @param appearance the new appearance
   */
  public final void updateShapeAppearance(k_2 appearance) {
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
    WeakHashMap weakHashMap = x0_2.a;
    int paddingStart = i0_2.f(button);
    int paddingTop = button.getPaddingTop();
    int paddingEnd = i0_2.e(button);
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
    i0_2.k(button,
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
    g_2 shape = new g_2(shapeAppearance);
    shape.k(button.getContext());
    androidx.core.graphics.drawable.DrawableCompat.setTintList(shape, backgroundTint);
    PorterDuff.Mode mode = tintMode;
    if (mode != null) {
      androidx.core.graphics.drawable.DrawableCompat.setTintMode(shape, mode);
    }
    shape.p(strokeColorIndex, strokeTint);
    g_2 surfaceShape = new g_2(shapeAppearance);
    surfaceShape.setTint(0);
    // The surface layer's stroke uses the surface colour only when backgroundOverwritten,
    // otherwise 0.
    surfaceShape.o(strokeColorIndex,
      backgroundOverwritten ? com.google.android.material.color.MaterialColors.getColor(button,
        R.attr.colorSurface) : 0);
    materialShape = new g_2(shapeAppearance);
    androidx.core.graphics.drawable.DrawableCompat.setTint(materialShape, -1);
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
    g_2 backgroundShape = getMaterialShape(false);
    if (backgroundShape != null) {
      backgroundShape.l(cornerRadius);
    }
  }

  /**
   * update the tint color of a button
   */
  public final void updateTintColors() {
    // i stays 0, the stroke colour used when the background is not overwritten.
    int i = 0;
    g_2 shape = getMaterialShape(false);
    g_2 surfaceShape = getMaterialShape(true);
    // The surface layer is updated only when the tinted layer exists; both live in the same layer
    // drawable.
    if (shape != null) {
      shape.p(strokeColorIndex, strokeTint);
      if (surfaceShape != null) {
        surfaceShape.o(strokeColorIndex,
          backgroundOverwritten ? com.google.android.material.color.MaterialColors.getColor(button,
            R.attr.colorSurface) : i);
      }
    }
  }
}
