// Stand-in for the particle library's initializer that gives each particle a random speed
// (px per ms) and direction (degrees), which no registry here serves. It only holds what it is
// given; the last argument is a flag of the original whose use is unknown.
package initializers;

public class SpeedAngleInitializer {
    public final float minSpeed;
    public final float maxSpeed;
    public final int minAngle;
    public final int maxAngle;
    public final int flag;

    public SpeedAngleInitializer(float minSpeed, float maxSpeed, int minAngle, int maxAngle, int flag) {
        this.minSpeed = minSpeed;
        this.maxSpeed = maxSpeed;
        this.minAngle = minAngle;
        this.maxAngle = maxAngle;
        this.flag = flag;
    }
}
