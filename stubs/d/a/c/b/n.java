package d.a.c.b;

/** Stand-in of TopOn's ad error (shrunk name): c() is its message. */
public interface n {
    String c();
}
