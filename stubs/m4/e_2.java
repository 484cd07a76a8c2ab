// Stand-in for a Glide internal type under the merged name m4.e_2 (GlideBuilder/GlideContext field type); type only.
package m4;

public class e_2 {
}
