// Stand-in for the floating action button library's content adapter that
// drarotro.RapidFloatingActionAdapter extends; no job uses it. Only the members it overrides.
package x4;

public abstract class b_2 {

    public abstract void b(a_2 rfaContentLabel);

    public abstract void c(a_2 rfaContentLabel);
}
