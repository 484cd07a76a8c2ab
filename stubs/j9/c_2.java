// Stand-in for Firebase's client under its merged name.
package j9;

public class c_2 {
    public void a(boolean value) {
    }
}
