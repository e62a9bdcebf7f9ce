/*
 * One static table, shared by all callers, holds the cached assets, such as BitmapLabel's font
 * tables, until release drops them by name.
 */
package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

/**
 * Keeps loaded images and 3D files by resource name until they are released.
 */
public final class AssetCache
{
    private static final Hashtable assets = new Hashtable();

    static Object get(String name)
    {
        return assets.get(name);
    }

    static void put(String name, Object asset)
    {
        assets.put(name, asset);
    }

    public static void release(String name)
    {
        assets.remove(name);
    }

    /** The key=value lines of a UTF-8 resource, without # comments; empty when it is missing. */
    public static Hashtable loadTable(String name)
    {
        Hashtable table = new Hashtable();
        InputStream in = AssetCache.class.getResourceAsStream("/" + name);
        if(in == null)
            return table;
        try
        {
            InputStreamReader reader = new InputStreamReader(in, "UTF-8");
            StringBuffer line = new StringBuffer();
            // The loop goes on past the end while a line is pending, so a last line without a line
            // break is still read.
            for(int c = reader.read(); c != -1 || line.length() > 0; c = reader.read())
            {
                if(c != '\n' && c != '\r' && c != -1)
                {
                    line.append((char)c);
                    continue;
                }
                String text = line.toString();
                int equals = text.indexOf('=');
                // Empty lines, including the one between \r and \n, and lines without a key are
                // skipped. The value is everything after the first =, so a=b=c maps a to b=c.
                if(equals > 0 && !text.startsWith("#"))
                    table.put(text.substring(0, equals), text.substring(equals + 1));
                line.setLength(0);
                if(c == -1)
                    break;
            }
            reader.close();
        }
        catch(Exception exception)
        {
            // A read error keeps the pairs read so far.
            exception.printStackTrace();
        }
        return table;
    }
}
