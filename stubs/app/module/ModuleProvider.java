// Stand-in for GMS DynamiteModule.VersionPolicy (under a name the served library lacks).
package app.module;

import android.content.Context;

import app.status.ModuleStatus;

public interface ModuleProvider {
    ModuleStatus resolveAvailability(Context context, String moduleId, ModuleLookup lookup);
}
