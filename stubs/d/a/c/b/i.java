package d.a.c.b;

/** Stand-in of TopOn's network request info (shrunk name); the stand-in server needs none of it. */
public class i {
    /**
     * The id is dropped in this stub.
     */
    public void setAdSourceId(String adSourceId) {
    }
}
