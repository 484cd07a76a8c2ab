// Stand-in for Glide's RequestManager under its merged name (its lifecycle field is private in the real library); nothing in the program reaches it.
package com.bumptech.glide;

public class o_2 {
    public Lifecycle v;

    public interface Lifecycle {
        void m(o_2 listener);
    }
}
