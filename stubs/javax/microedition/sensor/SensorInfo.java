/* JSR-256 stand-in (a device; no registry serves it), fed by -Dmicroedition.sensor.acceleration=file */
package javax.microedition.sensor;

public interface SensorInfo
{
    ChannelInfo[] getChannelInfos();

    String getUrl();
}
