// Stand-in for a Glide internal type under the merged name a4.c_2 (GlideBuilder/GlideContext field type); type only.
package a4;

public class c_2 {
}
