// Stand-in for the Facebook SDK's flush reason (not served here) under its merged name.
package t4;

public class o_2 {
}
