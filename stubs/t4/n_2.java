// Stand-in for the Facebook SDK's app-events type (not served here) under its merged name.
package t4;

public class n_2 {
}
