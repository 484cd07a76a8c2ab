/*
 * Resolves the theme's material calendar style and reads resource ids from its MaterialCalendar
 * attributes. Each id is passed through q.c into seven of the eight fields, and the last field
 * holds a Paint. The color list at index 6 supplies its default color as the paint color.
 */
package android.support.v4.media;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import androidx.appcompat.widget.q;

import com.google.android.material.datepicker.MaterialCalendar;
import com.skylum.garlavia.R;

import com.google.android.material.resources.MaterialResources;

import com.google.android.material.resources.MaterialAttributes;


/**
 * Styles of the material calendar, read from the theme's calendar style attributes.
 */
public final class d_2 {
    public Object g;
    public Object c;
    public Object h;
    public Object d;
    public Object b;
    public Object e;
    public Object f;
    public Object a;

    public d_2(Context context) {
        // resolveOrThrow throws when the theme defines no materialCalendarStyle attribute. Any id
        // index left unset reads as 0 before it is handed to q.c.
        TypedArray typedArray = context.obtainStyledAttributes(MaterialAttributes.resolveOrThrow(context, R.attr.materialCalendarStyle, MaterialCalendar.class.getCanonicalName()), R.styleable.MaterialCalendar);
        this.a = q.c(context, typedArray.getResourceId(3, 0));
        this.g = q.c(context, typedArray.getResourceId(1, 0));
        this.b = q.c(context, typedArray.getResourceId(2, 0));
        this.c = q.c(context, typedArray.getResourceId(4, 0));
        ColorStateList colorStateList = MaterialResources.getColorStateList(context, typedArray, 6);
        this.d = q.c(context, typedArray.getResourceId(8, 0));
        this.e = q.c(context, typedArray.getResourceId(7, 0));
        this.f = q.c(context, typedArray.getResourceId(9, 0));
        Paint paint = new Paint();
        this.h = paint;
        paint.setColor(colorStateList.getDefaultColor());
        // Recycling comes after every read, because the typed array must not be used once
        // recycled.
        typedArray.recycle();
    }
}
