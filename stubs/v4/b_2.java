// Stand-in for a Facebook SDK internal type under the merged name v4.b_2 (not served here); type only.
package v4;

public class b_2 {
}
