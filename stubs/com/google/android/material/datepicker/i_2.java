// Stand-in for a merged GMS Tasks success listener (datepicker.i_2) (under a name the served library lacks; nothing in the program reaches it).
package com.google.android.material.datepicker;

public class i_2 {
    public i_2(Object target) {
    }

    public i_2(int kind, Object target) {
    }
}
