// Stand-in for a type of the floating action button library that drarotro.RapidFloatingActionAdapter
// names; no job uses it.
package x4;

public class a_2 {
}
