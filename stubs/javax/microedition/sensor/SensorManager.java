/* JSR-256 stand-in (a device; no registry serves it), fed by -Dmicroedition.sensor.acceleration=file */
package javax.microedition.sensor;

/** The one sensor is there while the property names a readable file. */
public final class SensorManager
{
    private SensorManager()
    {
    }

    public static SensorInfo[] findSensors(String quantity, String contextType)
    {
        String file = System.getProperty("microedition.sensor.acceleration");
        try
        {
            if(file != null && "acceleration".equals(quantity))
                return new SensorInfo[] {new Accelerometer(file)};
        }
        catch(java.io.IOException exception)
        {
            exception.printStackTrace();
        }
        return new SensorInfo[0];
    }
}
