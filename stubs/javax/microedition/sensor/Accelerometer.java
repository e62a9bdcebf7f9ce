/* JSR-256 stand-in (a device; no registry serves it), fed by -Dmicroedition.sensor.acceleration=file */
package javax.microedition.sensor;

import java.io.FileReader;
import java.io.IOException;
import java.io.StreamTokenizer;
import java.util.Vector;

/**
 * The sensor, its channels x, y, z and its connection. The file: "double" or "int", then an "x y z"
 * line a sample; setDataListener plays them once.
 */
class Accelerometer implements SensorInfo, ChannelInfo, SensorConnection, Runnable
{
    private Vector values = new Vector();
    private int type;
    private DataListener listener;

    Accelerometer(String file) throws IOException
    {
        FileReader reader = new FileReader(file);
        StreamTokenizer in = new StreamTokenizer(reader);
        in.nextToken();
        type = "int".equals(in.sval) ? TYPE_INT : TYPE_DOUBLE;
        while(in.nextToken() == StreamTokenizer.TT_NUMBER)
        {
            final double value = in.nval;
            values.addElement(new Data()
            {
                public double[] getDoubleValues()
                {
                    return new double[] {value};
                }

                public int[] getIntValues()
                {
                    return new int[] {(int)value};
                }
            });
        }
        reader.close();
    }

    public ChannelInfo[] getChannelInfos()
    {
        return new ChannelInfo[] {this, this, this};
    }

    public String getUrl()
    {
        return "sensor:acceleration";
    }

    public int getDataType()
    {
        return type;
    }

    public void setDataListener(DataListener listener, int bufferSize)
    {
        this.listener = listener;
        Thread thread = new Thread(this);
        thread.setDaemon(true);
        thread.start();
    }

    public void run()
    {
        for(int i = 0; i + 3 <= values.size(); i += 3)
            listener.dataReceived(this, new Data[] {(Data)values.elementAt(i), (Data)values.elementAt(i + 1),
                (Data)values.elementAt(i + 2)}, false);
    }

    public void close()
    {
    }
}
