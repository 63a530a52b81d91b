// Stand-in for the particle library's initializer that gives each particle a random speed by
// components (px per ms), which no registry here serves. It only holds the ranges it is given.
package initializer;

public class SpeedComponentsInitializer {
    public final float minSpeedX;
    public final float maxSpeedX;
    public final float minSpeedY;
    public final float maxSpeedY;

    public SpeedComponentsInitializer(float minSpeedX, float maxSpeedX, float minSpeedY, float maxSpeedY) {
        this.minSpeedX = minSpeedX;
        this.maxSpeedX = maxSpeedX;
        this.minSpeedY = minSpeedY;
        this.maxSpeedY = maxSpeedY;
    }
}
