/*
 * Keeps a smoothed three-axis acceleration reading in static fields and turns it into an integer
 * steering angle. openSensor picks a sensor once and registers a new instance as its data
 * listener. The platform then calls dataReceived, which low-pass filters each axis into filteredX,
 * filteredY and filteredZ. Callers poll updateSteering to refresh steeringAngle from the Y and Z
 * values. Once disable has run, openSensor returns without doing anything.
 */
package com.renrolia.tokyodrift;

import javax.microedition.io.Connector;
import javax.microedition.sensor.ChannelInfo;
import javax.microedition.sensor.Data;
import javax.microedition.sensor.DataListener;
import javax.microedition.sensor.SensorConnection;
import javax.microedition.sensor.SensorInfo;
import javax.microedition.sensor.SensorManager;

import unnamed.MathUtil;

public final class AccelerometerSensor implements DataListener
{

    private static SensorConnection connection = null;
    private static SensorInfo sensorInfos[];
    /**
     * Set by findSensor when only an integer-typed channel was found; it picks which branch of
     * dataReceived reads the samples.
     */
    private static boolean useIntData = false;
    /**
     * Static and never cleared after findSensor sets it.
     */
    private static boolean sensorFound = false;
    /**
     * Smoothed axis values, written only by dataReceived and read by updateSteering; they start at
     * zero.
     */
    private static double filteredX;
    private static double filteredY;
    private static double filteredZ;
    public static int steeringAngle;
    private static boolean enabled = true;

    public static synchronized void openSensor()
    {
        // Opening is skipped when a connection already exists, so repeat calls keep the first
        // connection, and also after disable.
        if(connection != null || !enabled)
            return;
        connection = findSensor();
        if(connection == null)
            return;
        try
        {
            // The second argument is the buffer size, so each callback carries one sample per
            // channel.
            connection.setDataListener(new AccelerometerSensor(), 1);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    private static SensorConnection findSensor()
    {
        // Double-typed sensors are preferred; the integer pass runs only if no acceleration sensor
        // has a double first channel, and only channel 0's type is checked.
        sensorInfos = SensorManager.findSensors("acceleration", null);
        SensorConnection sensorConnection = null;
        // With no acceleration sensor, openSensor returns without registering a listener.
        if(sensorInfos.length == 0)
            return null;
        int dataTypes[] = new int[sensorInfos.length];
        int channel = 0;
        String url = "";
        System.out.println("Searching TYPE_DOUBLE sensor...");
        int index;
        for(index = 0; !sensorFound && index < sensorInfos.length; index++)
        {
            dataTypes[index] = sensorInfos[index].getChannelInfos()[channel].getDataType();
            if(dataTypes[index] == ChannelInfo.TYPE_DOUBLE)
            {
                url = sensorInfos[index].getUrl();
                System.out.println("Sensor: " + url + ": TYPE_DOUBLE found.");
                sensorFound = true;
                useIntData = false;
            }
        }

        if(!sensorFound)
        {
            System.out.println("Searching TYPE_INT sensor...");
            index = 0;
            while(!sensorFound && index < sensorInfos.length) 
            {
                dataTypes[index] = sensorInfos[index].getChannelInfos()[channel].getDataType();
                if(dataTypes[index] == ChannelInfo.TYPE_INT)
                {
                    url = sensorInfos[index].getUrl();
                    System.out.println("Sensor: " + url + ": TYPE_INT found.");
                    sensorFound = true;
                    useIntData = true;
                }
                index++;
            }
        }
        System.out.println("Sensor: " + url);
        try
        {
            // A failed open is printed and null is returned, so openSensor registers no listener.
            sensorConnection = (SensorConnection)Connector.open(url);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return sensorConnection;
    }

    public final void dataReceived(SensorConnection sensorConnection, Data data[], boolean dataLost)
    {
        double x;
        double y;
        double z;
        // Channels 0, 1 and 2 are taken as x, y and z. With a buffer of one, only sample 0 is
        // read, so each sum is just that sample.
        if(!useIntData)
        {
            double values[][] = new double[3][1];
            double sums[] = new double[3];
            for(int axis = 0; axis < 3; axis++)
            {
                values[axis] = data[axis].getDoubleValues();
                double sum = 0.0D;
                for(int sample = 0; sample <= 0; sample++)
                    sum += values[axis][sample];

                sums[axis] = sum;
            }

            x = sums[0];
            y = sums[1];
            z = sums[2];
        } else
        {
            int values[][] = new int[3][1];
            int sums[] = new int[3];
            for(int axis = 0; axis < 3; axis++)
            {
                values[axis] = data[axis].getIntValues();
                int sum = 0;
                for(int sample = 0; sample <= 0; sample++)
                    sum += values[axis][sample];

                sums[axis] = sum;
            }

            x = sums[0];
            y = sums[1];
            z = sums[2];
        }
        // Low-pass filter on each axis
        double dx = x - filteredX;
        double dy = y - filteredY;
        double dz = z - filteredZ;
        // Each step closes 28% of the gap to the new reading: from 0 with readings of 10,
        // filteredX goes to 2.8, then to 4.816.
        filteredX = filteredX + dx * 0.28D;
        filteredY = filteredY + dy * 0.28D;
        filteredZ = filteredZ + dz * 0.28D;
    }

    public static void updateSteering()
    {
        // Angle of the (Y, Z) vector in degrees, truncated toward zero by the int cast; X takes no
        // part.
        steeringAngle = (int)MathUtil.toDegrees(MathUtil.atan2((float)filteredY, (float)filteredZ));
    }

    public static boolean isEnabled()
    {
        return enabled;
    }

    public static void disable(boolean value)
    {
        // The argument is ignored. enabled only becomes false, and an open connection is left
        // registered.
        enabled = false;
    }

}
