// Stand-in for a Glide internal type under the merged name x3.r_2 (GlideBuilder/GlideContext field type); type only.
package x3;

public class r_2 {
}
