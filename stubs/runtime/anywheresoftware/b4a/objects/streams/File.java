// Stand-in for the B4A runtime's File keywords: only the assets folder is named here.
package anywheresoftware.b4a.objects.streams;

public class File {
    public String getDirAssets() {
        return "AssetsDir";
    }
}
