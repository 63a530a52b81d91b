// Stand-in for the particle library's initializer that gives each particle a random rotation
// speed (degrees per second), which no registry here serves. It only holds the range.
package initializers;

public class RotationSpeedInitializer {
    public final float minRotationSpeed;
    public final float maxRotationSpeed;

    public RotationSpeedInitializer(float minRotationSpeed, float maxRotationSpeed) {
        this.minRotationSpeed = minRotationSpeed;
        this.maxRotationSpeed = maxRotationSpeed;
    }
}
