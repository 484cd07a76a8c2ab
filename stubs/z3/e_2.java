// Stand-in for a Glide internal type under the merged name z3.e_2 (GlideBuilder/GlideContext field type); type only.
package z3;

public class e_2 {
}
