// Stand-in for the particle library's modifier that fades a particle from opaque to transparent
// between two moments of its life (ms), which no registry here serves. It only holds its settings.
package modifier;

import android.view.animation.Interpolator;

public class FadeOutModifier {
    public final long startTime;
    public final long endTime;
    public final Interpolator interpolator;

    public FadeOutModifier(long startTime, long endTime, Interpolator interpolator) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.interpolator = interpolator;
    }
}
