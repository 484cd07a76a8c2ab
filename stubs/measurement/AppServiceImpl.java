// Stand-in for GMS measurement's session service (under a name the served library lacks; nothing in the program reaches it).
package measurement;

public class AppServiceImpl {
    public Object app;
    public Helper helper = new Helper();

    public void checkInit() {
    }

    public static class Helper {
        public Object client;

        public void dispatch(boolean first, boolean second, long sessionId) {
        }
    }
}
