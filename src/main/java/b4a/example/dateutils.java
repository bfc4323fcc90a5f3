package b4a.example;

// Declared by the pages; nothing of it is used.
public class dateutils {
}
