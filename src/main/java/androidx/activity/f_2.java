package androidx.activity;

import android.os.Bundle;

import java.util.ArrayList;

public final class f_2 implements androidx.savedstate.a_2.b_2 {
    public final ComponentActivity activity;

    @Override // androidx.savedstate.a_2.b_2
    public final Bundle a() {
        // Request codes and keys come from the same map with no change in between. Their lists
        // therefore line up by index when read back.
        Bundle bundle = new Bundle();
        int activityField = ComponentActivity.r;
        androidx.activity.result.c_2 registry = this.activity.j;
        bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList<>(registry.b.values()));
        bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList<>(registry.b.keySet()));
        bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<>(registry.d));
        // The pending-results bundle is cloned, so later puts or removals on the registry's bundle
        // do not change the saved state.
        bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", (Bundle) registry.g.clone());
        return bundle;
    }

    public f_2(ComponentActivity componentActivity) {
        this.activity = componentActivity;
    }
}
