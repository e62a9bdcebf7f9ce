/* JSR-256 stand-in (a device; no registry serves it), fed by -Dmicroedition.sensor.acceleration=file */
package javax.microedition.sensor;

public interface SensorConnection extends javax.microedition.io.Connection
{
    void setDataListener(DataListener listener, int bufferSize);
}
