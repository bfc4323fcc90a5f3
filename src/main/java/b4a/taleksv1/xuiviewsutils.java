package b4a.taleksv1;

// Declared by the pages; nothing of it is used.
public class xuiviewsutils {
}
