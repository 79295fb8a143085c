// Stand-in for appcompat-v7.
package android.support.v7.app;

public class AppCompatDelegate
{
    /**
     * Empty body does nothing, whereas appcompat's version enables vector drawables from
     * resources.
     */
    public static void setCompatVectorFromResourcesEnabled(boolean enabled)
    {
    }
}
