// Stand-in for the BR of androidx.databinding:databinding-runtime's base adapters (no registry here
// serves it). The build generates it with the app's variable ids, the same numbers as the app's BR.
package androidx.databinding.library.baseAdapters;

public class BR {
    public static final int _all = 0;
    public static final int handler = 1;
    public static final int isSelected = 2;
    public static final int item = 3;
    public static final int selectItemHandler = 4;
}
