// Stand-in for the data binding runtime's DynamicUtil (not in data binding 1.3.1): only the member the bindings call.
package android.databinding;

public class DynamicUtil {

    public static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }
}
