/* JSR-256 stand-in (a device; no registry serves it), fed by -Dmicroedition.sensor.acceleration=file */
package javax.microedition.sensor;

public interface DataListener
{
    void dataReceived(SensorConnection sensor, Data[] data, boolean dataLost);
}
