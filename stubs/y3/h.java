// Stand-in for a Glide internal type under the merged name y3.h (GlideBuilder/GlideContext field type); type only.
package y3;

public class h {
}
