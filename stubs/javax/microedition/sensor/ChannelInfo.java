/* JSR-256 stand-in (a device; no registry serves it), fed by -Dmicroedition.sensor.acceleration=file */
package javax.microedition.sensor;

public interface ChannelInfo
{
    int TYPE_DOUBLE = 1;
    int TYPE_INT = 2;

    int getDataType();
}
