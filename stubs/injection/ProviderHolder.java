// Stand-in for Firebase's Provider (under a name the served library lacks).
package injection;

public interface ProviderHolder {
    Object get();
}
