package androidx.activity;

import android.os.Bundle;

import androidx.activity.result.ActivityResultRegistry;
import androidx.savedstate.SavedStateRegistry;

public final class f_2 implements SavedStateRegistry.SavedStateProvider {
    public final ComponentActivity activity;

    @Override // androidx.savedstate.SavedStateRegistry.SavedStateProvider
    public final Bundle saveState() {
        // The registry writes its registered request codes and keys, its launched keys and a copy
        // of its pending results.
        Bundle bundle = new Bundle();
        ActivityResultRegistry registry = this.activity.getActivityResultRegistry();
        registry.onSaveInstanceState(bundle);
        return bundle;
    }

    public f_2(ComponentActivity componentActivity) {
        this.activity = componentActivity;
    }
}
