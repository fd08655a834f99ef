/*
 * Reads a single sample from each of several device sensors and forwards it as an analytics event.
 * getInstance creates one shared instance tied to the first Context it is given; later contexts
 * are ignored. registerSensors subscribes this listener to each sensor the device has.
 * onSensorChanged packs the reading into JSON, sends it through TCAgent.onEvent under "__tx.env",
 * and then unregisters that sensor, so each one reports once per registerSensors call.
 */
package com.tendcloud.tenddata;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorCollector implements SensorEventListener {

	/**
	 * Volatile is needed for the double-checked locking in getInstance, so other threads see a
	 * fully constructed instance.
	 */
	private volatile static SensorCollector instance = null;
	private SensorManager sensorManager = null;
	private Context context;

	private SensorCollector(Context ctx) {
		context = ctx;
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}

	protected static SensorCollector getInstance(Context ctx) {
		if (instance == null) {
			synchronized (SensorCollector.class) {
				if (instance == null) {
					instance = new SensorCollector(ctx);
				}
			}
		}
		return instance;
	}

	/**
	 * Joins the values with commas: {1.5, 2.0} becomes "1.5,2.0", and null becomes "".
	 */
	private String floatsToString(float[] values) {
		String value = "";
		if (values != null) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < values.length; i++) {
				sb.append(values[i]).append(',');
			}
			// Removes the comma appended after the last value.
			value = sb.toString().substring(0, sb.toString().length() - 1);
		}
		return value;
	}

	public void registerSensors() {
		try {
			// temperature and humidity sensors need API level 14
			if (ApiLevel.isAtLeast(14)) {
				Sensor temperature = sensorManager.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE);
				if (temperature != null) {
					sensorManager.registerListener(this, temperature, SensorManager.SENSOR_DELAY_NORMAL);
				}
				Sensor humidity = sensorManager.getDefaultSensor(Sensor.TYPE_RELATIVE_HUMIDITY);
				if (humidity != null) {
					sensorManager.registerListener(this, humidity, SensorManager.SENSOR_DELAY_NORMAL);
				}
			}
			// These sensors are registered on any API level. A sensor the device lacks comes back
			// null and is skipped. Failures are swallowed, so any sensors registered before the
			// failure stay registered.
			Sensor rotVec = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
			if (rotVec != null) {
				sensorManager.registerListener(this, rotVec, SensorManager.SENSOR_DELAY_NORMAL);
			}
			Sensor light = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
			if (light != null) {
				sensorManager.registerListener(this, light, SensorManager.SENSOR_DELAY_NORMAL);
			}
			Sensor pressure = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
			if (pressure != null) {
				sensorManager.registerListener(this, pressure, SensorManager.SENSOR_DELAY_NORMAL);
			}
			Sensor mag = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
			if (mag != null) {
				sensorManager.registerListener(this, mag, SensorManager.SENSOR_DELAY_NORMAL);
			}
		} catch (Throwable e) {
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		try {
			JSONObject json = new JSONObject();
			try {
				json.put("type", event.sensor.getType());
				json.put("values", floatsToString(event.values));
				json.put("ts", event.timestamp);
				json.put("accuracy", event.accuracy);
			} catch (JSONException e) {
			}
			// The key includes the sensor type, so a light reading (type 5) is stored under
			// "androidSensor5".
			Map<String, String> map = new TreeMap<String, String>();
			map.put("androidSensor" + event.sensor.getType(), json.toString());
			TCAgent.onEvent(ContextHolder.getContext(), "__tx.env", null, map);
		} catch (Throwable e) {
			// The finally block still runs after this return, so the sensor is unregistered even
			// when building or sending the event fails.
			return;
		} finally {
			// each sensor is read once, then released
			sensorManager.unregisterListener(this, event.sensor);
		}
	}
}
