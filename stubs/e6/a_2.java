// Stand-in for Google datatransport's DefaultScheduler schedule runnable under an obfuscated name.
package e6;

public final class a_2 implements Runnable {
    public a_2(b_2 scheduler, z5.l_2 context, Object event, int kind) {
    }

    @Override
    public void run() {
    }
}
