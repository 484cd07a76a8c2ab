// Stand-in for Glide's Resource under its merged name.
package x3;

public interface f0_2 {
    Object get();

    /** recycle */
    void e();
}
