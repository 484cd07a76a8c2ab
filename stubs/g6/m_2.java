// Stand-in for Firebase's datatransport SynchronizationGuard under its merged name.
package g6;

public class m_2 {
    public Object i(e0.g_2 criticalSection) {
        return null;
    }
}
