// Stand-in for a Glide internal type under the merged name y3.d_2 (GlideBuilder/GlideContext field type); type only.
package y3;

public class d_2 {
}
