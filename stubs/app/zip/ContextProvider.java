// Stand-in for Play Core's Context provider (not served here).
package app.zip;

import android.content.Context;

import app.inject.InstanceProvider;

public interface ContextProvider extends InstanceProvider {
    Context getContext();
}
