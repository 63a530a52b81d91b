// Stand-in for the Leonids particle library's ParticleSystem (com.plattysoft.leonids), which no
// registry here serves. A visual effect only: it keeps the state the game reads and writes (the
// initializer and modifier lists, the dp-to-px scale, the time to live, the parent view and its
// location) and accepts the setting, emit, one-shot and stop calls without drawing particles.
package com.plattysoft.leonids;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ParticleSystem {
    /** Parent view the particles belong to; the game may replace it. */
    public ViewGroup parentView;
    /** Location of the parent view in its window. */
    public int[] parentLocation = new int[2];
    /** Initializers applied to each new particle. */
    public final ArrayList<Object> initializers = new ArrayList<>();
    /** Modifiers applied to each particle during its life. */
    public final ArrayList<Object> modifiers = new ArrayList<>();
    /** Scale from dp to px. */
    public float dpToPxScale;
    /** Time to live of a particle in milliseconds. */
    public long timeToLive;

    private final int maxParticles;
    private final int drawableResId;
    private int accelerationAngle;
    private float acceleration;
    private boolean randomInitialRotation;
    private float rotationSpeed;
    private int minSpeedAngle;
    private int maxSpeedAngle;
    private View emitter;
    private int particlesEmitted;
    private boolean emitting;

    public ParticleSystem(Activity activity, int maxParticles, int drawableResId, long timeToLive) {
        this.maxParticles = maxParticles;
        this.drawableResId = drawableResId;
        this.timeToLive = timeToLive;
        this.dpToPxScale = activity.getResources().getDisplayMetrics().xdpi / 160f;
        this.parentView = activity.findViewById(android.R.id.content);
        if (parentView != null) parentView.getLocationInWindow(parentLocation);
    }

    /** Sets the acceleration (px per ms squared) and its direction in degrees. */
    public void setAcceleration(int angle, float acceleration) {
        this.accelerationAngle = angle;
        this.acceleration = acceleration;
    }

    /** Gives each particle a random initial rotation of 0 to 360 degrees. */
    public void setRandomInitialRotation() {
        randomInitialRotation = true;
    }

    /** Sets a constant rotation speed in degrees per second. */
    public void setRotationSpeed(float rotationSpeed) {
        this.rotationSpeed = rotationSpeed;
    }

    /** Sets the range of directions, in degrees, of the particles' initial speed. */
    public void setSpeedAngleRange(int minAngle, int maxAngle) {
        this.minSpeedAngle = minAngle;
        this.maxSpeedAngle = maxAngle;
    }

    /** Emits the given number of particles at once from the centre of the emitter view. */
    public void emitBurst(View emitter, int numParticles) {
        this.emitter = emitter;
        this.particlesEmitted = Math.min(numParticles, maxParticles);
    }

    /** Keeps emitting from the emitter view until stopped. */
    public void startEmitting(View emitter) {
        this.emitter = emitter;
        this.emitting = true;
    }

    /** Stops emitting and drops the particles; safe on a system that never emitted. */
    public void stopEmitting() {
        emitting = false;
        emitter = null;
        particlesEmitted = 0;
    }
}
