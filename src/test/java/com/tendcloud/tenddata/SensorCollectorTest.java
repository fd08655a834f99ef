/*
 * Checks that initialising the agent registers the sensor collector as a listener on an available
 * light sensor. The first reading must unregister it and write one TCAgent log entry that carries
 * the reading's values.
 */
package com.tendcloud.tenddata;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SensorCollectorTest {

    @Test
    public void reportsOneReadingPerSensorThenReleasesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's sensor manager lists no sensors by default, so a light sensor is added
        // before the collector starts.
        ShadowSensorManager sensors = shadowOf(app.getSystemService(SensorManager.class));
        Sensor light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
        sensors.addSensor(light);
        // The collector is a process-wide singleton: start it again against this application's sensors.
        Field instance = SensorCollector.class.getDeclaredField("instance");
        // The field is private, so setAccessible is needed before reflection can null it and force
        // getInstance to build a fresh collector.
        instance.setAccessible(true);
        instance.set(null, null);
        TCAgent.init(app);
        // After init, the collector must be listening on the added sensor.
        assertTrue(sensors.hasListener(SensorCollector.getInstance(app), light));

        // Two values are sent; the log must show them in Java float form as 12.5,3.0.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(light).setValues(new float[] {12.5f, 3f}).build());
        // One event is enough for the collector to drop its listener.
        assertFalse(sensors.hasListener(SensorCollector.getInstance(app), light));
        // get(0) takes the first TCAgent entry, which must be this sensor event.
        String event = ShadowLog.getLogsForTag("TCAgent").get(0).msg;
        assertTrue(event, event.startsWith("onEvent __tx.env") && event.contains("androidSensor5") && event.contains("12.5,3.0"));
    }
}
