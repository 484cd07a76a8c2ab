// Stand-in for Media3's DefaultDrmSessionManager.PreacquiredSessionReference under its merged name.
package p1;

import java.util.Collection;

public class h {
    public boolean v;
    public Session u;
    public Object t;
    public Manager w;

    public interface Session {
        void d(Object eventDispatcher);
    }

    public static class Manager {
        public Collection<Object> n;
    }
}
