/* JSR-256 stand-in (a device; no registry serves it), fed by -Dmicroedition.sensor.acceleration=file */
package org.microemu.cldc.sensor;

import java.io.IOException;
import javax.microedition.sensor.SensorInfo;
import javax.microedition.sensor.SensorManager;

/** MicroEmulator's Connector opens "sensor:" urls here. */
public class Connection implements org.microemu.microedition.io.ConnectionImplementation
{
    public javax.microedition.io.Connection openConnection(String name, int mode, boolean timeouts) throws IOException
    {
        SensorInfo sensors[] = SensorManager.findSensors("acceleration", null);
        if(sensors.length == 0 || !name.equals(sensors[0].getUrl()))
            throw new IOException("No sensor: " + name);
        return (javax.microedition.io.Connection)sensors[0];
    }
}
