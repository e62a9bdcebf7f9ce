package com.renrolia.tokyodrift;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.Test;

/** AccelerometerSensor keeps its state in statics for the whole run, so one test walks it in order. */
public class AccelerometerSensorTest
{
    private static final String PROPERTY = "microedition.sensor.acceleration";

    @BeforeClass
    public static void start() throws Exception
    {
        Game.start();
    }

    @Test
    public void filtersSamplesIntoSteeringUntilDisabled() throws Exception
    {
        // No file named: no sensor, nothing opened, nothing thrown.
        System.clearProperty(PROPERTY);
        AccelerometerSensor.openSensor();
        assertNull(field("connection").get(null));

        // Each sample moves 28% toward the reading: x steady at 10 gives 2.8 then 4.816, y steps
        // from 0 to 10, z stays at 9.81.
        System.setProperty(PROPERTY, samples("double\n10 0 9.81\n10 10 9.81\n"));
        AccelerometerSensor.openSensor();
        assertNotNull(field("connection").get(null));
        long end = System.currentTimeMillis() + 2000;
        while(value("filteredZ") < 4.0 && System.currentTimeMillis() < end)
            Thread.sleep(10);
        assertEquals(4.816, value("filteredX"), 1e-9);
        assertEquals(2.8, value("filteredY"), 1e-9);
        assertEquals(9.81 * 0.28 + (9.81 - 9.81 * 0.28) * 0.28, value("filteredZ"), 1e-9);
        AccelerometerSensor.updateSteering();
        assertEquals(30, AccelerometerSensor.steeringAngle); // atan2(2.8, 4.7245) is 30.65 degrees

        // Disabled, it opens nothing: with connection and sensorFound cleared, only the flag stops it.
        AccelerometerSensor.disable(true);
        assertFalse(AccelerometerSensor.isEnabled());
        field("connection").set(null, null);
        field("sensorFound").setBoolean(null, false);
        System.setProperty(PROPERTY, samples("double\n0 0 0\n"));
        AccelerometerSensor.openSensor();
        assertNull(field("connection").get(null));
        System.clearProperty(PROPERTY);
    }

    private static String samples(String text) throws Exception
    {
        File file = File.createTempFile("samples", ".txt");
        file.deleteOnExit();
        FileWriter writer = new FileWriter(file);
        writer.write(text);
        writer.close();
        return file.getPath();
    }

    private static Field field(String name) throws Exception
    {
        Field field = AccelerometerSensor.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static double value(String name) throws Exception
    {
        return field(name).getDouble(null);
    }
}
