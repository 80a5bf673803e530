package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/**
 * Listens to the accelerometer while started and launches the action when the phone is shaken: a
 * reading above the threshold, at most one a second.
 */
public final class ShakeListener implements SensorEventListener {

    /** Acceleration, in multiples of gravity, that counts as a shake. */
    private static final float THRESHOLD = 2.5f;
    /**
     * Milliseconds of elapsedRealtime; a shake closer than this to the last one is dropped.
     */
    private static final long MIN_INTERVAL = 1000;

    private final Context context;
    private final ActionItem action;
    private final SensorManager sensorManager;
    /**
     * Starting one full interval back lets the very first shake count.
     */
    private long lastShake = -MIN_INTERVAL;
    private boolean started;

    public ShakeListener(Context context, ActionItem action) {
        this.context = context;
        this.action = action;
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public final void start() {
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (!started && accelerometer != null) {
            // started takes the result of the registration, so a failed one is tried again by the
            // next start and is not unregistered by stop.
            started = sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public final void stop() {
        if (started) {
            sensorManager.unregisterListener(this);
            started = false;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0] / SensorManager.GRAVITY_EARTH;
        float y = event.values[1] / SensorManager.GRAVITY_EARTH;
        float z = event.values[2] / SensorManager.GRAVITY_EARTH;
        // The magnitude is in g and is about 1 at rest. A reading of (19.6, 0, 9.8) m/s² gives
        // about 2.24 and is ignored; (0, 0, 29.4) gives 3 and counts.
        if (Math.sqrt(x * x + y * y + z * z) < THRESHOLD) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        if (now - lastShake < MIN_INTERVAL) {
            return;
        }
        lastShake = now;
        ActionLauncher.launch(context, action, null);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
