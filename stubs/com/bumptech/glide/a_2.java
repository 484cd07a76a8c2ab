// Stand-in for Glide's GenericTransitionOptions under the merged name com.bumptech.glide.a_2.
package com.bumptech.glide;

public class a_2 {
    public a_2() {
    }
}
