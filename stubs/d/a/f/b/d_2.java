package d.a.f.b;

/** Stand-in of TopOn's splash dismiss info (shrunk name). */
public class d_2 {
}
