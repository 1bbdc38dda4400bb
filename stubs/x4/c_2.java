// Stand-in for a type of the floating action button library that callbacks.RapidFloatingListener
// names; no job uses it.
package x4;

public class c_2 {
}
