// Stand-in for the B4A runtime's class base, written for this project from its callers.
package anywheresoftware.b4a;

public class B4AClass {
    public abstract static class ImplB4AClass {
        public BA ba;
    }
}
