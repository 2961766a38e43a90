package d.a.c.b;

/** Stand-in of TopOn's ad info (shrunk name), handed to the ad callbacks. */
public class a_2 {
    private final String unit;

    public a_2(String unit) {
        this.unit = unit;
    }

    @Override
    public String toString() {
        return "unit " + unit;
    }
}
