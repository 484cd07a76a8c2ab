// Stand-in for a merged library configuration (e9, library unclear); type only.
package e9;

public class e_2 {
}
