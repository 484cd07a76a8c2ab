// Stand-in for Glide's Options under its merged name; type only.
package v3;

public class o_2 {
}
