// Stand-in for a Glide internal type under the merged name g9.e_2 (GlideBuilder/GlideContext field type); type only.
package g9;

public class e_2 {
}
