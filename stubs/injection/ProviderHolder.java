// Stand-in for Firebase's Provider (not served here).
package injection;

public interface ProviderHolder {
    Object get();
}
