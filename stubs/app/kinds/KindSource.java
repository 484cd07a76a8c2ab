// Stand-in for a merged library marker type (library unclear).
package app.kinds;

public class KindSource {
}
