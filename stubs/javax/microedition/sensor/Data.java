/* JSR-256 stand-in (a device; no registry serves it), fed by -Dmicroedition.sensor.acceleration=file */
package javax.microedition.sensor;

public interface Data
{
    double[] getDoubleValues();

    int[] getIntValues();
}
