// Stand-in for a Firebase/Dagger provided object (library unclear).
package app.zip;

public class ResultListener {
}
